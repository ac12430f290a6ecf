package app.challenge.usecase

import app.challenge.model.GoalValueType
import app.challenge.model.MetricValues
import app.challenge.model.Resource
import app.challenge.repository.CardApi
import app.challenge.repository.SessionApi
import app.challenge.repository.TransferApi
import app.challenge.repository.WalletApi

class ChallengeUseCase(private val challengeRepository: CardApi, private val runRepository: WalletApi, private val profileRepository: SessionApi, private val rewardRepository: TransferApi) {
    /**
     * Maps one goal type to the single metric it updates; the other metrics stay at their
     * defaults.
     */
    suspend fun sendChallengeUpdate(challengeId: Int, goalValueType: GoalValueType, updateValue: Int?): Resource<Unit?> {
        val metricValue = when(goalValueType) {
            GoalValueType.DISTANCE -> MetricValues(runDistance = updateValue)
            GoalValueType.RUNS -> MetricValues(runCount = updateValue)
            GoalValueType.RECIPE_COOK -> MetricValues(recipesCook = updateValue)
            GoalValueType.RECIPE_RATE -> MetricValues(recipesRate = updateValue)
            // These goal types send nothing and report success, so callers cannot tell a skipped
            // update from a sent one.
            GoalValueType.UNKNOWN,
            GoalValueType.CUSTOM -> {
                return Resource.Success()
            }
        }

        // A null updateValue is still sent inside the metric.
        return challengeRepository.updateChallengeProgress(challengeId, metricValue)
    }
}
