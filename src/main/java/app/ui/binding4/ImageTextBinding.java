/*
 * Holds the views of an image-plus-text layout, all handed to the constructor: a FrameLayout root,
 * an ImageView and a TextView. getRoot returns the root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    public final FrameLayout root;

    public final ImageView image;

    public final TextView text;
    /** The image and text again, under their view ids. */
    public final ImageView ivOnBoardingImage;
    public final TextView tvOnBoardingMessage;


    @NonNull @Override public View getRoot() { return root; }

    /**
     * Each view is stored in two fields, so either name reaches the same object.
     */
    public ImageTextBinding(FrameLayout root, ImageView imageView, TextView in) {
        this.root = root;
        this.image = imageView;
        this.text = in;
        this.ivOnBoardingImage = imageView;
        this.tvOnBoardingMessage = in;
    }

}
