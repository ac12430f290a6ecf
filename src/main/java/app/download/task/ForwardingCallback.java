/*
 * Wraps a ProgressCallback so that progress values also drive a TimerSession. When the scope stops
 * or progress hits 0, it reports itself to the session's timer manager and clears the timer, and 0
 * also restarts the session.
 */
package app.download.task;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import app.review.listener.ProgressCallback;

public final class ForwardingCallback implements ProgressCallback {
    public final ProgressCallback callback;
    public final TimerSession task;
    public final CoroutineScope scope;

    public ForwardingCallback(TimerSession timerSession, CoroutineScope scope, ProgressCallback progressCallback) {
        this.task = timerSession;
        this.scope = scope;
        this.callback = progressCallback;
    }

    @Override
    public void setProgress(int i) {
        // Detach from the task once the scope is no longer active or the value reaches 0.
        if (!CoroutineScopeKt.isActive(this.scope) || i == 0) {
            TimerSession timerSession = this.task;
            timerSession.getTimerManager().onSuccess(timerSession.getSessionId(), this);
            this.task.getTimerManager().onStart(this.task.getSessionId());
            this.task.setTimer(null);
        }
        if (i == 0) {
            this.task.start(null, true);
        }
        // Forwarding happens last, so the wrapped callback sees i only after the session calls;
        // for example, i=0 runs both blocks and then forwards 0.
        this.callback.setProgress(i);
    }
}
