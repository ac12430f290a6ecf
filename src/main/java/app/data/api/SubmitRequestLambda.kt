/*
 * Logs in with a LoginRequestNet through the shared login API and returns the result.
 */
package app.data.api

import app.account.auth.LoginRequestNet

class SubmitRequestLambda(
    private val holder: LoginMethodMapper,
    private val request: LoginRequestNet,
) {

    suspend operator fun invoke() = holder.loginApi.login(request)
}
