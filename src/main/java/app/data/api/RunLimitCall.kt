/*
 * Fetches runs, passing tokenManager.getCache(), the nullable limit and enabled to fetchRuns
 * unchanged.
 */
package app.data.api

class RunLimitCall(
    private val runHolder: ApiBundle,
    private val limit: Long?,
    private val enabled: Boolean
) {
    suspend operator fun invoke() =
        runHolder.runApi.fetchRuns(runHolder.tokenManager.getCache(), limit, enabled)
}
