/*
 * Calls deleteProfilePicture with a single Authorization header, a bearer value built from the
 * given token.
 */
package app.data.api

class FetchWithBearer(private val service: ProfileApiHolder, private val token: String) {

    suspend fun execute() {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $token"

        return service.profileApi.deleteProfilePicture(headers)
    }
}
