/*
 * Persistence contract for analytics events and saved param maps. SyncManager uses it to load
 * batches, top them up, delete events by ownId, restore and save params, and set an age cutoff.
 */
package analytics.metrica.store;

import analytics.model.AnalyticsData;
import analytics.model.AnalyticsRequestBean;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface EventStore {
   long insertEvent(AnalyticsData event);

   void removeEvents(List<Long> params);

   AnalyticsRequestBean loadBatch(int batchSize);

   Map<String, String> getProperties(List<String> ids);

   void saveProperties(Map<String, String> abbreviations);

   void putProperties(Map<String, String> abbreviations);

   List<AnalyticsData> loadEvents(List<Long> events, int maxSize);

   void markSent(List<Long> events);

   void setCutoff(Date toDate);

   void deleteEvents(List<Long> ids);
}
