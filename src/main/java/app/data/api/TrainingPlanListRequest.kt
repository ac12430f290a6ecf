/*
 * Fetches training plan weeks through the holder's API, passing the caller's headers unchanged.
 */
package app.data.api

class TrainingPlanListRequest(
    private val trainingPlanContext: TrainingPlanApiHolder,
    private val headers: HashMap<String, String>,
) {
    suspend operator fun invoke() =
        trainingPlanContext.trainingPlanApi.fetchTrainingPlanWeeks(headers)
}
