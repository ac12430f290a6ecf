package app.training.plan

import app.challenge.repository.NotificationApi
import app.challenge.repository.SessionApi

/*
 * The training-plan screen names its repository calls by what they do; these map them onto the
 * repository interfaces.
 */

/** PUT v1/apps/users with the plan code. */
internal suspend fun SessionApi.selectPlan(code: String) = setPinCode(code)

/** The plan code stored in the user's profile (GET v1/apps/users/me); null when none is set. */
internal suspend fun SessionApi.currentPlanCode(): String? = getUser().getData()?.general?.trainingPlan

/** GET v1/apps/trainings/plans/weeks. */
internal suspend fun NotificationApi.fetchPlans() = getTrainingPlans()
