/*
 * A TaskController around one open-ended TickTimer, created on its own HandlerThread, that pushes
 * each second to every registered ProgressCallback. Timer control is posted to that thread, while
 * listeners are added and removed on the caller's thread. The list is a CopyOnWriteArrayList, so
 * iteration sees a snapshot. pause copies the last tick into offset and starts the timer, start
 * stops it, setPriority sets a new offset and stops it, and cancel also clears the listeners.
 */
package app.timer.impl

import android.os.Handler
import android.os.HandlerThread
import app.download.task.TaskController
import app.review.listener.ProgressCallback
import java.util.concurrent.CopyOnWriteArrayList

class ListenerTimer : TaskController {
    val countdown = HandlerThread("TimerHandlerThread")
    val handler: Handler
    val listeners: MutableList<ProgressCallback> = CopyOnWriteArrayList()
    /**
     * Set by the block posted in init. setCallback is not posted, so it can read this as null
     * before that block runs.
     */
    var countdown2: TickTimer? = null

    init {
        countdown.start()
        handler = Handler(countdown.looper).apply {
            post {
                // Open-ended timer that forwards every tick to a snapshot of the listeners
                countdown2 = object: TickTimer(Long.MAX_VALUE) {
                    override fun onSecond(second: Int) {
                        listeners.toList().forEach { callback: ProgressCallback ->
                            callback.setProgress(second)
                        }
                    }
                }
            }
        }
    }

    override fun setCallback(progressCallback: ProgressCallback) {
        listeners.add(progressCallback)
        countdown2?.lastTick?.let {
            progressCallback.setProgress(it)
        }
    }

    override fun start() {
        handler.post {
            countdown2?.let {
                it.started = false
                it.cancel()
            }
        }
    }

    override fun pause() {
        handler.post {
            countdown2?.let {
                it.lastTick?.let { tick -> it.offset = tick }
                it.start()
            }
        }
    }

    override fun cancel() {
        handler.post {
            // Clearing lastTick keeps a later pause from carrying the old second into offset.
            countdown2?.lastTick = null
            countdown2?.cancel()
            listeners.clear()
        }
    }

    override fun removeCallback(progressCallback: ProgressCallback) {
        listeners.remove(progressCallback)
    }

    override fun setPriority(priority: Int) {
        handler.post {
            countdown2?.offset = priority
            countdown2?.lastTick = null
            countdown2?.cancel()
        }
    }
}
