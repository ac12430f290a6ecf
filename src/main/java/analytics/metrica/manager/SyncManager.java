/*
 * Drives batch upload of stored analytics events and reacts to each send outcome. The constructor
 * plugs callbacks into the router, session, state store and HTTP sink, restores saved params, sets
 * an age cutoff and starts the timer. SyncListener handles results: a delivered batch is topped up
 * and passed to handleBatch, and a null one triggers resend. handleBatch restarts the scheduler,
 * as does resend when storage is empty.
 */
package analytics.metrica.manager;

import app.analytics.dispatch.EventRouter;
import app.analytics.event.listener.EventSendCallback;
import app.analytics.network.HttpEventSink;
import app.banner.CollectionUtils;
import app.contract.AckListener;
import app.util.date.IsoDateFormatter;
import analytics.config.ClickstreamConfig;
import analytics.metrica.schedule.DelayedRunnable;
import analytics.metrica.schedule.Schedulable;
import analytics.metrica.state.StorageAdapter;
import analytics.metrica.store.BatchListener;
import analytics.metrica.store.EventSink;
import analytics.metrica.store.EventSource;
import analytics.metrica.store.EventStore;
import analytics.model.AnalyticsData;
import analytics.model.AnalyticsRequestBean;
import analytics.model.EventBatcher;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SyncManager implements Controller {

   public final BatchListener batchListener;
   public final EventStore eventStore;
   public final EventSource sendListener;
   public final EventSink stateStore;
   public final EventBatcher session;
   public final ClickstreamConfig settings;
   public final Schedulable scheduler;

   /**
    * The casts below require sendListener to be an EventRouter, stateStore a StorageAdapter,
    * batchListener an HttpEventSink and scheduler a DelayedRunnable; anything else throws
    * ClassCastException. Starting the scheduler comes last, after all wiring.
    */
   public SyncManager(BatchListener batchListener, EventStore eventStore, EventSource sendListener, EventSink stateStore, EventBatcher session, ClickstreamConfig settings, Schedulable scheduler) {
      this.batchListener = batchListener;
      this.eventStore = eventStore;
      this.sendListener = sendListener;
      this.stateStore = stateStore;
      this.session = session;
      Objects.requireNonNull(settings);
      this.settings = settings;
      this.scheduler = scheduler;
      PutHandler putHandler = new PutHandler(this);
      EventRouter router = (EventRouter) sendListener;
      router.primaryCallback = putHandler;
      router.secondaryCallback = new GetHandler(this);
      session.sendCallback = new SyncManager.SyncListener();
      DataHolderListener holderListener = new DataHolderListener(session);
      ((StorageAdapter) stateStore).setListener(holderListener);
      SyncCallback ackCallback = new SyncManager.SyncCallback();
      ((HttpEventSink) batchListener).ackListener = ackCallback;
      // Params saved for the allowed events go into the session's event params; a null or empty
      // result leaves them untouched.
      Map<String, String> storedParams = eventStore.getProperties(settings.getAllowedEvents());
      if (!CollectionUtils.isEmptyMap(storedParams)) {
         session.mergeParams(session.eventParams, storedParams);
      }

      Calendar cutoff = Calendar.getInstance();
      // Field 2 is Calendar.MONTH, so with a retry count of 3 the cutoff is three months before
      // now.
      cutoff.add(2, -settings.getRetryCount());
      eventStore.setCutoff(cutoff.getTime());
      ((DelayedRunnable) scheduler).start();
   }

   /**
    * With stored events, up to getBatchSize() are loaded, stamped with the current ISO time under
    * "timeStamp" and handed to the session's send callback as a failure, which in a SyncListener
    * leads to handleBatch.
    */
   public static void resend(SyncManager manager) {
      AnalyticsRequestBean batch = manager.eventStore.loadBatch(manager.settings.getBatchSize());
      if (batch != null) {
         // The message is built but not used any further
         StringBuilder message = new StringBuilder();
         message.append("События подготовленны для повторной отправки: ");
         message.append(CollectionUtils.toIdList(batch.data, ItemFilter.INSTANCE)).toString();
         EventBatcher batcher = manager.session;
         Objects.requireNonNull(batcher);
         batch.meta.put("timeStamp", IsoDateFormatter.format(Calendar.getInstance().getTime()));
         batcher.sendCallback.onFailure(batch);
      } else {
         manager.scheduler.start();
      }

   }

   /**
    * Deletes every event whose ownId is in the batch and passes the batch to batchListener; the
    * timer restarts in every case, even for a null batch, so polling continues.
    */
   public static void handleBatch(SyncManager manager, AnalyticsRequestBean batch) {
      Objects.requireNonNull(manager);
      if (batch != null) {
         List<Long> ids = CollectionUtils.toIdList(batch.data, ItemFilter.INSTANCE);
         manager.eventStore.deleteEvents(ids);
         manager.batchListener.onBatch(batch);
      }

      manager.scheduler.start();
   }

   public class SyncListener implements EventSendCallback {
      @Override
      public synchronized void onSuccess(AnalyticsRequestBean batch) {
         if (batch != null) {
            List<Long> sentIds = CollectionUtils.toIdList(batch.data, ItemFilter.INSTANCE);
            // Short batches are topped up: with batchSize 50 and 20 ids, up to 30 more events are
            // loaded and appended, so handleBatch deletes those too.
            if (sentIds.size() < SyncManager.this.settings.getBatchSize()) {
               List<AnalyticsData> replacements = SyncManager.this.eventStore.loadEvents(sentIds, SyncManager.this.settings.getBatchSize() - sentIds
                       .size());
               if (CollectionUtils.isNotEmpty(replacements)) {
                  batch.data.addAll(replacements);
               }
            }

            handleBatch(SyncManager.this, batch);
         } else {
            resend(SyncManager.this);
         }
      }

      @Override
      public synchronized void onFailure(AnalyticsRequestBean batch) {
         handleBatch(SyncManager.this, batch);
      }
   }

   /**
    * Installed by the constructor as the HttpEventSink's ack listener; it carries only a reference
    * to the enclosing manager.
    */
   public class SyncCallback implements AckListener {
      /** The manager whose event store gets the upload outcome (SendResultHandler). */
      public final SyncManager syncManager = SyncManager.this;
   }
}
