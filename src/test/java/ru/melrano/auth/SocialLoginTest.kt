/*
 * Robolectric tests of the social login buttons on the auth screen. Each test launches the auth
 * activity, ticks the policy box through acceptPolicy, then taps one button and checks what
 * follows. A VK tap with nothing coming back must leave everything as it was. A Facebook tap,
 * after the SDK is started by hand, must ask for the SDK's login activity for a result.
 */
package ru.melrano.auth

import android.view.View
import com.facebook.FacebookActivity
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.login.LoginFragment
import ru.melrano.green_marathon.R

class SocialLoginTest : AppTest() {
    @Test
    fun aCancelledVkLoginStaysOnTheLoginScreen() {
        val auth = launch(AuthActivity::class.java)
        acceptPolicy(auth)

        auth.tap(R.id.btnLoginVk)
        idle()

        assertEquals(LoginFragment::class.java, shownFragment(auth)!!.javaClass)
        assertFalse(auth.findViewById<View>(R.id.pbLogin).isShown)
        // A null next started activity means the tap started no activity at all.
        assertNull(shadowOf(auth).nextStartedActivity)
        // No backend request was made, so the login never reached the app's own server.
        assertEquals(emptyList<String>(), backend.requests())
    }

    @Test
    fun theFacebookButtonOpensTheSdkLogin() {
        // The SDK starts as its provider starts it on a device (Robolectric starts no providers);
        // its background work, asking Facebook's servers for the app's settings, is not run.
        FacebookSdk.setExecutor {}
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val auth = launch(AuthActivity::class.java)
        acceptPolicy(auth)

        auth.tap(R.id.btnLoginFacebook)

        // The SDK login is started for a result, so it is read from the started-for-result queue
        // and not the plain one.
        assertEquals(FacebookActivity::class.java.name, shadowOf(auth).nextStartedActivityForResult.intent.component!!.className)
    }
}
