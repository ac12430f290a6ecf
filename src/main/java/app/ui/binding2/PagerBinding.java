package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import c0.d0.a;

import com.rd.PageIndicatorView;

/**
 * Holds the views of a paged screen: the pager, its page indicator, a recycler view and a frame
 * container. a() returns the outer frame root.
 */
public final class PagerBinding implements a {
  public final FrameLayout root;

  public final PageIndicatorView pageIndicator;

  public final FrameLayout frameContainer;

  public final RecyclerView recyclerView;

  public final ViewPager2 pager;

  public PagerBinding(FrameLayout rootView, PageIndicatorView pageIndicator,
      FrameLayout frameContainer, RecyclerView recyclerView, ViewPager2 pager) {
    this.root = rootView;
    this.pageIndicator = pageIndicator;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.pager = pager;
  }

  @Override
  public View a() {
    return root;
  }

}
