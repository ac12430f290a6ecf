/*
 * Holds a ConstraintLayout with left, center and right icons; the views are passed in already
 * found, and getRoot returns the layout.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageStripBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView ivCenterIcon;
    public final ImageView ivLeftIcon;
    public final ImageView ivRightIcon;
    public final ConstraintLayout root;

    /**
     * The parameter order is left, center, right, matching the ivLeftIcon, ivCenterIcon and
     * ivRightIcon fields.
     */
    public ImageStripBinding(ConstraintLayout root, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon) {
        this.root = root;
        this.ivLeftIcon = leftIcon;
        this.ivCenterIcon = centerIcon;
        this.ivRightIcon = rightIcon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
