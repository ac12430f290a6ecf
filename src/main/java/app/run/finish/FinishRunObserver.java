package app.run.finish;

import c0.q.h0_2;

public final class FinishRunObserver<T> implements h0_2 {
   public final FinishDialogAction action;

   public FinishRunObserver(FinishDialogAction action) {
      this.action = action;
   }

   @Override
   public void a(Object value) {
      // Ignores the observed value and always calls K0(false, false) on the action's dialog.
      this.action.observer.dialog.K0(false, false);
   }
}
