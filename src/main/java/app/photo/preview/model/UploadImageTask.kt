/*
 * Adds the image Uri, as a string, as a checkpoint to the id getRunCount returns.
 */
package app.photo.preview.model

import android.net.Uri

class UploadImageTask(
    private val viewModel: PreviewViewModel,
    private val imageUri: Uri
) {
    suspend fun upload() {
        // A null id adds nothing.
        viewModel.interactor.run.getRunCount()?.let { id ->
            viewModel.interactor.addCheckpoint(id, imageUri.toString())
        }
    }
}
