/*
 * Asks the owner's profile repository whether the user is registered and posts that result,
 * unchanged, to the supplied LiveData sink.
 */
package app.challenge.details.viewmodel

import androidx.lifecycle.MutableLiveData

class FlagLoader(
    private val sink: MutableLiveData<Any?>,
    private val owner: ChallengeDetailsViewModel
) {
    suspend fun load() {
        val flag = owner.interactor.profileRepository.isRegistered()
        sink.postValue(flag)
    }
}
