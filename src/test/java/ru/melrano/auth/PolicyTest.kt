/*
 * Privacy policy checks: ticking the box on AuthActivity starts PoliticsActivity for a result,
 * which loads the bundled politics.html. Accepting finishes it, and handing its result back ticks
 * the box. A social login with the box unticked shows AuthPoliticsInfoDialog instead.
 */
package ru.melrano.auth

import android.webkit.WebView
import android.widget.CheckBox
import features.auth.flow.AuthPoliticsInfoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.green_marathon.R

class PolicyTest : AppTest() {
    @Test
    fun tickingTheBoxOpensThePolicyWhoseAcceptTicksIt() {
        val auth = launch(AuthActivity::class.java)
        auth.tap(R.id.cbLoginPolitics)
        // Robolectric records the start without running it, so the intent is launched by hand and
        // the result is delivered back through receiveResult.
        val request = shadowOf(auth).nextStartedActivityForResult
        val politics = launch(PoliticsActivity::class.java, request.intent)
        assertEquals("file:///android_asset/politics.html", shadowOf(politics.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        politics.tap(R.id.acceptButton)
        assertTrue(politics.isFinishing)
        shadowOf(auth).receiveResult(request.intent, shadowOf(politics).resultCode, shadowOf(politics).resultIntent)
        idle()

        assertTrue(auth.findViewById<CheckBox>(R.id.cbLoginPolitics).isChecked)
    }

    @Test
    fun aSocialLoginWithTheBoxUntickedShowsThePolicyDialog() {
        val auth = launch(AuthActivity::class.java)
        auth.tap(R.id.btnLoginVk)
        idle()

        assertTrue(auth.shown<AuthPoliticsInfoDialog>().isAdded)
    }
}
