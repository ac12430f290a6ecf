/*
 * Holds the views of the fragment_quale_dex layout: a progress bar, a list and an empty-state text
 * under a FrameLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * each view by id and throws if any is absent, so a binding always has all four views.
 */
package app.achievement.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.fragment_quale_dex.
 */
public final class FragmentQualeDexBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProgressBar pbQualeDex;

    @NonNull
    public final RecyclerView rvQualeDex;

    @NonNull
    public final TextView tvQualeDexEmptyInfo;

    /**
     * Private: instances come only from bind, after every view was found.
     */
    private FragmentQualeDexBinding(@NonNull FrameLayout root, @NonNull ProgressBar pbQualeDex,
            @NonNull RecyclerView rvQualeDex, @NonNull TextView tvQualeDexEmptyInfo) {
        this.root = root;
        this.pbQualeDex = pbQualeDex;
        this.rvQualeDex = rvQualeDex;
        this.tvQualeDexEmptyInfo = tvQualeDexEmptyInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentQualeDexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQualeDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_quale_dex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQualeDexBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run in field order and stop at the first null, breaking out of the block to the
        // throw below.
        missingId: {
            id = R.id.pbQualeDex;
            ProgressBar pbQualeDex = rootView.findViewById(id);
            if (pbQualeDex == null) {
                break missingId;
            }

            id = R.id.rvQualeDex;
            RecyclerView rvQualeDex = rootView.findViewById(id);
            if (rvQualeDex == null) {
                break missingId;
            }

            id = R.id.tvQualeDexEmptyInfo;
            TextView tvQualeDexEmptyInfo = rootView.findViewById(id);
            if (tvQualeDexEmptyInfo == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout whose root is another type fails here
            // with ClassCastException.
            return new FragmentQualeDexBinding((FrameLayout) rootView, pbQualeDex, rvQualeDex, tvQualeDexEmptyInfo);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
