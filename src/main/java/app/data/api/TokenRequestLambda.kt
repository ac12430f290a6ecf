/*
 * Sends a profile update that the caller has already built, adding a Bearer Authorization header
 * made from the raw token.
 */
package app.data.api

import app.account.auth.UserProfileRequest

class TokenRequestLambda(
    private val session: ProfileApiHolder,
    private val token: String,
    private val request: UserProfileRequest
) {
    /**
     * The header map is created fresh on each invocation and holds only the Authorization entry.
     */
    suspend operator fun invoke() = session.profileApi.updateProfile(
        HashMap<String, String>().apply { put("Authorization", "Bearer $token") },
        request
    )
}
