package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import c0.d0.a;

import ru.melrano.core.widget.RatingView;

/**
 * Holds the views of a rating form: a rating view, a text input, a button and a container frame.
 * a() returns the outer frame.
 */
public final class RatingFormBinding implements a {
  public final FrameLayout root;

  public final Button button;

  public final EditText inputField;

  public final FrameLayout container;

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
  public View a() {
    return root;
  }

}
