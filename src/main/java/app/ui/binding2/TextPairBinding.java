package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import c0.d0.a;

/**
 * Holds the views of a layout with a title and a subtitle text; the layout root is what a()
 * returns.
 */
public final class TextPairBinding implements a {
  public final LinearLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  public TextPairBinding(LinearLayout rootView, TextView titleText, TextView subtitleText) {
    this.root = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public View a() {
    return root;
  }

}
