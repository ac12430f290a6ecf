/*
 * Worker-thread job for EventStorage.insertEvent: it hands the event to the database's insertEvent
 * and returns that result, which the caller unboxes as a Long id.
 */
package analytics.storage;

import analytics.model.AnalyticsData;

import java.util.concurrent.Callable;

public final class InsertEventCallable implements Callable {
    public final EventStorage storage;
    public final AnalyticsData event;

    public InsertEventCallable(EventStorage eventStorage, AnalyticsData analyticsData) {
        this.storage = eventStorage;
        this.event = analyticsData;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.storage.database.insertEvent(this.event);
    }
}
