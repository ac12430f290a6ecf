/*
 * Collects run UI states while the scope is active. Each state is sent through the job as the run
 * status together with the isForeground flag. Afterwards, the notification with id 89 is cancelled
 * if the shared state holder's notification policy asks for it.
 */
package app.run.ui.filter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

import android.app.NotificationManager
import android.content.Context

import app.ui.model.RunUI

import kotlin.coroutines.Continuation

import ru.melrano.challenge.run.background.LocationForegroundJob

/** Отправляет статус забега и скрывает уведомление, если это нужно */
internal class ForegroundNotificationCanceller(
    private val context: Context,
    private val isForeground: Boolean,
    private val job: LocationForegroundJob,
    private val stateHolder: ForegroundJobState,
    private val scope: CoroutineScope
) : FlowCollector<RunUI> {

    override suspend fun emit(value: RunUI) {
        // Once the scope is cancelled, values are dropped without sending a status or cancelling
        // anything.
        if (!scope.isActive) return
        job.sendRunStatus(value, isForeground)
        run {
            if (stateHolder.notificationPolicy.shouldCancelNotification()) {
                val notificationManager = context.applicationContext
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(89)
            }
        }
    }
}
