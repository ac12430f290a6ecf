package app.run.finish;

import c0.q.h0_2;

public final class ErrorObserver<T> implements h0_2 {
   public final ErrorDialogCallback callback;

   public ErrorObserver(ErrorDialogCallback callback) {
      this.callback = callback;
   }

   @Override
   public void a(Object value) {
      // Ignores the observed value and calls K0(false, false) on the callback's dialog.
      this.callback.val$dialog.K0(false, false);
   }
}
