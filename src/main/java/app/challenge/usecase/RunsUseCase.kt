/*
 * Returns the run repository's Flow of runs for a user unchanged; collecting it is left to the
 * caller.
 */
package app.challenge.usecase

import app.challenge.model.RunModel
import app.challenge.repository.WalletApi
import kotlinx.coroutines.flow.Flow

class RunsUseCase(val runRepository: WalletApi) {
    fun observeRuns(userId: Long?, shouldFetchNetwork: Boolean): Flow<Result<List<RunModel>>> {
        return runRepository.observeRunsSince(userId, shouldFetchNetwork)
    }
}
