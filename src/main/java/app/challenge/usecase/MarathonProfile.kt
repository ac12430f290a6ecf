package app.challenge.usecase

import app.challenge.repository.ProfileApi
import app.challenge.repository.SessionApi

/**
 * The home screen operations: marathon info, the avatar and the rate-app prompt state.
 */
class MarathonProfile(private val profileRepository: SessionApi, private val marathonRepository: ProfileApi) {

    /** The user's avatar URL (GET v1/apps/users/me). */
    suspend fun getTitle(): String? = profileRepository.getUser().getData()?.general?.avatar

    /** GET v1/apps/marathons: banners, stats and info texts of the marathon. */
    suspend fun getMarathonInfo() = marathonRepository.getItemContainer()

    /** Restarts the wait before the app asks for a rating again. */
    suspend fun refresh() = profileRepository.clearSession()

    /** Whether the rate-app prompt is due. */
    suspend fun getStatus() = profileRepository.hasPinCode()
}
