package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

/**
 * Binding for a pager screen with a title, a page indicator and a ViewPager2 inside a frame root.
 */
public final class PagerBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView title;
    public final PageIndicatorView indicator;
    public final ViewPager2 pager;


    @NonNull @Override public View getRoot() { return root; }

    /**
     * The pageIndicator argument is exposed as the indicator field.
     */
    public PagerBinding(FrameLayout root, TextView title, PageIndicatorView pageIndicator, ViewPager2 pager) {
        this.root = root;
        this.title = title;
        this.indicator = pageIndicator;
        this.pager = pager;
    }


}
