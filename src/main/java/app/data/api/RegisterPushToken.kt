/*
 * Deletes the Firebase installation and the FCM token, then calls logout on the profile API with a
 * bearer Authorization header built from the given token.
 */
package app.data.api

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

class RegisterPushToken(private val service: ProfileApiHolder, private val token: String) {

    suspend fun execute() {
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $token"

        // Drop the Firebase installation and the FCM token
        FirebaseInstallations.getInstance().delete()
        FirebaseMessaging.getInstance().deleteToken()

        service.profileApi.logout(headers)
    }
}
