/*
 * Calls deleteRunPhoto with the token manager's auth headers and a photos path built from runId.
 */
package app.data.api

class FetchRunPhotos(private val runService: ApiBundle, private val runId: Int) {

    suspend fun execute() {
        return runService.runApi.deleteRunPhoto(
            runService.tokenManager.authHeaders(),
            "v1/apps/runs/photos/$runId"
        )
    }
}
