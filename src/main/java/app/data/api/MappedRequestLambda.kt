/*
 * Changes the user's password. The current and new passwords are copied from the model into a
 * UserPassRequest.
 */
package app.data.api

import app.account.auth.UserPassRequest
import app.account.request.UserPassRequestModel

class MappedRequestLambda(
    private val session: ProfileApiHolder,
    private val token: String,
    private val source: UserPassRequestModel
) {
    /**
     * A new header map is built on each call. It holds only "Authorization: Bearer <token>", and
     * the raw token is wrapped at that point.
     */
    suspend operator fun invoke() = session.profileApi.changePassword(
        HashMap<String, String>().apply { put("Authorization", "Bearer $token") },
        UserPassRequest(source.currentPassword, source.newPassword)
    )
}
