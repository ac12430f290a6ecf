/*
 * Sends a RestorePasswordRequestNet to the shared login API's restorePassword and returns its
 * result.
 */
package app.data.api

import app.account.auth.RestorePasswordRequestNet

class RestorePasswordLambda(
    private val holder: LoginMethodMapper,
    private val feedback: RestorePasswordRequestNet,
) {

    suspend operator fun invoke() = holder.loginApi.restorePassword(feedback)
}
