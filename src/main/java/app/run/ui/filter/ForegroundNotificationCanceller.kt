package app.run.ui.filter

import a0.a.e0_2
import a0.a.k2.e_2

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
    private val continuation: Continuation<Throwable?>,
    private val scope: e0_2
) : e_2<RunUI> {

    /**
     * Sends each run status, then may hide the foreground notification.
     */
    override suspend fun a(value: RunUI) {
        // Nothing is sent after the scope stops being active.
        if (!f.a.a.a.b.J(scope)) return
        job.sendRunStatus(value, isForeground)
        run {
            // The notification policy decides whether to cancel; notification id 89 is the one
            // removed.
            if (stateHolder.notificationPolicy.shouldCancelNotification()) {
                val notificationManager = context.applicationContext
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(89)
            }
        }
    }
}
