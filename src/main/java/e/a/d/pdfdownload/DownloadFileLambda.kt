package e.a.d.pdfdownload

import app.challenge.error.NetworkException
import app.challenge.model.Resource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal suspend inline fun CoroutineScope.downloadFileLambda(
    viewModel: DocumentViewModel,
    destination: File?,
    fileName: String,
    url: String
) {
    // A null destination publishes nothing; an existing file is reused instead of downloaded
    // again.
    try {
        if (destination != null) {
            if (File(
                    destination,
                    fileName
                ).exists()) {
                viewModel.fileResult.postValue(
                    Resource.Success(
                        File(
                            destination,
                            fileName
                        )
                    ))
            } else {
                viewModel.interactor.download.downloadFile(url, destination, fileName)
                    .collect { viewModel.fileResult.postValue(it) }
            }
        }
    } catch (e: Exception) {
        // Any failure removes the partial file and is sent to fileResult as a network error, as
        // the downloader sends its own failures.
        viewModel.deleteFile(destination, fileName)
        viewModel.fileResult.postValue(Resource.Error(NetworkException()))

        // Tag and message are evaluated but not logged
        javaClass.simpleName
        e.message.toString()
    }
}
