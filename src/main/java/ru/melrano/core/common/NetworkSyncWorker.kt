package ru.melrano.core.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.challenge.error.UnauthorizedException
import app.challenge.model.Resource
import app.challenge.model.RunModel
import app.challenge.usecase.RunProfileLoginHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onEach
import org.koin.java.KoinJavaComponent.inject

/**
 * Syncs stored runs and refreshes the cached profile in one background pass; requires a logged-in
 * user.
 */
class NetworkSyncWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val syncManager: RunProfileLoginHolder by inject(RunProfileLoginHolder::class.java)

    override suspend fun doWork(): Result = coroutineScope {
        // Without a login neither task can authenticate, so the work fails without touching local
        // data.
        if (!syncManager.login.isLoggedIn()) return@coroutineScope Result.failure()

        // Send the device time zone to the profile (PUT v1/apps/users; SessionApi.logout is that call)
        syncManager.profile.logout()

        // Sync runs and load profile concurrently
        val tasks = listOf(
            async { syncRuns() },
            async { loadProfile() }
        )
        // Both tasks finish before returning, but only the run sync result is reported; a profile
        // failure does not fail the work.
        tasks.awaitAll().first()
    }

    /**
     * Uploads all stored runs together with their images, then uploads the
     * images still pending for runs that already have a server id.
     */
    private suspend fun syncRuns(): Result {
        return try {
            // Runs are uploaded concurrently via flatMapMerge, and each run is cleaned up as soon
            // as its own response arrives.
            syncManager.run
                .getRunsBetween(null, null)
                .asFlow()
                .flatMapMerge { runModel -> syncManager.run.uploadRun(runModel).onEach { response -> cleanupRun(runModel, response) } }
                .collect(SyncResultCollector())

            // Upload images left over from runs already on the server
            val fetchedRuns = syncManager.run.getPendingImages()
            // Images are grouped per server run id so each run's images go up in one call; a null
            // id means the run has no server copy yet.
            val fetchedRunMap = fetchedRuns.groupBy { it.netId }

            for (entry in fetchedRunMap) {
                if (entry.key == null) {
                    continue
                }
                val id = entry.key

                val runData = entry.value

                // On error the pending entries and files are kept, so the next run retries them.
                when (syncManager.run.uploadImages(id!!, runData)) {
                    is Resource.Error -> { /* Do nothing */
                    }
                    is Resource.Progress -> { /* Do nothing */
                    }
                    is Resource.Success<*> -> {
                        runData.forEach { detailModel ->
                            if (detailModel.id != null) {
                                syncManager.run.removePendingImage(id, detailModel.id)
                            }

                            //delete file
                            applicationContext.contentResolver.delete(
                                Uri.parse(detailModel.url),
                                null,
                                null
                            )
                        }
                    }
                }
            }

            Result.success()
        } catch (e: Exception) {
            // An unauthorized response ends the session through the exit action instead of just
            // failing.
            if (e is UnauthorizedException) {
                applicationContext.startActivity(Intent("ru.melrano.action.ACTION_EXIT").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            Result.failure()
        }
    }

    /**
     * Uploads the images of an uploaded run, deletes their local files and
     * stores the server id of the run.
     */
    private suspend fun cleanupRun(
        runModel: RunModel,
        response: kotlin.Result<Int>
    ) {
        // A failed upload leaves the run untouched and unsynced for a later retry.
        val serverId = response.getOrNull() ?: return

        val id = runModel.id
        if (id != null) {
            var uploaded: Boolean? = null

            val runData = runModel.images
            if (!runData.isNullOrEmpty()) {
                uploaded = when (syncManager.run.uploadImages(serverId, runData)) {
                    is Resource.Error -> false
                    is Resource.Success<*> -> true
                    is Resource.Progress -> false
                }
            }

            // Null means the run had no images, which still counts as success and falls through to
            // marking it synced.
            if (uploaded == false) {
                // do nothing
            } else {
                if (runData != null) {
                    for (detailModel in runData) {
                        if (detailModel.id != null) {
                            syncManager.run.removeImage(id, detailModel.id)
                        }

                        //delete file
                        applicationContext.contentResolver.delete(
                            Uri.parse(detailModel.url),
                            null,
                            null
                        )
                    }
                }
            }
            // Runs even when the image upload failed, so those images stay local under a run
            // already marked synced.
            syncManager.run.markSynced(id, serverId)
        }

    }

    private suspend fun loadProfile(): Result {
        return try {
            // Only the data of a successful response is used; a null user leaves the stored
            // profile as it is.
            val user = syncManager.profile.getUser().data
            if (user != null) {
                syncManager.profile.saveUser(user)
            }
            Result.success()
        } catch (e: Exception) {
            if (e is UnauthorizedException) {
                applicationContext.startActivity(Intent("ru.melrano.action.ACTION_EXIT").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            Result.failure()
        }
    }
}
