/*
 * Posts the given parameters to a training's favorites path and discards whatever the API call
 * returns.
 */
package app.data.api

import java.util.HashMap

class TrainingFavoritesCall constructor(
    private val service: TrainingsApiHolder,
    private val params: HashMap<String, String>,
    private val trainingId: Int
) {

    suspend operator fun invoke() {
        service.trainingsApi.postTrainingData(params, "v1/apps/trainings/$trainingId/favorites")
    }
}
