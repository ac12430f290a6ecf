/*
 * Turns one goal update into a MetricValues record and sends it through the card repository; the
 * other three repositories are not used here.
 */
package app.challenge.usecase

import app.challenge.model.GoalValueType
import app.challenge.model.MetricValues
import app.challenge.model.Resource
import app.challenge.repository.CardApi
import app.challenge.repository.SessionApi
import app.challenge.repository.TransferApi
import app.challenge.repository.WalletApi

class ChallengeUseCase(val challengeRepository: CardApi, val runRepository: WalletApi, val profileRepository: SessionApi, val rewardRepository: TransferApi) {
    suspend fun sendChallengeUpdate(challengeId: Int, goalValueType: GoalValueType, updateValue: Int?): Resource<Unit?> {
        // The value goes in the slot matching the goal type, the other slots stay null and the
        // last field is 0; e.g. FIRST_VALUE with 5 gives MetricValues(null, null, 5, null, 0).
        val metricValue = when(goalValueType) {
            GoalValueType.GOAL -> MetricValues(updateValue, null, null, null, 0)
            GoalValueType.SINGLE -> MetricValues(null, updateValue, null, null, 0)
            GoalValueType.FIRST_VALUE -> MetricValues(null, null, updateValue, null, 0)
            GoalValueType.SECOND_VALUE -> MetricValues(null, null, null, updateValue, 0)
            // For these two types nothing is sent and Success is returned at once.
            GoalValueType.TWO_VALUES,
            GoalValueType.NONE -> {
                return Resource.Success()
            }
        }

        return challengeRepository.updateMetrics(challengeId, metricValue)
    }
}
