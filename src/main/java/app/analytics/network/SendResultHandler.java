/*
 * Handles each upload result for an HttpEventSink by updating the event store through the sink's
 * ackListener. ackListener must be a SyncManager.SyncCallback, otherwise the cast throws
 * ClassCastException; if it is null, results are ignored. Event ids come from the batch data via
 * CollectionUtils.toIdList with ItemFilter.INSTANCE.
 */
package app.analytics.network;

import analytics.model.AnalyticsRequestBean;
import analytics.metrica.manager.ItemFilter;
import analytics.metrica.manager.SyncManager;
import app.banner.CollectionUtils;
import app.contract.Tagged;

import java.util.List;
import java.util.Objects;

public final class SendResultHandler implements HttpClient.ResponseListener {
    public final HttpEventSink sender;

    @Override
    public final void onResult(NetworkResult result) {
        HttpEventSink sink = sender;
        Objects.requireNonNull(sink);
        new StringBuilder().append("Current thread is:").append(Thread.currentThread());
        // ackListener is read when the result arrives, so it can be attached after the sink is
        // constructed.
        Tagged ackListener = sink.ackListener;
        if (ackListener != null) {
            AnalyticsRequestBean batch = result.request;
            boolean wasSent = result.wasSent;
            SyncManager.SyncCallback callback = (SyncManager.SyncCallback) ackListener;
            // After a successful send, the events are removed from the store by id; otherwise the
            // same ids are passed to markSent.
            if (wasSent) {
                List ids = CollectionUtils.toIdList(batch.data, ItemFilter.INSTANCE);
                new StringBuilder()
                        .append("\u0423\u0441\u043f\u0435\u0448\u043d\u0430\u044f \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0430 \u0441\u043e\u0431\u044b\u0442\u0438\u0439: ")
                        .append(ids);
                callback.syncManager.eventStore.removeEvents(ids);
            } else {
                List ids = CollectionUtils.toIdList(batch.data, ItemFilter.INSTANCE);
                new StringBuilder().append("\u0421\u0431\u043e\u0439 \u043e\u0442\u043f\u0440\u0430\u0432\u043a\u0438 \u0441\u043e\u0431\u044b\u0442\u0438\u0439: ").append(ids);
                callback.syncManager.eventStore.markSent(ids);
            }
        }
    }

    public SendResultHandler(HttpEventSink sink) {
        sender = sink;
    }
}
