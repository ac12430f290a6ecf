/*
 * Queued by EventStorage.saveProperties; on the worker thread it hands the whole map to the
 * database's insertMeta.
 */
package analytics.storage;

import java.util.Map;

public final class UpdateMapTask implements Runnable {
    public final EventStorage storage;
    public final Map<String, String> map;

    public UpdateMapTask(EventStorage eventStorage, Map<String, String> map) {
        this.storage = eventStorage;
        this.map = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.storage.database.insertMeta(this.map);
    }
}
