package app.challenge.usecase

import a0.a.k2.d
import app.challenge.model.RunModel
import app.challenge.repository.WalletApi

class RunsUseCase(private val runRepository: WalletApi) {
    /**
     * Returns the repository stream directly; whether it hits the network depends on
     * shouldFetchNetwork.
     */
    fun observeRuns(userId: Long?, shouldFetchNetwork: Boolean): d<Result<List<RunModel>>> {
        return runRepository.observeRunsSince(userId, shouldFetchNetwork)
    }
}
