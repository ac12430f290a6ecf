package zaltafen.animation;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import zaltafen.sdk.auth.view.ZaltaFenButton;

public final class ButtonAnimationRunnable implements Runnable {
   public final ZaltaFenButton button;

  public ButtonAnimationRunnable(ZaltaFenButton button) {
    this.button = button;
  }

  // Starts the left compound drawable of the button's text view if it is animatable,
  // counting each start on the button.
  @Override
  public final void run() {
    // The text view may be absent, in which case nothing is started or counted.
    TextView textView = this.button.d;
    Drawable[] compoundDrawables;
    Drawable drawable;
    if (textView != null && (compoundDrawables = textView.getCompoundDrawables()) != null) {
      // Index 0 of getCompoundDrawables is the left (start-independent) drawable.
      drawable = compoundDrawables[0];
    } else {
      drawable = null;
    }

    if (drawable instanceof Animatable) {
      ((Animatable) drawable).start();
      // Incremented only when a start actually happens, so non-animatable drawables never count.
      this.button.a_4++;
    }
  }
}
