/*
 * Queued by EventStorage.setCutoff; on the worker thread it has the database delete the events
 * older than the given date.
 */
package analytics.storage;

import java.util.Date;

public final class DeleteOlderThanTask implements Runnable {
    public final EventStorage storage;
    public final Date date;

    public DeleteOlderThanTask(EventStorage eventStorage, Date date) {
        this.storage = eventStorage;
        this.date = date;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.storage.database.deleteOlderThan(this.date);
    }
}
