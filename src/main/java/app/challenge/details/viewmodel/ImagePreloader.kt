/*
 * Builds share-result extras for the challenge the owner view model currently holds. It fetches
 * the participation status and maps it with mapToStatus, then posts one resource that joins that
 * status with the challenge's id, title and reward.
 */
package app.challenge.details.viewmodel

import app.common.flatMapSuccess
import app.common.mapToStatus
import app.ui.model.ChallengeResultExtras
import androidx.lifecycle.MutableLiveData
import app.challenge.model.Resource

class ImagePreloader(
    private val sink: MutableLiveData<Resource<ChallengeResultExtras>>,
    private val owner: ChallengeDetailsViewModel
) {
    suspend fun preload() {
        // With no loaded challenge data, nothing is fetched or posted, so the sink keeps its
        // previous value.
        val challenge = owner.challengeResult.value?.data ?: return
        val participationStatus = owner.interactor.challengeRepository
            .fetchParticipationStatus(challenge.id)
            .flatMapSuccess { it.mapToStatus() }

        // A null mapped status makes the let block yield null instead of extras.
        val extras = participationStatus.flatMapSuccess { status ->
            status?.let {
                ChallengeResultExtras(
                    challengeId = challenge.id,
                    title = challenge.title,
                    statusUI = it,
                    reward = challenge.reward
                )
            }
        }

        sink.postValue(extras)
    }
}
