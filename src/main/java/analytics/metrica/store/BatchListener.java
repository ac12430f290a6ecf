/*
 * Receives batches; SyncManager.handleBatch calls onBatch after deleting those events from
 * storage.
 */
package analytics.metrica.store;

import analytics.model.AnalyticsRequestBean;

public interface BatchListener {
   void onBatch(AnalyticsRequestBean batch);
}
