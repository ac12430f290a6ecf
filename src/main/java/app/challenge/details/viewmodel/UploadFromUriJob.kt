/*
 * Reads all bytes behind uri and uploads them as the loaded challenge's image. On a non-error
 * result it deletes the uri's content, publishes the result to scope and copies pendingId into
 * idTrigger.
 */
package app.challenge.details.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.challenge.model.Resource
import kotlin.io.readBytes

class UploadFromUriJob(private val scope: MutableLiveData<Resource<*>>,
                       private val viewModel: ChallengeDetailsViewModel,
                       private val uri: Uri) : suspend (CoroutineScope) -> Unit {

    suspend fun run() {
        val item = viewModel.challengeResult.value?.data ?: return
        // If the challenge data, the resolver or the stream is missing, the job ends with nothing
        // sent or published.
        val contentResolver = viewModel.getApplication<Application>().contentResolver ?: return
        val stream = contentResolver.openInputStream(uri) ?: return
        // use closes the stream even if reading throws, and the whole content is held in memory
        // before the upload.
        val data = stream.use { it.readBytes() }
        val result = viewModel.interactor.repository.uploadChallengeImage(item.id, data)
        if (result !is Resource.Error) {
            contentResolver.delete(uri, null, null)
            scope.value = result
            viewModel.idTrigger.value = viewModel.pendingId
        }
    }

    /**
     * Lets the job be launched as a coroutine body.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = run()
}
