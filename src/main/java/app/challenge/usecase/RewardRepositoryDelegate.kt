/*
 * Implements TransferApi by passing each of its four calls, with stepsCount where given, straight
 * to the wrapped repository and returning its result unchanged.
 */
package app.challenge.usecase

import app.challenge.repository.TransferApi

class RewardRepositoryDelegate(private val rewardRepository: TransferApi) : TransferApi {
    override suspend fun getChallengeSummaries(stepsCount: Long?) = rewardRepository.getChallengeSummaries(stepsCount)
    override suspend fun getParticipants() = rewardRepository.getParticipants()
    override suspend fun getLeaderboard() = rewardRepository.getLeaderboard()
    override suspend fun joinChallenge() = rewardRepository.joinChallenge()
}
