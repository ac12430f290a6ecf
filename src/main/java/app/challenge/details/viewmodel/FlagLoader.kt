package app.challenge.details.viewmodel

import c0.q.g0_2

class FlagLoader(
    private val sink: g0_2,
    private val owner: ChallengeDetailsViewModel
) {
    /**
     * Forwards the registration flag unchanged.
     */
    suspend fun load() {
        val flag = owner.interactor.profileRepository.isRegistered()
        sink.j(flag)
    }
}
