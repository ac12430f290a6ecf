package app.challenge.usecase

import app.challenge.repository.TransferApi

/**
 * Forwards every call to the wrapped repository unchanged; it adds no caching or error handling.
 */
class RewardRepositoryDelegate(private val rewardRepository: TransferApi) : TransferApi {
    override suspend fun fetchRewards(stepsCount: Long?) = rewardRepository.fetchRewards(stepsCount)
    override suspend fun fetchParticipants() = rewardRepository.fetchParticipants()
    override suspend fun fetchLeaderboard() = rewardRepository.fetchLeaderboard()
    override suspend fun claimRewards() = rewardRepository.claimRewards()
}
