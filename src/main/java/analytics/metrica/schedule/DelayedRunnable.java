/*
 * Handler-based scheduler: start() cancels any pending run and posts a new message delayMillis
 * later on the handler's looper, where handleMessage runs the task. Calling start again before the
 * delay passes pushes the single run back.
 */
package analytics.metrica.schedule;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DelayedRunnable extends Handler implements Schedulable {
   public final Runnable task;
   public final long delayMillis;

   public DelayedRunnable(Looper looper, Runnable task, long delayMillis) {
      super(looper);
      this.task = task;
      this.delayMillis = delayMillis;
   }

   @Override
   public void start() {
      this.removeMessages(0);
      this.sendEmptyMessageDelayed(0, this.delayMillis);
   }

   @Override
   public void handleMessage(Message msg) {
      if (msg.what == 0) {
         this.task.run();
      } else {
         super.handleMessage(msg);
      }

   }
}
