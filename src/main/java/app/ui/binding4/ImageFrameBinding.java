package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a frame root that holds a single image view.
 */
public final class ImageFrameBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView image;

    @NonNull @Override public View getRoot() { return root; }

    public ImageFrameBinding(FrameLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

}
