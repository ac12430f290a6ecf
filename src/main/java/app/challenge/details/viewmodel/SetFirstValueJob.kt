/*
 * Sends a FIRST_VALUE update for the loaded challenge with itemId, sets greaterResult to itemId
 * unless the result is an error, then publishes the result to scope.
 */
package app.challenge.details.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.challenge.model.GoalValueType
import app.challenge.model.Resource

class SetFirstValueJob(private val scope: MutableLiveData<Resource<*>>,
                       private val viewModel: ChallengeDetailsViewModel,
                       private val itemId: Int) : suspend (CoroutineScope) -> Unit {

    suspend fun run() {
        // With no loaded challenge data, nothing is sent and scope keeps its value.
        val item = viewModel.challengeResult.value?.data ?: return
        val result = viewModel.interactor.sendChallengeUpdate(item.id, GoalValueType.FIRST_VALUE, itemId)
        if (result !is Resource.Error) item.greaterResult = itemId
        scope.value = result
    }

    /**
     * Lets the job be launched as a coroutine body.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = run()
}
