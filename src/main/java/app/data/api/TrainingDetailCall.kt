/*
 * Fetches a single training by id through the trainings API, passing the given query parameters.
 */
package app.data.api

import java.util.HashMap

class TrainingDetailCall constructor(
    private val service: TrainingsApiHolder,
    private val params: HashMap<String, String>,
    private val trainingId: Int
) {

    suspend operator fun invoke() = service.trainingsApi.fetchTraining(params=params, url = "v1/apps/trainings/$trainingId")

}
