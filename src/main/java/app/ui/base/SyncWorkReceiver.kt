/*
 * When a broadcast arrives, queues a one-time NetworkSyncWorker run that waits for a connected
 * network. A null context is ignored. Because the work is unique under a fixed name with REPLACE,
 * a new broadcast cancels any still-pending run and queues a fresh one.
 */
package app.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ru.melrano.core.common.NetworkSyncWorker

class SyncWorkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if ((context) !== null) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val request = OneTimeWorkRequest.Builder(NetworkSyncWorker::class.java)
                .setConstraints(constraints)
                .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork("SyncWorkManager", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
