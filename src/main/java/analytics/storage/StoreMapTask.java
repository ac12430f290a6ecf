/*
 * Queued by EventStorage.putProperties; on the worker thread it hands the whole map to the
 * database's insertProfile.
 */
package analytics.storage;

import java.util.Map;

public final class StoreMapTask implements Runnable {
    public final EventStorage storage;
    public final Map<String, String> map;

    public StoreMapTask(EventStorage eventStorage, Map<String, String> map) {
        this.storage = eventStorage;
        this.map = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.storage.database.insertProfile(this.map);
    }
}
