/*
 * Exposes the repository's onboarding pages as LiveData, loaded when first observed and turned
 * into OnBoardingPageUI image-and-message models.
 */
package app.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.challenge.usecase.RepositoryHolder
import app.common.flatMapSuccess
import app.ui.model.OnBoardingPageUI

class OnBoardingViewModel(val interactor: RepositoryHolder) : ViewModel() {
    val pages = liveData {
        emit(
            interactor.repository.getOnBoardingItems()
                .flatMapSuccess {
                    // A null list stays null rather than becoming empty.
                    it?.map { page -> OnBoardingPageUI(page.image, page.message) }
                }
        )
    }
}
