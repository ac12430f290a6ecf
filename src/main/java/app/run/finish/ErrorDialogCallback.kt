/*
 * Handles the choice made in the photo dialog of a finished run. Sharing downloads the photo in
 * the fragment's view lifecycle scope and opens a chooser for it. Deleting asks the route view
 * model to delete by the photo id and hands the answer to an ErrorObserver built on this callback,
 * through which the public dialog field can be reached.
 */
package app.run.finish

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.common.downloadImageToUri
import app.dialog.RunImageDialog
import app.ui.model.RunPhotoUI
import kotlinx.coroutines.launch
import ru.melrano.challenge.run.finish.view.FinishRunFragment
import ru.melrano.green_marathon.R

/**
 * The action of a photo already on the finished run: share (true) or delete (false). The dialog
 * closes when the deletion has an answer, whatever it is.
 */
class ErrorDialogCallback(
    private val fragment: FinishRunFragment,
    private val image: RunPhotoUI,
    @JvmField val dialog: RunImageDialog
) : (Boolean) -> Unit {

    override fun invoke(share: Boolean) {
        if (share) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // A fragment detached by the time the coroutine runs ends it here, without
                // dismissing the dialog.
                val context = fragment.context ?: return@launch
                val uri = downloadImageToUri(image.url, context)
                // No chooser opens when the download gives no uri or the fragment has left its
                // activity; the dialog is dismissed either way.
                if (uri != null && fragment.activity != null) {
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/jpeg"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // Without this grant the receiving app could not read the content uri.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.app_share)))
                }
                dialog.dismiss()
            }
            return
        }
        val photoId = image.id
        // A photo without an id cannot be deleted, so the dialog only closes.
        if (photoId == null) {
            dialog.dismiss()
            return
        }
        fragment.routeViewModel().deleteRun(photoId)
            .observe(fragment.viewLifecycleOwner, ErrorObserver<Any?>(this))
    }
}
