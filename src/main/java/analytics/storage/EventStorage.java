/*
 * Routes every event-store operation onto one worker thread made by DbThreadFactory, so database
 * calls run one at a time in the order they were queued. Reads (loadEvents, getProperties,
 * insertEvent, loadBatch) submit a callable and block the caller on Future.get until the worker
 * answers. Writes are queued as Runnable tasks and return at once. Because the queue is shared, a
 * write queued before a read has finished by the time that read runs. A failed read prints its
 * stack trace and yields null, or 0 for insertEvent.
 */
package analytics.storage;

import analytics.metrica.MetricaReporter;
import analytics.model.AnalyticsData;
import analytics.model.AnalyticsRequestBean;
import analytics.metrica.store.EventStore;
import app.banner.CollectionUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EventStorage implements EventStore {
    /**
     * Fully qualified because this class implements an EventStore type with the same simple name;
     * this field is the database that every task calls.
     */
    public final app.sba.store.EventStore database;
    public final ExecutorService executor;
    /**
     * Used by DeleteEventsTask and SendStatusTask to report counts after they change the database.
     */
    public final MetricaReporter reporter;

    public EventStorage(app.sba.store.EventStore eventDatabase, MetricaReporter metricaReporter) {
        this.database = eventDatabase;
        this.reporter = metricaReporter;
        // A single thread keeps database access serial: for example, removeEvents followed by
        // loadBatch means the batch query sees the deletion.
        this.executor = Executors.newSingleThreadExecutor(DbThreadFactory.INSTANCE);
    }

    @Override // app.feature.analytics.core.store.EventStore
    public List<AnalyticsData> loadEvents(List<Long> list, int i) {
        // Blocks the calling thread until the worker has run the query. Calling this from the
        // worker thread itself would wait forever, because its only thread is busy.
        Future submit = this.executor.submit(new QueryEventsCallable(this, list, i));
        List<AnalyticsData> events = null;
        try {
            // On an execution failure or an interruption the trace is printed and events stays
            // null, so callers must handle a null list.
            events = (List) submit.get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return events;
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void markSent(List<Long> list) {
        // An empty list queues nothing. A nonempty one runs SendStatusTask, which calls
        // markSending and reports an unsuccessful send.
        if (CollectionUtils.isNotEmpty(list)) {
            this.executor.execute(new SendStatusTask(this, list));
        }
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void deleteEvents(List<Long> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            // The queued SetStatusTask calls the database's markNotSending on the ids; removing
            // rows goes through removeEvents instead.
            this.executor.execute(new SetStatusTask(this, list));
        }
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void removeEvents(List<Long> list) {
        if (CollectionUtils.isNotEmpty(list)) {
            // DeleteEventsTask deletes the rows and then reports the sent count and the remaining
            // count.
            this.executor.execute(new DeleteEventsTask(this, list));
        }
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void setCutoff(Date date) {
        // Unlike the list methods, nothing is checked before queueing; the date goes to
        // deleteOlderThan as given.
        this.executor.execute(new DeleteOlderThanTask(this, date));
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void saveProperties(Map<String, String> map) {
        // Writes through the database's insertMeta, with no check on the map before queueing.
        this.executor.execute(new UpdateMapTask(this, map));
    }

    @Override // app.feature.analytics.core.store.EventStore
    public void putProperties(Map<String, String> map) {
        // Writes through the database's insertProfile, with no check on the map before queueing.
        this.executor.execute(new StoreMapTask(this, map));
    }

    @Override // app.feature.analytics.core.store.EventStore
    public Map<String, String> getProperties(List<String> list) {
        Future submit;
        // An empty key list never reaches the worker, and the method returns null directly.
        if (CollectionUtils.isNotEmpty(list)) {
            submit = this.executor.submit(new QueryByKeysCallable(this, list));
        } else {
            submit = null;
        }
        if (submit != null) {
            try {
                // A failure falls through to the final return, so callers get null both for an
                // empty key list and for an error.
                return (Map) submit.get();
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override // app.feature.analytics.core.store.EventStore
    public long insertEvent(AnalyticsData analyticsData) {
        long longValue;
        Future submit = this.executor.submit(new InsertEventCallable(this, analyticsData));
        try {
            // Unboxes the Long from the worker. A failure prints its trace and yields 0, the same
            // value NoOpEventStorage returns, so 0 here means no id was obtained.
            longValue = ((Long) submit.get()).longValue();
        } catch (ExecutionException e) {
            e.printStackTrace();
            longValue = 0;
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            longValue = 0;
        }
        return longValue;
    }

    @Override // app.feature.analytics.core.store.EventStore
    public AnalyticsRequestBean loadBatch(int i) {
        AnalyticsRequestBean analyticsRequestBean;
        // The count is passed to the database's getProfile, and the result is cast to
        // AnalyticsRequestBean. A failure returns null.
        Future submit = this.executor.submit(new QueryByCountCallable(this, i));
        try {
            analyticsRequestBean = (AnalyticsRequestBean) submit.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            analyticsRequestBean = null;
        } catch (InterruptedException e2) {
            e2.printStackTrace();
            analyticsRequestBean = null;
        }
        return analyticsRequestBean;
    }
}
