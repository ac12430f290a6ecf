/*
 * Shared steps for the Robolectric tests, written as extensions so a test reads as what a person
 * does: typing, tapping, finding the fragment on top, logging in, accepting the policy and
 * answering the emailed-code screen. Each drives the real activities and then waits through
 * AppTest's idle helpers. So they run on the test's main looper after AppTest has set up the app
 * and its backend. logIn is the base that the other suites build on.
 */
package ru.melrano.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.code.AuthCodeActivity
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity

/** What a person does on the auth screens: type into a field, tap a control, find a shown dialog. */
internal fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

internal fun Activity.tap(id: Int) = tap(findViewById(id))

internal fun Fragment.tap(id: Int) = tap(requireView().findViewById(id))

/**
 * Asserts the view is enabled before clicking, so a test fails at a control a person could not
 * have tapped, with the view's resource entry name in the message.
 */
private fun tap(view: View) = assertTrue("${view.resources.getResourceEntryName(view.id)} is enabled", view.isEnabled).also { view.performClick() }

/**
 * Walks the fragment tree depth first: each fragment is followed by everything in its child
 * manager, so nested fragments come after their parent.
 */
internal fun fragments(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/**
 * Takes the last match in that order, the most recently added or deepest one, and throws
 * NoSuchElementException when none is shown.
 */
internal inline fun <reified F : Fragment> FragmentActivity.shown(): F =
    fragments(supportFragmentManager).filterIsInstance<F>().last()

/** The code screen the activity opened for a result (once the code is sent) gets the emailed code back, as it does after a right code. */
internal fun AppTest.returnEmailedCode(activity: Activity, email: String) {
    // The code screen is requested only after sending the code has gone through, so the step waits
    // for it instead of reading at once.
    idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
    // Taking the request also drops one entry from the application's queue of started activities,
    // so a later read there sees a newer start and not this one.
    val request = shadowOf(activity).nextStartedActivityForResult.also { shadowOf(activity.application).nextStartedActivity }
    assertEquals(AuthCodeActivity::class.java.name, request.intent.component!!.className)
    assertEquals(email, request.intent.getStringExtra("EMAIL_EXTRA"))
    // Answers as the code screen does: RESULT_OK with the backend's last code for this email.
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("EMAIL_CODE_EXTRA", backend.lastCode(email)))
    idle(3)
}

/** Logs the seed's runner in through the login screen and opens the main screen the app starts. */
internal fun AppTest.logIn(): MainActivity {
    launch(AuthActivity::class.java).apply {
        type(R.id.etLoginEmail, "runner@example.com")
        type(R.id.etLoginPassword, "Password1")
        tap(R.id.btnLoginEmail)
    }
    // idleUntilStarted(10) waits for the login to start another activity, and launchStarted brings
    // it up; the cast throws ClassCastException if that activity is not MainActivity.
    idleUntilStarted(10)
    return (launchStarted() as MainActivity).also { idle(2) }
}

/** Ticks the policy box as a person does: the box opens the policy page, whose accept button ticks it. */
internal fun AppTest.acceptPolicy(auth: Activity) {
    auth.tap(R.id.cbLoginPolitics)
    // The box does not tick itself but opens the policy page for a result; that page is launched
    // by hand with the same intent.
    val request = shadowOf(auth).nextStartedActivityForResult.also { shadowOf(auth.application).nextStartedActivity }
    val politics = launch(PoliticsActivity::class.java, request.intent)
    politics.tap(R.id.acceptButton)
    // Returns the policy page's own result code and intent, so the auth screen handles exactly
    // what the accept button set.
    shadowOf(auth).receiveResult(request.intent, shadowOf(politics).resultCode, shadowOf(politics).resultIntent)
    idle()
}

/** Logs the seed's runner in, opens the profile with the toolbar avatar on home and taps one of its buttons. */
internal fun AppTest.logInAndOpenFromProfile(button: Int): MainActivity = logIn().also { activity ->
    idle(2)
    // Each tap changes the shown fragment, so shownFragment is read again before the second tap.
    shownFragment(activity)!!.tap(R.id.btnAction)
    idle(2)
    shownFragment(activity)!!.tap(button)
    idle(3)
}
