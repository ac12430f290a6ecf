package app.photo.preview.model

/**
 * Finishes the current run through the interactor.
 */
class SyncTask(private val viewModel: PreviewViewModel) {
    suspend fun sync() {
        viewModel.interactor.run.finishRun()
    }
}
