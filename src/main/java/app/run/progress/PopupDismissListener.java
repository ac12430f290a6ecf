/*
 * Click handler that closes the running screen's popup window and clears the fragment's reference
 * to it.
 */
package app.run.progress;

import android.view.View;
import android.widget.PopupWindow;

import app.view.binding.HintBinding;

import ru.melrano.challenge.run.in_progress.view.RunningFragment;

public final class PopupDismissListener implements View.OnClickListener {
   public final PopupWindow window;
   public final RunningFragment fragment;

   public PopupDismissListener(PopupWindow window, HintBinding binding, RunningFragment fragment) {
      this.window = window;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.window.dismiss();
      // Clearing the field shows the fragment that no popup is open and drops its hold on the
      // dismissed window.
      this.fragment.popup = null;
   }
}
