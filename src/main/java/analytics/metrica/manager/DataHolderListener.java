/*
 * StateListener holding the EventBatcher given at construction; SyncManager installs it on the
 * StorageAdapter.
 */
package analytics.metrica.manager;

import analytics.metrica.state.listener.StateListener;
import analytics.model.EventBatcher;

public final class DataHolderListener implements StateListener {
   public final EventBatcher batch;

   public DataHolderListener(EventBatcher batch) {
      this.batch = batch;
   }
}
