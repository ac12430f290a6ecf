package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c0.d0.a;

/**
 * View binding for a frame layout root holding six linear layouts, two images, an inner frame
 * layout container and one text view. Fields keep the constructor argument order, which callers
 * must match.
 */
public final class StepsBinding implements a {
    public final FrameLayout root;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout fifthLayout;
    public final ImageView firstImage;
    public final LinearLayout sixthLayout;
    public final ImageView secondImage;
    public final FrameLayout container;
    public final TextView text;

    public StepsBinding(FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, ImageView imageView, LinearLayout linearLayout6, ImageView imageView2, FrameLayout frameLayout2, TextView textView) {
        this.root = frameLayout;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.fourthLayout = linearLayout4;
        this.fifthLayout = linearLayout5;
        this.firstImage = imageView;
        this.sixthLayout = linearLayout6;
        this.secondImage = imageView2;
        this.container = frameLayout2;
        this.text = textView;
    }

    @Override
    public View a() {
        return this.root;
    }
}
