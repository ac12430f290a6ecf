/*
 * Worker-thread job for EventStorage.loadBatch: it passes the count to the database's getProfile
 * and returns the result unchanged. loadBatch then casts that result to AnalyticsRequestBean.
 */
package analytics.storage;

import java.util.concurrent.Callable;

public final class QueryByCountCallable implements Callable {
    public final EventStorage storage;
    public final int count;

    public QueryByCountCallable(EventStorage eventStorage, int count) {
        this.storage = eventStorage;
        this.count = count;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.storage.database.getProfile(this.count);
    }
}
