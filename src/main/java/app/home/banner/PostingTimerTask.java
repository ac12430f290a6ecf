/*
 * The Timer calls run on its own background thread, and run posts the runnable to the handler, so
 * the work runs on the handler's looper thread.
 */
package app.home.banner;

import android.os.Handler;

import java.util.TimerTask;

public final class PostingTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable task;

    public PostingTimerTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public void run() {
        this.handler.post(this.task);
    }
}
