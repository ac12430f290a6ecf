/*
 * A TaskController that runs a CountDownTimer on its own HandlerThread. Each state change is
 * posted to that thread's handler, so the fields change on that thread. setPriority posts
 * StartCountdown, which cancels the old countdown and builds a ListenersTimer of the given
 * seconds. pause then starts it, start cancels it, and cancel also clears the listeners.
 */
package app.timer.impl

import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import app.download.task.TaskController
import app.review.listener.ProgressCallback

class HandlerTimer : TaskController {
    val handlerThread: HandlerThread = HandlerThread("TimerHandlerThread")
    val handler: Handler
    @JvmField var durationSeconds: Int? = null
    var activeSeconds: Int? = null
    var countDownTimer: CountDownTimer? = null
    @JvmField val listeners = mutableListOf<ProgressCallback>()

    init {
        handlerThread.start()
        handler = Handler(handlerThread.looper)
    }

    override fun setCallback(onTick: ProgressCallback) {
        handler.post {
            listeners.add(onTick)
            // The new listener is told durationSeconds at once when that value is non-null.
            durationSeconds?.let { onTick.setProgress(it) }
        }
    }

    override fun start() {
        handler.post {
            countDownTimer?.cancel()
        }
    }

    /**
     * Posts StartCountdown from inside the posted block, then posts countDownTimer?.start(), so the
     * new countdown is built first and then started.
     */
    override fun pause() {
        handler.post {
            durationSeconds?.let { handler.post(StartCountdown(this@HandlerTimer, it)) }
            handler.post { countDownTimer?.start() }
        }
    }

    override fun cancel() {
        handler.post {
            durationSeconds = null
            countDownTimer?.cancel()
            listeners.clear()
        }
    }

    override fun removeCallback(onTick: ProgressCallback) {
        handler.post {
            listeners.remove(onTick)
        }
    }

    override fun setPriority(priority: Int) {
        handler.post(StartCountdown(this@HandlerTimer, priority))
    }

    class StartCountdown(
        private val owner: HandlerTimer,
        private val seconds: Int
    ) : Runnable {
        override fun run() {
            // Because durationSeconds is cleared here, a pause posted after this builds no new
            // countdown and only restarts this one.
            owner.durationSeconds = null
            owner.activeSeconds = seconds
            owner.countDownTimer?.cancel()
            // Countdown length in milliseconds, ticking once per second
            val duration = (owner.activeSeconds?.let { it * 1000L } ?: System.currentTimeMillis())
            owner.countDownTimer = ListenersTimer(owner, duration, duration, 1000L)
        }
    }
}
