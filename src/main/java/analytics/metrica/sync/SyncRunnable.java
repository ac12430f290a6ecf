/*
 * Runnable that flushes an EventBatcher while holding the batcher's own monitor, so the flush
 * cannot overlap other code that locks that batcher.
 */
package analytics.metrica.sync;

import analytics.model.EventBatcher;

public final class SyncRunnable implements Runnable {
   public final EventBatcher task;

   public SyncRunnable(EventBatcher task) {
      this.task = task;
   }

   @Override
   public final void run() {
      EventBatcher batcher = this.task;
      synchronized (batcher) {
         batcher.flush();
      }
   }
}
