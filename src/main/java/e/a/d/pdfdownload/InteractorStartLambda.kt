/*
 * Suspends while the interactor's reward component refreshes.
 */
package e.a.d.pdfdownload

internal suspend inline fun interactorStartLambda(viewModel: DocumentViewModel) {
    viewModel.interactor.reward.refresh()
}
