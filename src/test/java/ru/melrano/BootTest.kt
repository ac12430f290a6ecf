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
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class BootTest : AppTest() {
    @Test
    fun startsKoinQueuesCacheControlAndListensForConnectivity() {
        assertNotNull(GlobalContext.get().get<SplashViewModel>())

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CacheControlWorker").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })

        assertTrue(shadowOf(app).registeredReceivers.any {
            it.broadcastReceiver is SyncWorkReceiver && it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)
        })
    }
}
