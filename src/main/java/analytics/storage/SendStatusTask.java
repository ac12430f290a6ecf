/*
 * Queued by EventStorage.markSent. On the worker thread it calls the database's markSending on the
 * given ids, then reports an unsuccessful send with the number of ids and the count of events
 * still stored.
 */
package analytics.storage;

import java.util.List;
import java.util.Objects;

public final class SendStatusTask implements Runnable {
    public final EventStorage storage;
    public final List<Long> ids;

    public SendStatusTask(EventStorage eventStorage, List<Long> list) {
        this.storage = eventStorage;
        this.ids = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventStorage eventStorage = this.storage;
        List<Long> ids = this.ids;
        Objects.requireNonNull(eventStorage);
        String threadMessage = "Текущий поток: " + Thread.currentThread();
        eventStorage.database.markSending(ids);
        String statusMessage = "У событий " + ids + " снят статус текущей отправки";
        // The false flag selects the reporter's failure event, which drops ids.size() and keeps
        // only the remaining count.
        eventStorage.reporter.reportSendResult(false, ids.size(), eventStorage.database.countEvents());
    }
}
