package app.account.auth

/**
 * Body of PUT v1/apps/users that sets only the user's training plan (its code).
 */
data class TrainingPlanRequest(
    val trainingPlan: String
)
