/*
 * Logs in through a social network at v1/apps/users/login/<method>, sending the request token as a
 * Bearer Authorization header and returning the TokenNet? from the login API.
 */
package app.data.api

import app.account.auth.OAuthLoginRequestNet
import app.account.net.TokenNet
import app.auth.SocialNetwork

class LoginLambda(
    private val holder: LoginMethodMapper,
    private val request: OAuthLoginRequestNet,
) {

    suspend operator fun invoke(): TokenNet? {
        val headers = HashMap<String, String>().apply {
            put("Authorization", "Bearer ${request.token}")
        }
        // Copying state into a local lets the compiler smart-cast it to non-null in the SBER
        // branch.
        val state = request.state
        // Only a SBER request that carries a state goes to submitWithState; a SBER request with
        // null state falls back to submitToUrl.
        return if (request.loginMethod == SocialNetwork.SBER && state != null)
            holder.loginApi.submitWithState(
                "v1/apps/users/login/${holder.loginMethodName(request.loginMethod)}",
                headers,
                state,
                Any()
            )
        else
            holder.loginApi.submitToUrl(
                "v1/apps/users/login/${holder.loginMethodName(request.loginMethod)}",
                headers,
                Any()
            )

    }
}
