/*
 * View binding for the nav layout. inflate creates the layout, and bind finds the bottom
 * navigation view and the fragment container by id, throwing with the name of the first id it
 * cannot find. The fragment container only has to exist and is not kept in a field.
 */
package app.nav.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class NavBinding implements ViewBinding {
  public final LinearLayout root;

  public final BottomNavigationView navigationView;

  /** The navigation view again, under the name the screen-transition listener uses. */
  public final BottomNavigationView bottomNavigationView;

  /**
   * nav_host_container is accepted but not stored.
   */
  public NavBinding(LinearLayout rootView, BottomNavigationView navigationView,
      FragmentContainerView nav_host_container) {
    this.root = rootView;
    this.navigationView = navigationView;
    this.bottomNavigationView = navigationView;
  }

  @Override
  public View getRoot() {
    return root;
  }


  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the method always returns the
    // layout's own root. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the exception names the first missing one.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared throw below, so only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.navigationView;
      BottomNavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the nav layout's root is a LinearLayout.
      return new NavBinding((LinearLayout) rootView, navigationView, fragmentContainer);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
