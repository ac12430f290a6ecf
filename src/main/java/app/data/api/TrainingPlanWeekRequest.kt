/*
 * Posts to one week's training plan path with the given headers and does not return the call's
 * result.
 */
package app.data.api

class TrainingPlanWeekRequest(
    private val trainingPlanContext: TrainingPlanApiHolder,
    private val headers: HashMap<String, String>,
    private val weekId: Int,
) {

    suspend operator fun invoke() {
        // Week 3 gives v1/apps/trainings/plans/weeks/3.
        val target = "v1/apps/trainings/plans/weeks/$weekId"
        trainingPlanContext.trainingPlanApi.postTrainingPlanFile(headers, target)
    }
}
