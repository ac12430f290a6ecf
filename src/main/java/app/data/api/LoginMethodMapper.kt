/*
 * Holds the UserSessionApi shared by the login lambdas and maps a SocialNetwork to its login URL
 * path segment.
 */
package app.data.api

import app.auth.SocialNetwork
import app.network.api.UserSessionApi

class LoginMethodMapper(
    val loginApi: UserSessionApi
) {
    fun loginMethodName(method: SocialNetwork) =
        when (method) {
            SocialNetwork.VK -> "vk"
            SocialNetwork.FACEBOOK-> "facebook"
            SocialNetwork.SBER -> "sber"
            else -> "vk"
        }
}
