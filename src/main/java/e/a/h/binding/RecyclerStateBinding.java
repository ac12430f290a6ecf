/*
 * View binding for the recycler_state resource: a FrameLayout holding a progress bar, a
 * RecyclerView and an empty-info text view. Both inflate overloads end in bind, which fetches the
 * three children by id one after another. It then builds the binding, or throws a
 * NullPointerException with the resource name of the first child not found.
 */
package e.a.h.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class RecyclerStateBinding implements ViewBinding {
    @NotNull
    public final FrameLayout root;
    @NotNull
    public final ProgressBar pbAchievementGeneral;
    @NotNull
    public final RecyclerView rvAchievementGeneral;
    @NotNull
    public final TextView tvAchievementGeneralEmptyInfo;

    /**
     * Argument order matters: progress, list and title are stored as the progress bar,
     * RecyclerView and empty-info text view.
     */
    public RecyclerStateBinding(@NotNull FrameLayout root, @NotNull ProgressBar progress, @NotNull RecyclerView list, @NotNull TextView title) {
        
        super();
        this.root = root;
        this.pbAchievementGeneral = progress;
        this.rvAchievementGeneral = list;
        this.tvAchievementGeneralEmptyInfo = title;
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static RecyclerStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the new root rather than the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.recycler_state, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerStateBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.pbAchievementGeneral;
            ProgressBar pbAchievementGeneral = rootView.findViewById(id);
            if (pbAchievementGeneral == null) {
                break missingId;
            }

            id = R.id.rvAchievementGeneral;
            RecyclerView rvAchievementGeneral = rootView.findViewById(id);
            if (rvAchievementGeneral == null) {
                break missingId;
            }

            // Reaching here means the first two views were found, so a miss now reports
            // tvAchievementGeneralEmptyInfo.
            id = R.id.tvAchievementGeneralEmptyInfo;
            TextView tvAchievementGeneralEmptyInfo = rootView.findViewById(id);
            if (tvAchievementGeneralEmptyInfo == null) {
                break missingId;
            }

            // Only reached when all three lookups succeed; rootView must also be a FrameLayout for
            // the cast.
            return new RecyclerStateBinding((FrameLayout) rootView, pbAchievementGeneral, rvAchievementGeneral, tvAchievementGeneralEmptyInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
