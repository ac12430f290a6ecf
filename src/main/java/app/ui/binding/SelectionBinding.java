/*
 * Holds a selection layout under a LinearLayout root: three LinearLayout options and two icons.
 * The constructor stores them by position, with the three option groups first, and getRoot returns
 * the root. There are two icons for three options.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SelectionBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout firstOption;
    public final LinearLayout secondOption;
    public final LinearLayout thirdOption;
    public final ImageView firstIcon;
    public final ImageView secondIcon;

    public SelectionBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView, ImageView imageView2) {
        this.root = linearLayout;
        this.firstOption = linearLayout2;
        this.secondOption = linearLayout3;
        this.thirdOption = linearLayout4;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
