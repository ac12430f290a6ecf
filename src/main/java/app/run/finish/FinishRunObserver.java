/*
 * Dismisses the dialog held by the callback's observer whenever the observed value changes,
 * whatever the value is.
 */
package app.run.finish;

import androidx.lifecycle.Observer;

public final class FinishRunObserver<T> implements Observer {
   public final ImageSaveCallback action;

   public FinishRunObserver(ImageSaveCallback action) {
      this.action = action;
   }

   @Override
   public void onChanged(Object value) {
      this.action.getObserver().dialog.dismiss();
   }
}
