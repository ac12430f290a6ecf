/*
 * Resumes the run timer through the view model's run interactor.
 */
package app.photo.preview.model

class InitLoader(private val viewModel: PreviewViewModel) {
    suspend fun load() {
        viewModel.interactor.run.resumeTimer()
    }
}
