/*
 * Passes the stored headers and id string to searchTrainings when invoked and returns its result.
 */
package app.data.api

class FetchWithHeadersLambda(
    private val holder: TrainingsApiHolder,
    private val headers: HashMap<String, String>,
    private val id: String,
) {

    suspend operator fun invoke() = holder.trainingsApi.searchTrainings(headers, id)
}
