/*
 * Holds a LinearLayout row with start and end icons and a title text; the constructor only stores
 * the four views, and getRoot returns the row.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconRowBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView endIcon;
    public final ImageView startIcon;
    public final LinearLayout root;
    public final TextView title;

    public IconRowBinding(LinearLayout root, ImageView startIcon, ImageView endIcon, TextView title) {
        this.root = root;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
