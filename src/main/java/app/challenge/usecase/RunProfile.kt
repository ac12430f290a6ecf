package app.challenge.usecase

import app.challenge.repository.SessionApi
import app.challenge.repository.WalletApi

/**
 * Holds two repositories but defines no operations.
 */
class RunProfile(private val runRepository: WalletApi, private val profileRepository: SessionApi) {

}
