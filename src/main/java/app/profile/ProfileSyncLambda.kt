/*
 * Fetches user info through the view model's repository, maps it for UI, and posts the outcome to
 * navigationState.
 */
package app.profile

import app.common.flatMapSuccess
import app.common.mapToUI

suspend fun ProfileViewModel.syncProfile() {
    interactor.profileRepository.getUserInfo().flatMapSuccess { it?.mapToUI() }.apply {
        navigationState.postValue(this)
    }
}
