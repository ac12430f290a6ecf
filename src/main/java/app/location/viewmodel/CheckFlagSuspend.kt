/*
 * Reads the profile's logged-in flag and posts it to the given LiveData.
 */
package app.location.viewmodel

import androidx.lifecycle.MutableLiveData

suspend fun LocationViewModel.checkFlagSuspend(result: MutableLiveData<Boolean>) {
    val flag = interactor.profile.isLoggedIn()
    result.postValue(flag)
}
