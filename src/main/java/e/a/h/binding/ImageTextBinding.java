/*
 * Holds four views supplied by the caller, a LinearLayout root plus a button view, an image and a
 * title, and reports the root as the binding's root view.
 */
package e.a.h.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NotNull
    public final LinearLayout root;
    @NotNull
    public final View button;
    @NotNull
    public final ImageView image;
    @NotNull
    public final TextView title;

    public ImageTextBinding(@NotNull LinearLayout root, @NotNull View button, @NotNull ImageView image, @NotNull TextView title) {
        
        super();
        this.root = root;
        this.button = button;
        this.image = image;
        this.title = title;
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }
}
