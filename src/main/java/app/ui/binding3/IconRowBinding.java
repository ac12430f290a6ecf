package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Minimal binding holding one icon inside a root layout.
 */
public final class IconRowBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;

    /**
     * Both views are stored as given.
     */
    public IconRowBinding(LinearLayout root, ImageView icon) {
        this.root = root;
        this.icon = icon;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
