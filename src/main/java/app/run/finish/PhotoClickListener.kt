/*
 * Click handler for one photo slot of the finished run, built with the slot's photo (null when
 * empty) and the run's current photos. A filled slot opens a RunImageDialog with IS_IMAGE_ADDED
 * set and wires its action to an ErrorDialogCallback.
 */
package app.run.finish

import android.view.View
import androidx.core.os.bundleOf
import app.dialog.RunImageDialog
import app.ui.model.RunPhotoUI
import ru.melrano.challenge.run.finish.view.FinishRunFragment

/**
 * A photo slot of the finished run: a filled slot opens its photo (delete or share), an empty one
 * picks a new photo.
 */
class PhotoClickListener(
    private val image: RunPhotoUI?,
    private val fragment: FinishRunFragment,
    private val images: List<RunPhotoUI>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (image == null) {
            // At most three photos: the slots past the next free one are disabled anyway.
            if (images.size < 3) fragment.pickImage()
            return
        }
        val dialog = RunImageDialog().apply {
            arguments = bundleOf("IS_IMAGE_ADDED" to true)
        }
        // The callback receives the dialog itself so it can dismiss it once the share or delete
        // finishes.
        dialog.onActionCallback = ErrorDialogCallback(fragment, image, dialog)
        dialog.showImage(image.url)
        dialog.show(fragment.childFragmentManager, "")
    }
}
