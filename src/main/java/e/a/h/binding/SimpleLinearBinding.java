/*
 * View binding for a LinearLayout root. bind verifies that a divider and two text views exist
 * before building the object, which keeps only the root in a field.
 */
package e.a.h.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class SimpleLinearBinding implements ViewBinding {
    @NotNull
    public final LinearLayout root;

    public SimpleLinearBinding(@NotNull LinearLayout root, @NotNull View actionsHolder, @NotNull TextView emptyText, @NotNull TextView secondText) {
        
        super();
        this.root = root;
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static SimpleLinearBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The divider is checked first, so it is the one named in the error when several views
            // are absent.
            id = R.id.dividerHeaderAchievementGeneral;
            View dividerHeaderAchievementGeneral = rootView.findViewById(id);
            if (dividerHeaderAchievementGeneral == null) {
                break missingId;
            }

            id = R.id.tvHeaderAchievementGeneral;
            TextView tvHeaderAchievementGeneral = rootView.findViewById(id);
            if (tvHeaderAchievementGeneral == null) {
                break missingId;
            }

            // Reached only after the divider and the first text view were found.
            id = R.id.tvHeaderAchievementGeneralSubtitle;
            TextView tvHeaderAchievementGeneralSubtitle = rootView.findViewById(id);
            if (tvHeaderAchievementGeneralSubtitle == null) {
                break missingId;
            }

            // Found views go to the constructor in lookup order: divider, title text, subtitle
            // text.
            return new SimpleLinearBinding((LinearLayout) rootView, dividerHeaderAchievementGeneral, tvHeaderAchievementGeneral, tvHeaderAchievementGeneralSubtitle);
        }
        // id still holds the id whose lookup failed, and getResourceName converts it to a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
