/*
 * Closes the callback's dialog whenever the observed value changes; the value is ignored, so any
 * emission, null included, dismisses it.
 */
package app.run.finish;

import androidx.lifecycle.Observer;

public final class ErrorObserver<T> implements Observer {
   public final ErrorDialogCallback callback;

   public ErrorObserver(ErrorDialogCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onChanged(Object value) {
      this.callback.dialog.dismiss();
   }
}
