/*
 * When run, hides the loading view of the fragment reached through the callback, setting it to
 * View.GONE (8), which also removes it from layout.
 */
package app.run.finish;

import android.view.View;

import app.ui.base.BaseFragment;
import app.view.binding.ControlsBinding;

import ru.melrano.challenge.run.finish.view.FinishRunFragment;

public final class HideViewRunnable implements Runnable {
   public final FinishRunResultCallback callback;

   public HideViewRunnable(FinishRunResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      BaseFragment fragment = this.callback.getFragment();
      int requestCode = FinishRunFragment.REQUEST_CODE;
      ControlsBinding binding = (ControlsBinding) fragment.get_binding();
      // A null binding or a binding without a loading view makes the run a no-op.
      if (binding != null) {
         View loadingView = binding.loadingView;
         if (loadingView != null) {
            loadingView.setVisibility(8);
         }
      }
   }
}
