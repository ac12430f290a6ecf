package app.challenge.usecase

import app.challenge.repository.WalletApi

/**
 * Only exposes the repository it is given.
 */
class RunHolder(val runRepository: WalletApi) {

    /** The run storage, cleaned by the cache worker (WalletApi.clearOutdated). */
    val storage: WalletApi get() = runRepository
}
