/*
 * Fetches favorite trainings through the trainings API, passing the given parameters and returning
 * its result.
 */
package app.data.api

import java.util.HashMap

class TrainingsFetchCall constructor(
    private val service: TrainingsApiHolder,
    private val params: HashMap<String, String>
) {

    suspend operator fun invoke() =
        service.trainingsApi.fetchFavoriteTrainings(params = params)

}
