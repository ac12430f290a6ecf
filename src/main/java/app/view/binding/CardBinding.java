/*
 * Inflates the card layout and resolves its views by id into a CardBinding whose fields give
 * direct access to the start button, map frames, card view, tint frame and start texts. Both
 * inflate methods create the view detached, attach it only on request, and pass it to bind. bind
 * checks each id in a fixed order and throws at the first one it cannot find, so a CardBinding is
 * built only when every required view exists.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout vgChallengeRunAccessibilityTint;
    @NonNull
    public final FrameLayout mapFragment;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final TextView tvStartDescription;
    @NonNull
    public final TextView tvStartTitle;
    @NonNull
    public final LinearLayout btnStartChallenge;
    @NonNull
    public final ImageView ivMapPlaceholder;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final CardView vgMapContainer;

    /**
     * Arguments go by position, not by name: titleText is stored as tvStartDescription and
     * bodyText as tvStartTitle, matching the order bind passes them, so reordering either side
     * swaps the two texts without a compile error.
     */
    public CardBinding(@NonNull FrameLayout root, @NonNull LinearLayout linearLayout,
                        @NonNull ImageView image, @NonNull FrameLayout imageFrame,
                        @NonNull FrameLayout badgeFrame,
                        @NonNull TextView titleText, @NonNull TextView bodyText,
                        @NonNull FrameLayout actionFrame, @NonNull CardView card,
                        @NonNull LinearLayout linearLayout2) {
        this.root = root;
        this.btnStartChallenge = linearLayout;
        this.ivMapPlaceholder = image;
        this.mapContainer = imageFrame;
        this.mapFragment = badgeFrame;
        this.tvStartDescription = titleText;
        this.tvStartTitle = bodyText;
        this.vgChallengeRunAccessibilityTint = actionFrame;
        this.vgMapContainer = card;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument inflate with no parent and no attaching, so the root's layout
        // attributes get no parent to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach; addView below does that. If attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Every failed lookup breaks out of this labeled block to the single error path below; a
        // full match returns from inside it.
        missingId: {
            id = R.id.btnStartChallenge;
            LinearLayout btnStartChallenge = rootView.findViewById(id);
            if (btnStartChallenge == null) {
                break missingId;
            }

            id = R.id.ivMapPlaceholder;
            ImageView ivMapPlaceholder = rootView.findViewById(id);
            if (ivMapPlaceholder == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            FrameLayout mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.mapFragment;
            FrameLayout mapFragment = rootView.findViewById(id);
            if (mapFragment == null) {
                break missingId;
            }

            id = R.id.tvStartDescription;
            TextView tvStartDescription = rootView.findViewById(id);
            if (tvStartDescription == null) {
                break missingId;
            }

            id = R.id.tvStartTitle;
            TextView tvStartTitle = rootView.findViewById(id);
            if (tvStartTitle == null) {
                break missingId;
            }

            id = R.id.vgChallengeRunAccessibilityTint;
            FrameLayout vgChallengeRunAccessibilityTint = rootView.findViewById(id);
            if (vgChallengeRunAccessibilityTint == null) {
                break missingId;
            }

            id = R.id.vgMapContainer;
            CardView vgMapContainer = rootView.findViewById(id);
            if (vgMapContainer == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a FrameLayout.
            return new CardBinding((FrameLayout) rootView, btnStartChallenge, ivMapPlaceholder, mapContainer, mapFragment, tvStartDescription, tvStartTitle, vgChallengeRunAccessibilityTint, vgMapContainer, linearLayout2);
        }
        // Example: if ivMapPlaceholder is absent, id still holds R.id.ivMapPlaceholder here, and
        // its full resource name in package:type/entry form goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
