/*
 * Runs on EventStorage's worker thread for removeEvents. It deletes the given event ids from the
 * database, then reports a successful send with the number of ids and the count of events left.
 */
package analytics.storage;

import java.util.List;
import java.util.Objects;

public final class DeleteEventsTask implements Runnable {
    public final EventStorage storage;
    public final List<Long> ids;

    public DeleteEventsTask(EventStorage eventStorage, List<Long> list) {
        this.storage = eventStorage;
        this.ids = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventStorage eventStorage = this.storage;
        List<Long> ids = this.ids;
        Objects.requireNonNull(eventStorage);
        String threadMessage = "Текущий поток: " + Thread.currentThread();
        eventStorage.database.deleteEventsByIds(ids);
        String statusMessage = "События " + ids + " успешно удалены из БД";
        // countEvents runs after the delete, so the remaining figure excludes the rows just
        // removed. ids.size() counts the list as given, so a duplicate id is counted twice.
        eventStorage.reporter.reportSendResult(true, ids.size(), eventStorage.database.countEvents());
    }
}
