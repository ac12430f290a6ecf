/*
 * Accepts analytics events and hands each one to the controller's session batcher. enqueue builds
 * the event's data, persists it through the controller's event store to get an id, appends it to
 * the batcher's pending list, and flushes the batcher once that list is full. The controller given
 * to the constructor must be a SyncManager, because enqueue casts it to one.
 */
package analytics.queue;

import analytics.model.AnalyticsData;
import analytics.model.AnalyticsEvent;
import analytics.model.EventBatcher;
import analytics.metrica.manager.Controller;
import analytics.metrica.manager.SyncManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EventPipeline implements EventSink {
    public final Controller storage;
    public final List<Object> events = new ArrayList();

    public static class Builder {
    }

    /**
     * Copies the items of the given list into events instead of keeping a reference to the list.
     */
    public EventPipeline(List list, Controller controller, Builder builder) {
        this.events.addAll(list);
        this.storage = controller;
    }

    public void enqueue(AnalyticsEvent analyticsEvent) {
        this.events.add(null);
        SyncManager syncManager = (SyncManager) this.storage;
        Objects.requireNonNull(syncManager);
        AnalyticsData data = analyticsEvent.dataBuilder.build();
        // The id returned by insertEvent is stored on the data before the data joins the batch, so
        // each pending item carries the id its store assigned.
        data.ownId = syncManager.eventStore.insertEvent(data);
        EventBatcher batcher = syncManager.session;
        batcher.pendingEvents.add(data);
        // Flush once the collected batch reaches its size limit
        if (batcher.maxBatchSize <= batcher.pendingEvents.size()) {
            batcher.flush();
        }
    }
}
