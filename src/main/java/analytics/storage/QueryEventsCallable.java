/*
 * Worker-thread job for EventStorage.loadEvents: it passes the id list and the int value through
 * to the database's getEvents and returns the result, which loadEvents casts to a list of
 * AnalyticsData.
 */
package analytics.storage;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryEventsCallable implements Callable {
    public final EventStorage storage;
    public final List<Long> ids;
    /**
     * Holds the int argument of loadEvents without changing it.
     */
    public final int offset;

    public QueryEventsCallable(EventStorage eventStorage, List<Long> list, int offset) {
        this.storage = eventStorage;
        this.ids = list;
        this.offset = offset;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.storage.database.getEvents(this.ids, this.offset);
    }
}
