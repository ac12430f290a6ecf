/*
 * Posts true to fileExists unless fetching the day's training returns Resource.Error.
 */
package e.a.d.pdfdownload

import app.challenge.model.Resource

internal suspend inline fun checkFileExistsLambda(viewModel: DocumentViewModel, day: Int) {
    val result = viewModel.interactor.training.fetch(day)
    viewModel.fileExists.postValue(result !is Resource.Error)
}
