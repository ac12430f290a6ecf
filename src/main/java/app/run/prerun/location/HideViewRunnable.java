/*
 * Runnable that hides the image of the ProgressCardBinding belonging to a LocationObserver's
 * fragment, and does nothing while that binding is absent.
 */
package app.run.prerun.location;

import android.view.View;

import app.view.binding.ProgressCardBinding;
import app.ui.base.BaseFragment;

import ru.melrano.challenge.run.prerun.view.RunFragment;

public final class HideViewRunnable implements Runnable {

   public final LocationObserver observer;

   public HideViewRunnable(LocationObserver observer) {
      this.observer = observer;
   }

   // Hides the progress card image once the fragment's binding is available.
   @Override
   public final void run() {
      BaseFragment fragment = observer.getFragment();
      // Any other binding type makes this cast throw ClassCastException.
      ProgressCardBinding binding = (ProgressCardBinding) fragment.get_binding();
      if (binding != null) {
         // ProgressCardBinding stores this same view as ivMapPlaceholder too, so hiding it hides
         // the view behind both fields.
         View image = binding.image;
         if (image != null) {
            image.setVisibility(View.GONE);
         }
      }
   }
}
