/*
 * Shows a picked image in the run image dialog on the running screen, reaching the fragment
 * through its ImageCallback. For a non-null Uri it first sets an ImageUploadLambda holding this
 * observer and the Uri as the dialog's action, then displays the image from the Uri string; a null
 * Uri closes the dialog. While the fragment has no view, changes are ignored.
 */
package app.run.progress;

import android.net.Uri;

import app.dialog.RunImageDialog;

import androidx.lifecycle.Observer;

import ru.melrano.challenge.run.in_progress.view.RunningFragment;

public final class RunningUriObserver<T> implements Observer {
   public final RunningFragment.ImageCallback callback;
   public final RunImageDialog dialog;

   public RunningUriObserver(RunningFragment.ImageCallback callback, Float value, RunImageDialog dialog) {
      this.callback = callback;
      this.dialog = dialog;
   }

   /** The screen the image is added on. */
   public RunningFragment getFragment() {
      return this.callback.getFragment();
   }

   /** The image dialog the picked image is shown in. */
   public RunImageDialog getPresenter() {
      return this.dialog;
   }

   @Override
   public void onChanged(Object value) {
      Uri uri = (Uri) value;
      if (this.callback.getFragment().getView() != null) {
         if (uri != null) {
            this.dialog.setOnActionCallback(new ImageUploadLambda(this, uri));
            this.dialog.showImage(uri.toString());
         } else {
            this.dialog.dismiss();
         }
      }
   }
}
