package app.photo.preview.model

import app.challenge.model.RunProgressModel
import app.ui.model.RunStatus

/**
 * Finishes the current run through the interactor.
 */
class SyncTask(private val viewModel: PreviewViewModel) {
    suspend fun sync() {
        // The tracking worker stops, uploads and stores the run once its status is DONE.
        viewModel.interactor.run.setRunProgress(RunProgressModel(viewModel.runId.value, RunStatus.DONE.code))
    }
}
