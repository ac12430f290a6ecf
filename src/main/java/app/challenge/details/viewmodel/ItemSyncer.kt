/*
 * Marks the loaded challenge's share step as done through the repository, but only while its
 * share-image condition holds and it is not yet done.
 */
package app.challenge.details.viewmodel

import app.challenge.model.Resource

class ItemSyncer(
    private val owner: ChallengeDetailsViewModel
) {
    suspend fun sync() {
        val item = owner.challengeResult.value?.data ?: return

        if (item.isShareImageCondition && !item.isShareDone) {
            val result = owner.interactor.challengeRepository.markShareDone(item.id)
            // The local flag flips only on a non-error result, so a failed call leaves isShareDone
            // false and a later sync tries again.
            if (result !is Resource.Error) {
                item.isShareDone = true
            }
        }
    }
}
