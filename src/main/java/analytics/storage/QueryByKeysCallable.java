/*
 * Worker-thread job for EventStorage.getProperties: it asks the database for the given keys
 * through getMapsByKeys and returns the result, which getProperties casts to a Map.
 */
package analytics.storage;

import java.util.List;
import java.util.concurrent.Callable;

public final class QueryByKeysCallable implements Callable {
    public final EventStorage storage;
    public final List<String> keys;

    public QueryByKeysCallable(EventStorage eventStorage, List<String> list) {
        this.storage = eventStorage;
        this.keys = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.storage.database.getMapsByKeys(this.keys);
    }
}
