/*
 * View binding for a LinearLayout row. bind requires four children, a divider view, an image and
 * two text views, and fails on the first one missing. The resulting object keeps only the root and
 * the image in fields.
 */
package e.a.h.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class LinearImageBinding implements ViewBinding {
    @NotNull
    public final LinearLayout root;
    @NotNull
    public final ImageView image;

    /**
     * Arguments come in the same order that bind looks them up: divider, image, name text,
     * progress text.
     */
    public LinearImageBinding(@NotNull LinearLayout root, @NotNull View actionsHolder, @NotNull ImageView image, @NotNull TextView text, @NotNull TextView priceText) {
        
        super();
        this.root = root;
        this.image = image;
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static LinearImageBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups run in a fixed order, so when several views are missing the message names
            // the divider before the others.
            id = R.id.dividerItemAchievementTopUser;
            View dividerItemAchievementTopUser = rootView.findViewById(id);
            if (dividerItemAchievementTopUser == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tvItemAchievementTopUserName;
            TextView tvItemAchievementTopUserName = rootView.findViewById(id);
            if (tvItemAchievementTopUserName == null) {
                break missingId;
            }

            id = R.id.tvItemAchievementTopUserProgress;
            TextView tvItemAchievementTopUserProgress = rootView.findViewById(id);
            if (tvItemAchievementTopUserProgress == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a LinearLayout; any other type throws
            // ClassCastException.
            return new LinearImageBinding((LinearLayout) rootView, dividerItemAchievementTopUser, image, tvItemAchievementTopUserName, tvItemAchievementTopUserProgress);
        }
        // For example, if only the progress text is absent, id holds
        // tvItemAchievementTopUserProgress and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
