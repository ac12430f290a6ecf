/*
 * Sends a RunRequest through createRun, attaching the token manager's auth headers.
 */
package app.data.api

import app.account.auth.RunRequest

class SubmitRunData(private val runService: ApiBundle, private val body: RunRequest) {

    suspend fun execute() = runService.runApi.createRun(
        runService.tokenManager.authHeaders(),
        body
    )
}
