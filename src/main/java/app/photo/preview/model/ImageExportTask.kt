/*
 * Builds a share image from the run the preview screen currently shows and posts its Uri to the
 * caller's LiveData, or null when no run is loaded.
 */
package app.photo.preview.model

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.share.image.ShareImages
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import java.io.InputStream

class ImageExportTask(
    private val result: MutableLiveData<Uri?>,
    private val viewModel: PreviewViewModel,
    private val quality: Float,
    private val input: InputStream
) {
    @ExperimentalCoroutinesApi
    @InternalCoroutinesApi
    suspend fun execute() {
        val ui = viewModel.currentPage.value
        // currentPage.value stays null until a run has been delivered, so no image is built then.
        val other = ui?.let {
            ShareImages.buildRunShareImage(
                it,
                viewModel.getApplication<Application>(),
                quality,
                input,
                true
            )
        }
        // postValue is used because this suspend function may run off the main thread.
        result.postValue(other)
    }
}
