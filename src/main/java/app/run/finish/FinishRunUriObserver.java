/*
 * Shows a picked image in the run image dialog on the finish screen. For a non-null Uri it first
 * sets an ImageSaveCallback holding this observer and the Uri as the dialog's action, then
 * displays the image from the Uri string; a null Uri closes the dialog.
 */
package app.run.finish;

import android.net.Uri;

import app.dialog.RunImageDialog;

import androidx.lifecycle.Observer;

import ru.melrano.challenge.run.finish.view.FinishRunFragment;

public final class FinishRunUriObserver<T> implements Observer {
   public final FinishRunFragment fragment;
   public final RunImageDialog dialog;

   public FinishRunUriObserver(FinishRunFragment fragment, Float value, RunImageDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   /** The image dialog the picked image is shown in. */
   public RunImageDialog getPresenter() {
      return this.dialog;
   }

   @Override
   public void onChanged(Object value) {
      Uri uri = (Uri) value;
      // Once the fragment has no view, changes are ignored and the dialog is left untouched.
      if (this.fragment.getView() != null) {
         if (uri != null) {
            this.dialog.setOnActionCallback(new ImageSaveCallback(this, uri));
            this.dialog.showImage(uri.toString());
         } else {
            this.dialog.dismiss();
         }
      }
   }
}
