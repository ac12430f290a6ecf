/*
 * View binding for the rating_form layout. inflate creates the layout, and bind finds the send
 * button, the input field, the container frame and the RatingView in that order, then builds the
 * binding. The first view that cannot be found stops bind with an exception naming its id. The
 * layout's root must be a FrameLayout, because bind casts it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import ru.melrano.core.widget.RatingView;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class RatingFormBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * Holds the Button with id btnRateAppSend.
   */
  public final Button button;

  public final EditText inputField;

  public final FrameLayout container;

  /**
   * The custom rating widget found under id ratingView.
   */
  public final RatingView ratingView;

  public RatingFormBinding(FrameLayout rootView, Button button, EditText inputField,
      FrameLayout container, RatingView ratingView) {
    this.root = rootView;
    this.button = button;
    this.inputField = inputField;
    this.container = container;
    this.ratingView = ratingView;
  }

  @Override
  public View getRoot() {
    return root;
  }


  @NonNull
  public static RatingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // attachToRoot stays false and the view is added manually, so bind always receives the
    // layout's own root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.rating_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingFormBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the exception names the first missing one.
    int id;
    missingId: {
      // Checked first, so a layout missing both the button and other views reports btnRateAppSend.
      id = R.id.btnRateAppSend;
      Button btnRateAppSend = rootView.findViewById(id);
      if (btnRateAppSend == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ratingView;
      RatingView ratingView = rootView.findViewById(id);
      if (ratingView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if rating_form's root is not a FrameLayout.
      return new RatingFormBinding((FrameLayout) rootView, btnRateAppSend, inputField, container, ratingView);
    }
    // The int id is turned back into its resource name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
