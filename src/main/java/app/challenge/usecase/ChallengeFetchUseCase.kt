/*
 * Passes challenge list requests unchanged to the card repository, and reads the avatar from the
 * session repository's user. It gives null if the data, general part or avatar is missing.
 */
package app.challenge.usecase

import app.challenge.model.ChallengeListModel
import app.challenge.model.ChallengeStatus
import app.challenge.model.Resource
import app.core.util.data
import app.challenge.repository.CardApi
import app.challenge.repository.SessionApi

class ChallengeFetchUseCase(private val profileRepository: SessionApi, private val challengeRepository: CardApi) {
    /**
     * The vararg statuses reach getChallenges as one array, so a call with none passes an empty
     * array.
     */
    suspend fun fetchChallengesByIds(stepsCount: Long?, vararg ids: ChallengeStatus): Resource<List<ChallengeListModel>?> {
        return challengeRepository.getChallenges(stepsCount, ids)
    }

    /**
     * The user's avatar URL (GET v1/apps/users/me), shown in the challenge list's toolbar.
     */
    suspend fun getAvatarUrl(): String? = profileRepository.getUser().data?.general?.avatar
}
