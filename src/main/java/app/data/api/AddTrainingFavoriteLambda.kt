/*
 * Sends the stored headers and the path v1/apps/trainings/{trainingId}/favorites to the training
 * API's deleteTraining call when invoked.
 */
package app.data.api

class AddTrainingFavoriteLambda(
    private val holder: TrainingsApiHolder,
    private val headers: HashMap<String, String>,
    private val trainingId: Int,
) {

    suspend operator fun invoke() {
        "v1/apps/trainings/$trainingId/favorites".run {
            holder.trainingsApi.deleteTraining(headers, this)
        }
    }
}
