/*
 * Asks the repository to refresh the state for itemId, publishes the result to scope, and on any
 * non-error result copies pendingId into idTrigger.
 */
package app.challenge.details.viewmodel

import androidx.lifecycle.MutableLiveData
import app.challenge.model.Resource

class RefreshStateJob(private val scope: MutableLiveData<Resource<*>>,
                      private val viewModel: ChallengeDetailsViewModel,
                      private val itemId: Int) {

    suspend fun run() {
        val result = viewModel.interactor.repository.refreshState(itemId)
        scope.value = result
        if (result !is Resource.Error) viewModel.idTrigger.value = viewModel.pendingId
    }
}
