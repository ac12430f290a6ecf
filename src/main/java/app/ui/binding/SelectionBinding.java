package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import c0.d0.a;

/**
 * View binding with three inner linear layouts and two images under a linear layout root.
 */
public final class SelectionBinding implements a {
    public final LinearLayout root;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public SelectionBinding(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView, ImageView imageView2) {
        this.root = linearLayout;
        this.firstLayout = linearLayout2;
        this.secondLayout = linearLayout3;
        this.thirdLayout = linearLayout4;
        this.firstImage = imageView;
        this.secondImage = imageView2;
    }

    @Override
    public View a() {
        return this.root;
    }
}
