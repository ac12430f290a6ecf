/*
 * View binding for the fragment_main layout. inflate creates the layout, and bind finds the page
 * indicator, the pbMain frame, the viewPagerMain RecyclerView and the vpInfoGraphic pager in that
 * order, then passes them to the constructor. A missing view makes bind throw with that id's
 * resource name. Some constructor parameter names differ from the fields they fill.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.rd.PageIndicatorView;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class PagerBinding implements ViewBinding {
  public final FrameLayout root;

  public final PageIndicatorView pageIndicator;

  /**
   * Holds the FrameLayout with id pbMain, passed in as frameContainer.
   */
  public final FrameLayout pbMain;

  /**
   * Holds the RecyclerView with id viewPagerMain, passed in as recyclerView.
   */
  public final RecyclerView viewPagerMain;

  /**
   * Holds the same object as vpInfoGraphic.
   */
  public final ViewPager2 pager;

  /** The pager again, under its view id. */
  public final ViewPager2 vpInfoGraphic;

  public PagerBinding(FrameLayout rootView, PageIndicatorView pageIndicator,
      FrameLayout frameContainer, RecyclerView recyclerView, ViewPager2 pager) {
    this.root = rootView;
    this.pageIndicator = pageIndicator;
    this.pbMain = frameContainer;
    this.viewPagerMain = recyclerView;
    this.pager = pager;
    this.vpInfoGraphic = pager;
  }

  @Override
  public View getRoot() {
    return root;
  }


  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // Adds the view to the parent by hand instead of through the inflater, so the return value is
    // always the layout's root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the exception names the first missing one.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the message names the page
      // indicator first.
      id = R.id.pageIndicator;
      PageIndicatorView pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pbMain;
      FrameLayout pbMain = rootView.findViewById(id);
      if (pbMain == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      RecyclerView viewPagerMain = rootView.findViewById(id);
      if (viewPagerMain == null) {
        break missingId;
      }

      id = R.id.vpInfoGraphic;
      ViewPager2 vpInfoGraphic = rootView.findViewById(id);
      if (vpInfoGraphic == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless fragment_main's root is a FrameLayout.
      return new PagerBinding((FrameLayout) rootView, pageIndicator, pbMain, viewPagerMain, vpInfoGraphic);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
