/*
 * View binding for the empty_state resource, holding a FrameLayout root with a progress bar, a
 * RecyclerView and a text view. inflate builds the layout and hands the new root to bind in both
 * paths. bind looks up the three children by id in a fixed order and either wraps them or throws a
 * NullPointerException naming the first id it could not find.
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

public final class EmptyStateBinding implements ViewBinding {
    @NotNull
    public final FrameLayout root;
    @NotNull
    public final ProgressBar pbAchievementTopUser;
    @NotNull
    public final RecyclerView rvAchievementTopUser;
    @NotNull
    public final TextView tvAchievementTopUserEmptyInfo;

    /**
     * Parameters map by position: progress, list and title go to the progress bar, RecyclerView
     * and text view fields.
     */
    public EmptyStateBinding(@NotNull FrameLayout root, @NotNull ProgressBar progress, @NotNull RecyclerView list, @NotNull TextView title) {
        
        super();
        this.root = root;
        this.pbAchievementTopUser = progress;
        this.rvAchievementTopUser = list;
        this.tvAchievementTopUserEmptyInfo = title;
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated view itself; the parent only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.empty_state, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.pbAchievementTopUser;
            ProgressBar pbAchievementTopUser = rootView.findViewById(id);
            if (pbAchievementTopUser == null) {
                // The first null lookup exits the labeled block with id still holding that view's
                // id.
                break missingId;
            }

            id = R.id.rvAchievementTopUser;
            RecyclerView rvAchievementTopUser = rootView.findViewById(id);
            if (rvAchievementTopUser == null) {
                break missingId;
            }

            id = R.id.tvAchievementTopUserEmptyInfo;
            TextView tvAchievementTopUserEmptyInfo = rootView.findViewById(id);
            if (tvAchievementTopUserEmptyInfo == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, otherwise the cast throws ClassCastException.
            return new EmptyStateBinding((FrameLayout) rootView, pbAchievementTopUser, rvAchievementTopUser, tvAchievementTopUserEmptyInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
