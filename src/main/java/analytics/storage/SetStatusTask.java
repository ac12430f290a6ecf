/*
 * Queued by EventStorage.deleteEvents; on the worker thread it calls the database's markNotSending
 * on the given ids. Unlike SendStatusTask and DeleteEventsTask, it reports nothing, so the
 * reporter sees no event for this step.
 */
package analytics.storage;

import java.util.List;
import java.util.Objects;

public final class SetStatusTask implements Runnable {
    public final EventStorage storage;
    public final List<Long> ids;

    public SetStatusTask(EventStorage eventStorage, List<Long> list) {
        this.storage = eventStorage;
        this.ids = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventStorage eventStorage = this.storage;
        List<Long> ids = this.ids;
        Objects.requireNonNull(eventStorage);
        String threadMessage = "Текущий поток: " + Thread.currentThread();
        eventStorage.database.markNotSending(ids);
        String statusMessage = "Событиям " + ids + " установлен статус текущей отправки";
    }
}
