package app.nav.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import c0.d0.a;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the bottom navigation view of the navigation layout; the container view is accepted but
 * not kept. a() returns the root.
 */
public final class NavBinding implements a {
  public final LinearLayout root;

  public final BottomNavigationView navigationView;

  public NavBinding(LinearLayout rootView, BottomNavigationView navigationView,
      FragmentContainerView nav_host_container) {
    this.root = rootView;
    this.navigationView = navigationView;
  }

  @Override
  public View a() {
    return root;
  }

}
