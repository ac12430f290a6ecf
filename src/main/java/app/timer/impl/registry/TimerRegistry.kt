package app.timer.impl.registry

import app.download.task.TaskController
import e.a.g.h.callback.ActionCallbacks
import app.review.listener.ProgressCallback
import app.timer.impl.HandlerTimer
import app.timer.impl.ListenerTimer
import java.util.HashMap

/** Called from the screens' main thread and the run worker's threads alike, so one at a time. */
class TimerRegistry : ActionCallbacks {
    val timers = HashMap<String, TaskController>()

    @Synchronized
    override fun onStart(timerId: String) {
        timers[timerId]?.cancel()
    }

    /**
     * The timer kind is fixed by withListeners on first submit; later submits with another flag
     * reuse the existing timer.
     */
    @Synchronized
    override fun onSubmit(timerName: String, seconds: Int?, withListeners: Boolean) {
        // A timer is created once per name and reused afterwards
        if (timers[timerName] == null) {
            timers[timerName] = if (withListeners) {
                ListenerTimer()
            } else {
                HandlerTimer()
            }
        }
        // A null seconds leaves the timer's countdown length unchanged.
        seconds?.let { sec ->
            timers[timerName]?.setPriority(sec)
        }
    }

    @Synchronized
    override fun find(timerId: String) = timers[timerId]

    @Synchronized
    override fun onSuccess(timerName: String, onTimerTick: ProgressCallback?) {
        timers[timerName]?.removeCallback(onTimerTick)
    }

    @Synchronized
    override fun onError(timerName: String, onTimerTick: ProgressCallback?) {
        timers[timerName]?.setCallback(onTimerTick)
    }
}
