/*
 * Maps the loaded challenge's input parameter type to the matching goal value type and sends that
 * update with itemId. It sets singleResult to itemId unless the result is an error, then publishes
 * the result to scope.
 */
package app.challenge.details.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.ui.model.ChallengeType as InputParameterType
import app.challenge.model.GoalValueType
import app.challenge.model.Resource

class SetModeJob(private val scope: MutableLiveData<Resource<*>>,
                 private val viewModel: ChallengeDetailsViewModel,
                 private val itemId: Int) : suspend (CoroutineScope) -> Unit {

    suspend fun run() {
        val item = viewModel.challengeResult.value?.data ?: return
        // This when is used as a value, so it must cover every ChallengeType case, and a new case
        // needs a mapping here.
        val goalValueType = when (item.inputParameterType) {
            InputParameterType.GOAL      -> GoalValueType.GOAL
            InputParameterType.SINGLE    -> GoalValueType.SINGLE
            InputParameterType.TWO_VALUES -> GoalValueType.TWO_VALUES
            InputParameterType.NONE -> GoalValueType.NONE
        }
        val result = viewModel.interactor
                .sendChallengeUpdate(item.id, goalValueType, itemId)
        // The item changes only when the result is not an error, so a failed update leaves
        // singleResult as it was.
        if (result !is Resource.Error) item.singleResult = itemId
        scope.value = result
    }

    /**
     * Lets the job be launched as a coroutine body.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) = run()
}
