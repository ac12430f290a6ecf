package app.challenge.usecase

import app.challenge.repository.SessionApi
import app.challenge.repository.WalletApi

/**
 * Holds two repositories but defines no operations.
 */
class RunProfile(val runRepository: WalletApi, val profileRepository: SessionApi) {

    /** The profile repository, under the name the run screen uses. */
    val profile: SessionApi get() = profileRepository

    /** The run repository, under the name the run screen uses. */
    val runs: WalletApi get() = runRepository

}
