/*
 * Code confirmation checks. enter has the backend send a code to a new address through SessionApi,
 * reads that code back, opens AuthCodeActivity for the address and types what the given function
 * makes of the code. The right code finishes the activity with RESULT_OK and the code in
 * EMAIL_CODE_EXTRA. A wrong code shows an error and leaves the screen open. Opening the screen
 * must not disturb the queued SyncWorkManager work.
 */
package ru.melrano.auth

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import app.account.request.ConfirmationRequestModel
import app.challenge.repository.SessionApi
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.code.AuthCodeActivity
import ru.melrano.green_marathon.R

class AuthCodeTest : AppTest() {
    private fun enter(code: (String) -> String): Pair<AuthCodeActivity, String> {
        // runBlocking waits for the send, so lastCode sees the new code.
        runBlocking { GlobalContext.get().get<SessionApi>().sendConfirmation(ConfirmationRequestModel("new@example.com", false)) }
        val sent = backend.lastCode("new@example.com")
        val activity = launch(AuthCodeActivity::class.java, Intent(app, AuthCodeActivity::class.java).putExtra("EMAIL_EXTRA", "new@example.com"))
        activity.type(R.id.cvAuthCode, code(sent))
        activity.tap(R.id.btnAuthCodeConfirm)
        return activity to sent
    }

    @Test
    fun theRightCodeIsReturned() {
        val (activity, sent) = enter { it }

        assertTrue(idleUntil { activity.isFinishing })
        assertTrue(backend.requests().contains("GET v1/apps/users/codes"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(sent, shadowOf(activity).resultIntent.getStringExtra("EMAIL_CODE_EXTRA"))
    }

    @Test
    fun aWrongCodeShowsTheError() {
        // Any code but the sent one: 000000, or 111111 when 000000 was sent.
        val (activity, _) = enter { sent -> if (sent == "000000") "111111" else "000000" }

        assertTrue(idleUntil { screenText(activity.window.decorView).contains("Неверный код") })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCodeScreenLeavesTheAppsQueuedWork() {
        // Dropping the network and broadcasting the change reaches the connectivity receiver
        // registered at boot. The wait below holds until SyncWorkManager is ENQUEUED.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleUntil { WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncWorkManager").get().map { it.state } == listOf(WorkInfo.State.ENQUEUED) }
        launch(AuthCodeActivity::class.java)
        idle()

        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncWorkManager").get()
        // One entry is still ENQUEUED, so the screen neither cancelled the work nor ran it or
        // enqueued it again.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
