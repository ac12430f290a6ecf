/*
 * Permission-result callback: a denial launches the job's cleanup in the held scope, and a grant
 * does nothing.
 */
package ru.melrano.challenge.run.background

import kotlinx.coroutines.CoroutineScope

internal class PermissionDeniedHandler(
    private val job: LocationForegroundJob,
    private val scope: CoroutineScope
) :
    (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) {
            job.launchCleanupJob(scope)
        }
    }
}
