package app.challenge.usecase

import app.challenge.repository.ProfileApi
import app.challenge.repository.SessionApi

/**
 * Holds two repositories but defines no operations.
 */
class MarathonProfile(private val profileRepository: SessionApi, private val marathonRepository: ProfileApi) {

}
