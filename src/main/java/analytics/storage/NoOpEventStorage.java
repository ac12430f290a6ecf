/*
 * EventStore that does nothing. Every write method ignores its arguments, the three query methods
 * return null and insertEvent returns 0. These are the same values EventStorage returns when a
 * database call fails, so code that already handles those failures also works with this class. No
 * thread and no database are involved.
 */
package analytics.storage;

import analytics.model.AnalyticsData;
import analytics.model.AnalyticsRequestBean;
import analytics.metrica.store.EventStore;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class NoOpEventStorage implements EventStore {
    @Override // app.feature.analytics.core.store.EventStore
    public void markSent(List<Long> list) {
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void deleteEvents(List<Long> list) {
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void removeEvents(List<Long> list) {
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void setCutoff(Date date) {
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void saveProperties(Map<String, String> map) {
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void putProperties(Map<String, String> map) {
    }

    @Override // app.feature.analytics.core.store.EventStore
    public Map<String, String> getProperties(List<String> list) {
        // This is null rather than an empty map, so callers must check for null before reading
        // keys.
        return null;
    }

    @Override // app.feature.analytics.core.store.EventStore
    public List<AnalyticsData> loadEvents(List<Long> list, int i) {
        return null;
    }

    @Override // app.feature.analytics.core.store.EventStore
    public AnalyticsRequestBean loadBatch(int i) {
        return null;
    }

    @Override // app.feature.analytics.core.store.EventStore
    public long insertEvent(AnalyticsData analyticsData) {
        // This is 0 rather than a generated id, matching EventStorage's failure value.
        return 0;
    }
}
