/*
 * Resolves a button, two texts and an inner layout by id inside an already inflated
 * NestedScrollView into a ScrollInfoBinding whose root is the scroll view itself; bind throws at
 * the first of four ids it cannot find.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;

public final class ScrollInfoBinding implements ViewBinding {
    @NonNull
    public final ImageButton infoButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    /**
     * The scroll view serves as the root, so there is no separate root field.
     */
    public ScrollInfoBinding(@NonNull NestedScrollView scrollView, @NonNull ImageButton infoButton,
                              @NonNull TextView primaryText, @NonNull TextView secondaryText,
                              @NonNull LinearLayout linearLayout) {
        this.scrollView = scrollView;
        this.infoButton = infoButton;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    @NonNull
    @Override
    public View getRoot() {
        return scrollView;
    }

    @NonNull
    public static ScrollInfoBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.btnExpandDescription;
            // The button is found under R.id.btnExpandDescription and stored as infoButton.
            ImageButton btnExpandDescription = rootView.findViewById(id);
            if (btnExpandDescription == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView primaryText = rootView.findViewById(id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView secondaryText = rootView.findViewById(id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            // This layout must be present too, or bind throws just as it does for the other three.
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a NestedScrollView.
            return new ScrollInfoBinding((NestedScrollView) rootView, btnExpandDescription, primaryText, secondaryText, linearLayout);
        }
        // Example: if R.id.secondaryText is missing, id holds it here and its full resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
