/*
 * Registers a timer under a random id with an ActionCallbacks manager and keeps the controller
 * that the manager returns for it, then calls pause on it when a seconds value is given.
 */
package app.download.task

import e.a.g.h.callback.ActionCallbacks
import java.util.UUID

class TimerSession(val timerManager: ActionCallbacks) {
    val timerId: String = UUID.randomUUID().toString()
    val sessionId: String = UUID.randomUUID().toString()
    var timer: TaskController? = null
    var activeTimer: TaskController? = null

    fun start(seconds: Int?, withAchievement: Boolean) {
        timerManager.onSubmit(timerId, seconds, withAchievement)
        activeTimer = timerManager.find(timerId)
        if (seconds != null) {
            activeTimer?.pause()
        }
    }
}
