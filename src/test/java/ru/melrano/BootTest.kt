/*
 * Boot checks on the app as the shared test base starts it. Koin must already hold its graph with
 * a SplashViewModel. The unique work named CacheControlWorker must have run once to SUCCEEDED. A
 * SyncWorkReceiver must be registered for connectivity changes. The second test resolves every
 * definition in Koin's instance registry except four types built from parameters, so a definition
 * with an unresolvable dependency fails here.
 */
package ru.melrano

import android.net.ConnectivityManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.splash.viewmodel.SplashViewModel
import app.ui.base.SyncWorkReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import app.insets.KeyboardInsetHandler
import app.insets.SystemInsetHandler
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import ru.melrano.core.inset.ViewByTagRetriever
import org.robolectric.Shadows.shadowOf

class BootTest : AppTest() {
    @Test
    fun startsKoinRunsCacheControlAndListensForConnectivity() {
        assertNotNull(GlobalContext.get().get<SplashViewModel>())

        // Polls until the work has finished, because reading its state at once could see ENQUEUED
        // or RUNNING. A list of exactly one SUCCEEDED entry also shows the unique work was
        // enqueued only once.
        idleUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("CacheControlWorker").get().map { it.state } == listOf(WorkInfo.State.SUCCEEDED) }
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CacheControlWorker").get()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.map { it.state })

        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is SyncWorkReceiver && it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })
    }

    /** Each screen, worker and repository the modules define can be built; the four that take
     *  parameters (an activity, a base URL) are built by every screen and API in the other tests. */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        val withParameters = setOf(Retrofit::class, ViewByTagRetriever::class, SystemInsetHandler::class, KeyboardInsetHandler::class)
        // One definition can sit under several registry keys, so distinct() resolves each
        // definition once, by its primary type and qualifier.
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.primaryType !in withParameters }
            .forEach { assertNotNull(koin.get<Any>(it.primaryType, it.qualifier)) }
    }
}
