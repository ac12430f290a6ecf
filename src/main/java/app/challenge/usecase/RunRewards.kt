/*
 * Holds a run and a reward repository as public properties, without methods.
 */
package app.challenge.usecase

import app.challenge.repository.TransferApi
import app.challenge.repository.WalletApi

class RunRewards(val runRepository: WalletApi, val rewardRepository: TransferApi) {

}
