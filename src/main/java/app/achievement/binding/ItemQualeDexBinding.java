/*
 * Holds the views of one item_quale_dex row: a divider, an image and a title text inside a
 * LinearLayout root. Both inflate methods end in bind, which finds each view by id. bind throws
 * NullPointerException naming the first missing id, so no binding exists with a view absent.
 */
package app.achievement.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.item_quale_dex.
 */
public final class ItemQualeDexBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View dividerItemQualeDex;

    @NonNull
    public final ImageView ivItemQualeDex;

    @NonNull
    public final TextView tvItemQualeDexTitle;

    /**
     * Reached only from bind, once all three views were found.
     */
    private ItemQualeDexBinding(@NonNull LinearLayout root, @NonNull View dividerItemQualeDex,
            @NonNull ImageView ivItemQualeDex, @NonNull TextView tvItemQualeDexTitle) {
        this.root = root;
        this.dividerItemQualeDex = dividerItemQualeDex;
        this.ivItemQualeDex = ivItemQualeDex;
        this.tvItemQualeDexTitle = tvItemQualeDexTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root takes no layout params from one and is attached
     * nowhere.
     */
    @NonNull
    public static ItemQualeDexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQualeDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the row takes the parent's layout
        // params and addView below does the attaching. attachToParent with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.item_quale_dex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQualeDexBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup leaves id on that view and jumps past the return to the throw.
        missingId: {
            id = R.id.dividerItemQualeDex;
            View dividerItemQualeDex = rootView.findViewById(id);
            if (dividerItemQualeDex == null) {
                break missingId;
            }

            id = R.id.ivItemQualeDex;
            ImageView ivItemQualeDex = rootView.findViewById(id);
            if (ivItemQualeDex == null) {
                break missingId;
            }

            id = R.id.tvItemQualeDexTitle;
            TextView tvItemQualeDexTitle = rootView.findViewById(id);
            if (tvItemQualeDexTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ItemQualeDexBinding((LinearLayout) rootView, dividerItemQualeDex, ivItemQualeDex, tvItemQualeDexTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
