/*
 * Runs three cleanups at the same time and waits for all of them: temp files under cache/images,
 * outdated entries in the RunHolder storage, and old files in the external Documents folder. The
 * filename filters delete files while the folders are listed. If any job throws, coroutineScope
 * cancels the others and the error leaves doWork.
 */
package ru.melrano.core.common

import android.content.Context
import android.os.Environment
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.challenge.usecase.RunHolder
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.koin.java.KoinJavaComponent.inject

class CacheControlWorker(private val appContext: Context, workerParams: WorkerParameters) :
        CoroutineWorker(appContext, workerParams) {

    /**
     * Koin resolves this lazily, on first access inside doWork.
     */
    private val cacheRepositoryLazy: Lazy<RunHolder> = inject(RunHolder::class.java)

    override suspend fun doWork(): Result {
        return coroutineScope {
            val job1 = async {
                File(applicationContext.cacheDir, "images").list(TempFileCleaner)
            }
            val job3 = async {
                cacheRepositoryLazy.value.storage.clearOutdated()
            }
            val job2 = async {
                // A null external folder, meaning storage is unavailable, skips this cleanup.
                appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                    ?.list(OldFileCleaner)
            }
            awaitAll(job1, job2, job3)
            Result.success()
        }
    }

}
