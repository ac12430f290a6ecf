package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a card layout with image, badge and action frames inside a CardView.
 */
public final class CardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout actionFrame;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final CardView card;

    /**
     * The first LinearLayout becomes contentLayout; the trailing linearLayout2 is accepted but not
     * stored. Three FrameLayout arguments sit between, so a swap compiles.
     */
    public CardBinding(@NonNull FrameLayout root, @NonNull LinearLayout linearLayout,
                        @NonNull ImageView image, @NonNull FrameLayout imageFrame,
                        @NonNull FrameLayout badgeFrame,
                        @NonNull TextView titleText, @NonNull TextView bodyText,
                        @NonNull FrameLayout actionFrame, @NonNull CardView card,
                        @NonNull LinearLayout linearLayout2) {
        this.root = root;
        this.contentLayout = linearLayout;
        this.image = image;
        this.imageFrame = imageFrame;
        this.badgeFrame = badgeFrame;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.actionFrame = actionFrame;
        this.card = card;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
