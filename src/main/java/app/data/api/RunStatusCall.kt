/*
 * Invoking deletes the run at v1/apps/runs/<runId> and returns Unit, discarding deleteRun's
 * result.
 */
package app.data.api

class RunStatusCall(private val runHolder: ApiBundle, private val runId: Int) {
    suspend operator fun invoke() {
        runHolder.runApi.deleteRun(runHolder.tokenManager.getCache(), "v1/apps/runs/${runId}")
    }
}
