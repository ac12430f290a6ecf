/*
 * Fetches run details from v1/apps/runs/<runId> (runId 7 gives v1/apps/runs/7), also passing
 * tokenManager.getCache().
 */
package app.data.api

class RunCancelCall(private val runHolder: ApiBundle, private val runId: Int) {
    suspend operator fun invoke() = runHolder.runApi.fetchRunDetails("v1/apps/runs/${runId}", runHolder.tokenManager.getCache())
}
