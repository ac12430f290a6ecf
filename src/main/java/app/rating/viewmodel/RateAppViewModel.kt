/*
 * Sends a user's app review whenever a non-null UserReviewUI is put into stateFlow. The send
 * result is exposed as LiveData, so sending runs only while that LiveData has an active observer.
 */
package app.rating.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.model.UserReviewModel
import app.challenge.usecase.ReviewHolder
import app.ui.model.UserReviewUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest

class RateAppViewModel(
    val interactor: ReviewHolder
) : ViewModel() {

    /**
     * Starts as null, which filterNotNull skips. Being a StateFlow, assigning a value equal to the
     * current one does not trigger a second send.
     */
    val stateFlow = MutableStateFlow<UserReviewUI?>(null)

    val results: LiveData<Resource<Unit>> = stateFlow.filterNotNull()
        .mapLatest {
            val model =
                UserReviewModel(it.stars, it.message)
            interactor.reviewRepository.sendReview(model)
        }
        .asLiveData(viewModelScope.coroutineContext + Dispatchers.Default)

}
