/*
 * Sets up the whole app when the process starts, all inside onCreate. It starts Koin with the
 * view-model module built from ServiceModule and the other DI modules. It then turns on Yandex
 * Metrica analytics and initializes WorkManager with a custom configuration before asking it for
 * an instance. Next it queues a single cache-control job. Last, it registers a receiver that is
 * called on connectivity changes. The lifecycle observer methods and onTerminate add no behaviour.
 */
package ru.melrano

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.di.definitions2.AppModules
import app.ui.base.SyncWorkReceiver
import app.di.definitions.DiModules
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import ru.melrano.core.common.CacheControlWorker
import ru.melrano.green_marathon.R

class Application : android.app.Application(), LifecycleObserver {

    /**
     * Built from the ServiceModule declaration lambda, so it holds one factory per view model
     * listed there; it is loaded together with the other modules in startKoin.
     */
    val koin = module(moduleDeclaration = ServiceModule)

    override fun onCreate() {
        super.onCreate()

        // Koin starts first, so every definition can be resolved by the time any later component
        // asks for it.
        startKoin {
            androidContext(applicationContext)
            modules(
                listOf(
                    DiModules.viewModule,
                    DiModules.dataModule,
                    this@Application.koin,
                    AppModules.factoryModule,
                    AppModules.databaseModule,
                    AppModules.singleModule
                )
            )
        }

        //Yandex Metrica
        val config =
            YandexMetricaConfig.newConfigBuilder(getString(R.string.app_metrica_key))
                .withStatisticsSending(true).build()
        // The API key comes from a string resource; statistics sending is enabled before
        // activation.
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)

        // WorkManager setup
        val configuration = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

        // Must run before WorkManager.getInstance below, because the instance is created here with
        // the INFO logging level.
        WorkManager.initialize(this, configuration)

        // The battery-not-low constraint holds the job back until the device battery is not low.
        val generateSession = OneTimeWorkRequest.Builder(CacheControlWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .build()
            ).build()

        // REPLACE with the fixed name cancels any still-pending CacheControlWorker job and queues
        // this one, so each process start restarts it.
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork("CacheControlWorker", ExistingWorkPolicy.REPLACE, generateSession)


        // Registered at runtime for CONNECTIVITY_ACTION and tied to the application context, so it
        // receives broadcasts while the process lives.
        val br = SyncWorkReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(br, intentFilter)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForegrounded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackgrounded() {
    }

    override fun onTerminate() {
        super.onTerminate()
    }

}
