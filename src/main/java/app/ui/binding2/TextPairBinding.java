/*
 * View binding for the text_pair layout. inflate creates the layout, and bind finds its two
 * TextViews, btnDialogRateApp and then btnDialogRateAppRemindLater. If either is missing, bind
 * throws with that id's resource name. The root must be a LinearLayout, because bind casts it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TextPairBinding implements ViewBinding {
  public final LinearLayout root;

  /**
   * Holds the TextView with id btnDialogRateApp.
   */
  public final TextView titleText;

  /**
   * Holds the TextView with id btnDialogRateAppRemindLater.
   */
  public final TextView subtitleText;

  public TextPairBinding(LinearLayout rootView, TextView titleText, TextView subtitleText) {
    this.root = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View getRoot() {
    return root;
  }


  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
          boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand, so bind gets the layout's own
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the exception names the first missing one.
    int id;
    missingId: {
      id = R.id.btnDialogRateApp;
      TextView btnDialogRateApp = rootView.findViewById(id);
      if (btnDialogRateApp == null) {
        break missingId;
      }

      id = R.id.btnDialogRateAppRemindLater;
      TextView btnDialogRateAppRemindLater = rootView.findViewById(id);
      if (btnDialogRateAppRemindLater == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless text_pair's root is a LinearLayout.
      return new TextPairBinding((LinearLayout) rootView, btnDialogRateApp, btnDialogRateAppRemindLater);
    }
    // Names the missing view by its resource name rather than its raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
