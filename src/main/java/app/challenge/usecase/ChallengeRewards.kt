package app.challenge.usecase

import app.challenge.repository.CardApi
import app.challenge.repository.TransferApi

/**
 * Loads the challenge shown on the result screen.
 */
class ChallengeRewards(private val challengeRepository: CardApi, private val rewardRepository: TransferApi) {

    /**
     * GET v1/apps/challenges/{id}: the challenge whose result is shown.
     */
    suspend fun getChallenge(id: Int) = challengeRepository.fetchCardStatus(id)
}
