/*
 * Events enter through record and go via the pipeline to the sync manager, which works with the
 * batcher, the storage and the HTTP sink that posts to url. setMeta and setProfile write into
 * observable parameter holders on the settings object, which the router also reads, so batches
 * sent later carry the new values. Fields are built top to bottom and each reads ones above it, so
 * their order cannot change.
 */
package ru.melrano.analytics

import analytics.config.ClickstreamConfigBuilder
import analytics.config.ClickstreamConfigImpl
import analytics.db.ClickstreamDatabase
import analytics.metrica.MetricaReporter
import analytics.metrica.manager.SyncManager
import analytics.metrica.schedule.DelayedRunnable
import analytics.metrica.state.StorageAdapter
import analytics.metrica.state.config.Defaults
import analytics.metrica.sync.SyncRunnable
import analytics.model.AnalyticsEvent
import analytics.model.EventBatcher
import analytics.queue.EventPipeline
import analytics.storage.EventStorage
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.analytics.dispatch.EventConfig
import app.analytics.dispatch.EventRouter
import app.analytics.dispatch.ParamsSource
import app.analytics.network.ExecutorHttpClient
import app.analytics.network.HttpEventSink
import app.json.ObjectMapperSetup
import app.sba.store.StatsRepositoryImpl
import com.yandex.metrica.YandexMetrica
import okhttp3.OkHttpClient
import ru.melrano.green_marathon.R

/**
 * The clickstream analytics library put together as a caller would: the config builder, storage
 * over its database, the HTTP sink, the router of meta and profile parameters, the batcher, the sync
 * manager (which flushes what is pending every [flushMillis]) and the pipeline. Uploads go to [url].
 */
class Clickstream(context: Context, url: String, batchSize: Int, flushMillis: Long = 60_000) {
    /**
     * The builder is filled in place and wrapped in ClickstreamConfigImpl. Later fields read
     * batchSize, metaGetter and eventMeta from this object, not from the builder.
     */
    private val settings = ClickstreamConfigImpl(ClickstreamConfigBuilder().also {
        it.url = url
        it.enabled = true
        it.batchSize = batchSize
        it.metaGetter = EventConfig()
        it.metaProvider = ParamsSource()
        it.eventSender = ExecutorHttpClient(OkHttpClient(), ObjectMapperSetup())
    })
    /**
     * Stored in a file named clickstream.db, so two instances built on one context open the same
     * database.
     */
    private val database = Room.databaseBuilder(context, ClickstreamDatabase::class.java, "clickstream.db").build()
    private val storage = EventStorage(
        StatsRepositoryImpl(database.eventStore()),
        MetricaReporter(YandexMetrica.getReporter(context, context.getString(R.string.app_metrica_key)))
    )
    /**
     * The same batcher goes to the sync manager and to its SyncRunnable, so the timed flush and
     * the size-triggered flush work on one set of pending events.
     */
    private val batcher = EventBatcher(settings.batchSize)
    /**
     * Its runnable is posted on the main looper, so under Robolectric a timed flush runs only
     * while the test idles that looper.
     */
    private val syncManager = SyncManager(
        HttpEventSink(settings), storage, EventRouter(settings.metaGetter, settings.eventMeta),
        StorageAdapter(Defaults.sharedState), batcher, settings,
        DelayedRunnable(Looper.getMainLooper(), SyncRunnable(batcher), flushMillis)
    )
    private val pipeline = EventPipeline(emptyList<Any>(), syncManager, EventPipeline.Builder())

    /** The common parameters sent with every batch (its meta). */
    fun setMeta(params: Map<String, String>) = settings.metaGetter.observableParams.setParams(params)

    /** The user's parameters sent with every batch (its profile). */
    fun setProfile(params: Map<String, String>) = settings.eventMeta.paramsObservable.setParams(params)

    /** Records one event: known keys (eventCategory, value, ...) fill its fields, the rest its properties. */
    fun record(action: String, params: Map<String, String>) =
        pipeline.enqueue(AnalyticsEvent(action).apply { fillFromParams(params.toMutableMap()) })
}
