package app.challenge.usecase

import app.challenge.repository.WalletApi

/**
 * Only exposes the repository it is given.
 */
class RunHolder(val runRepository: WalletApi)
