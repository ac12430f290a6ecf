/*
 * Each of the four methods first reads tokenManager.getCache() and passes that value into a
 * rewardNetDataSource call wrapped in safeApiCall. Three methods then convert the response into
 * challenge model types through mapSuccess. joinChallenge returns the wrapped result as it is.
 */
package app.data.repository

import app.challenge.model.ChallengeLeaderboard
import app.challenge.model.LeaderboardEntry
import app.challenge.model.ParticipantAchievement
import app.challenge.model.ParticipantRecord
import app.challenge.model.Resource
import app.challenge.model.RewardChallengeModel
import app.challenge.model.UserInfo
import app.challenge.repository.TransferApi
import app.common.flatMapSuccess as mapSuccess
import app.common.safeApiCall
import app.data.api.RewardApiHolder
import app.review.repository.ReviewSource
import javax.inject.Inject

class RunPresenter @Inject constructor(
    private val rewardNetDataSource: RewardApiHolder,
    private val tokenManager: ReviewSource
): TransferApi {

    override suspend fun getChallengeSummaries(challengeId: Long?): Resource<List<RewardChallengeModel>?> {
        val token = tokenManager.getCache()
        // challengeId may be null and is forwarded unchanged, so updateWithId decides what a null
        // id means.
        val result = safeApiCall { rewardNetDataSource.updateWithId(token, challengeId) }

        return result.mapSuccess { data ->  data?.map { challenge ->
            RewardChallengeModel(challenge.updatedAt, challenge.name, challenge.picture)
        }}
    }

    override suspend fun getParticipants(): Resource<List<ParticipantRecord>?> {
        val token = tokenManager.getCache()
        val result = safeApiCall { rewardNetDataSource.fetch(token) }

        return result.mapSuccess { data -> data?.map {
            // A null description becomes an empty string, so ParticipantRecord always gets text.
            // Stages map one to one, so three stages give three achievements with picture and
            // completion kept.
            val description = it.description ?: ""
            val list = it.stages.map { stage ->
                ParticipantAchievement(
                    picture = stage.picture,
                    isComplete = stage.isComplete
                )
            }

            ParticipantRecord(it.name, description, list)
        }}
    }

    override suspend fun getLeaderboard(): Resource<ChallengeLeaderboard?> {
        val token = tokenManager.getCache()
        val result = safeApiCall { rewardNetDataSource.post(token) }

        return result.mapSuccess { data -> data?.let {
            // Entries keep the order of it.result, and each leader's name and picture are nested
            // into a UserInfo beside its rating.
            val leaders = it.result.map { leader ->
                LeaderboardEntry(
                    leader.rating,
                    UserInfo(leader.user.name, leader.user.picture)
                )
            }
            ChallengeLeaderboard(it.maxRating, leaders)
        }}
    }

    override suspend fun joinChallenge(): Resource<Unit> {
        val token = tokenManager.getCache()

        // The response is already Unit, so no mapSuccess step is needed.
        return safeApiCall { rewardNetDataSource.updateHeaders(token) }
    }
}
