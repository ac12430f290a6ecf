/*
 * Loads the user's general profile for display and changes the password. A non-null request placed
 * in profileState is sent through changePassword, and its results reach observers of saveResult.
 * The profile is fetched once at creation and posted to profile.
 */
package app.profile2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.request.UserPassRequestModel
import app.challenge.model.Resource
import app.challenge.usecase.ProfileRepositoryDelegate
import app.common.flatMapSuccess
import app.common.mapToUI
import app.model.response.UserPassRequestUI
import app.ui.model.UserGeneralUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ProfileViewModel(
        private val interactor: ProfileRepositoryDelegate
) : ViewModel() {
    val profileState = MutableStateFlow<UserPassRequestUI?>(null)

    /**
     * transformLatest cancels an unfinished request when a new one arrives. Clearing profileState
     * lets filterNotNull skip the reset. Nothing runs unless saveResult is observed.
     */
    val saveResult = profileState.filterNotNull().transformLatest {
        profileState.value = null
        interactor.changePassword(
                UserPassRequestModel(it.currentPassword, it.newPassword)
        ).collect(this)
    }.asLiveData(viewModelScope.coroutineContext + Dispatchers.Default)

    private val mutableProfile = MutableLiveData<Resource<UserGeneralUI>>()
    val profile: LiveData<Resource<UserGeneralUI>> = mutableProfile

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // The lambda maps a loaded profile to its UI model and yields null when the profile is
            // null.
            val profileResult = interactor.profileRepository.let {
                it.getProfile().flatMapSuccess { profile ->
                    profile?.mapToUI()
                }
            }

            mutableProfile.postValue(profileResult)
        }
    }
}
