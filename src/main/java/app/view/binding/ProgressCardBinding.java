package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a progress card: title, a value with its unit, and an image in a frame. HideViewRunnable
 * hides that image.
 */
public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout actionFrame;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final FrameLayout imageFrame;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView valueText;

    /**
     * The argument order differs from the field order: titleText is second, and valueText and
     * unitText come last. Match by position, not by field order.
     */
    public ProgressCardBinding(@NonNull FrameLayout root, @NonNull TextView titleText,
                                @NonNull LinearLayout contentLayout, @NonNull ImageView image,
                                @NonNull FrameLayout imageFrame,
                                @NonNull FrameLayout actionFrame, @NonNull TextView valueText,
                                @NonNull TextView unitText) {
        this.root = root;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.image = image;
        this.imageFrame = imageFrame;
        this.actionFrame = actionFrame;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
