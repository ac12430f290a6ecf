package app.challenge.usecase

import app.challenge.repository.CardApi
import app.challenge.repository.TransferApi

/**
 * Holds two repositories but defines no operations.
 */
class ChallengeRewards(private val challengeRepository: CardApi, private val rewardRepository: TransferApi) {

}
