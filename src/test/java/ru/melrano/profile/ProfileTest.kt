/*
 * Exercises the profile hub and its settings screens against the backend. Each test logs in, opens
 * the profile through the toolbar avatar, then drives forms and dialogs. It checks both the user
 * record the backend stored and the requests it logged. openProfile, tapAndIdle and openSettings
 * chain so that every step leaves two seconds of idle time for navigation to settle. runner reads
 * user 1 back from the backend's users JSON, so the assertions see what the app actually saved.
 */
package ru.melrano.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.profile.dialog.ProfilePictureDialog
import com.google.android.material.chip.Chip
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import e.a.a.a.history.ui.RunHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.achievement.AchievementFragment
import ru.melrano.auth.AuthActivity
import ru.melrano.auth.logIn
import ru.melrano.auth.shown
import ru.melrano.auth.tap
import ru.melrano.auth.type
import ru.melrano.challenge.list.view.ChallengeListFragment
import ru.melrano.favorite.FavoriteFragment
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity
import ru.melrano.profile.settings.ProfileEmailChangeConfirmActivity
import ru.melrano.profile.settings.ProfileSettingsFragment
import ru.melrano.training_plan.TrainingPlanFragment
import ui.dialog.IndicatorDialog
import java.io.File

class ProfileTest : AppTest() {
    /** Logs in and taps the toolbar avatar on the home screen. */
    private fun openProfile(): MainActivity = logIn().apply {
        idle()
        tap(R.id.btnAction)
        idle(2)
        // Fails early if the avatar tap led anywhere but the profile hub, so later steps never run
        // on the wrong screen.
        assertTrue(shownFragment(this) is ProfileFragment)
    }

    /**
     * Returns the activity so taps chain, as openSettings does: hub, then settings, then the given
     * settings screen.
     */
    private fun MainActivity.tapAndIdle(id: Int) = apply {
        tap(id)
        idle(2)
    }

    private fun openSettings(screen: Int) = openProfile().tapAndIdle(R.id.btnProfileSettings).tapAndIdle(screen)

    /**
     * single throws unless exactly one user has id 1, so every caller reads that one record.
     */
    private fun runner(): JsonObject =
        JsonParser.parseString(backend.json("users")).asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == 1 }

    @Test
    fun theHubShowsTheNameAndEachButtonOpensItsScreen() {
        val activity = openProfile()
        idleUntil { activity.findViewById<TextView>(R.id.tvProfileName).text.isNotEmpty() }
        val name = activity.findViewById<TextView>(R.id.tvProfileName).text.toString()
        // Each button's destination class is recorded, then the back stack is popped and idled so
        // the next button is tapped from the hub again. The list order matches the expected
        // classes below.
        val opened = listOf(R.id.btnProfileSettings, R.id.btnProfileChallenges, R.id.btnProfileRuns, R.id.btnProfileTrainingsPlan,
            R.id.btnProfileAchievements, R.id.btnProfileFavorite).map { button ->
            activity.tapAndIdle(button)
            shownFragment(activity)!!.javaClass.also {
                activity.navController.popBackStack()
                idle()
            }
        }

        assertEquals("Демо", name)
        assertEquals(listOf(ProfileSettingsFragment::class.java, ChallengeListFragment::class.java, RunHistoryFragment::class.java,
            TrainingPlanFragment::class.java, AchievementFragment::class.java, FavoriteFragment::class.java), opened)
    }

    @Test
    fun aPhotoIsUploadedThenRemoved() {
        val activity = openProfile().tapAndIdle(R.id.btnProfileSettings)
        // A real 40x30 JPEG in the cache dir gives the picker result a file URI the app can read
        // and upload.
        val photo = File(app.cacheDir, "photo.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        activity.tapAndIdle(R.id.ivProfileSettingsPhoto)
        activity.shown<ProfilePictureDialog>().tap(R.id.tvDialogProfilePictureUploadNew)
        idle()
        // The upload choice starts an activity for a result. Feeding its intent back with
        // RESULT_OK and the file URI acts as the system picker's answer.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idleUntil { backend.requests().contains("PUT v1/apps/users/pictures") }
        // Read before the removal, because afterwards the backend's picture is JSON null, which
        // the last assertions check.
        val uploaded = runner()["picture"]
        activity.tapAndIdle(R.id.ivProfileSettingsPhoto)
        activity.shown<ProfilePictureDialog>().tap(R.id.tvDialogProfilePictureRemove)
        idleUntil { backend.requests().contains("DELETE v1/apps/users/pictures") }

        // The backend is expected to store uploads under its own url, with a file name starting
        // with upload-.
        assertTrue(uploaded.toString(), uploaded.asString.startsWith(backend.url() + "files/upload-"))
        assertTrue(runner()["picture"].isJsonNull)
        assertTrue(backend.requests().containsAll(listOf("PUT v1/apps/users/pictures", "DELETE v1/apps/users/pictures")))
    }

    @Test
    fun aNewNameAndEmailReachTheBackendAfterTheCode() {
        val activity = openSettings(R.id.btnProfileSettingsMainInfo)
        idleUntil { activity.findViewById<EditText>(R.id.etProfileMainInfoSettingsEmail).text.isNotEmpty() }
        activity.type(R.id.etProfileMainInfoSettingsName, "Новый Бегун")
        activity.type(R.id.etProfileMainInfoSettingsEmail, "new.runner@example.com")
        activity.tapAndIdle(R.id.btnProfileMainInfoSettingsSave)
        // Saving a changed email starts the confirm screen for a result. That screen is launched
        // by hand with the same intent, and its result code and intent are later handed back to
        // the settings activity.
        val request = shadowOf(activity).nextStartedActivityForResult
        val confirm = launch(ProfileEmailChangeConfirmActivity::class.java, request.intent)
        // The backend records the last code issued for the address; the test waits for it before
        // typing it into the confirm screen.
        idleUntil { backend.lastCode("new.runner@example.com") != null }
        confirm.type(R.id.cvEmailChangeVerificationCode, backend.lastCode("new.runner@example.com"))
        confirm.tap(R.id.btnChangeEmailConfirm)
        shadowOf(activity).receiveResult(request.intent, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)
        // Waits for the new email to reach the backend record before both fields are read back.
        idleUntil { runner()["email"].asString == "new.runner@example.com" }

        assertEquals(listOf("Новый Бегун", "new.runner@example.com"), listOf("name", "email").map { runner()[it].asString })
    }

    @Test
    fun mainInfoThatCannotBeLoadedShowsTheError() {
        val activity = openProfile().tapAndIdle(R.id.btnProfileSettings)
        // The snackbar listener is set before going offline, so a message shown and dismissed
        // within one idle step is still recorded.
        val messages = snackbars(activity)
        backend.setReachable(false)
        activity.tap(R.id.btnProfileSettingsMainInfo)
        val offline = app.getString(R.string.app_error_no_internet)

        assertTrue(idleUntil { offline in messages })
    }

    @Test
    fun changedIndicatorsSexAndLifestyleAreSavedAndStayOnReopening() {
        val activity = openSettings(R.id.btnProfileSettingsPhysicalIndicators)
        idleUntil { activity.findViewById<TextView>(R.id.tvProfilePhysicalIndicatorsSettingsAge).text.isNotEmpty() }
        activity.tapAndIdle(R.id.tvProfilePhysicalIndicatorsSettingsAge)
        activity.shown<IndicatorDialog>().apply { requireView().findViewById<EditText>(R.id.etDialogIndicatorsCurrentValue).setText("31") }
            .tap(R.id.btnDialogIndicatorsSave)
        activity.tap(R.id.chipPhysicalIndicatorsSettingsFemale)
        activity.tap(R.id.chipPhysicalIndicatorsSettingsActive)
        activity.tapAndIdle(R.id.btnProfilePhysicalIndicatorsSettingsSave)
        // Waits on the age, then takes the whole record once, so all five fields below come from
        // the same read.
        idleUntil { runner()["age"].asInt == 31 }
        val saved = runner()
        idleUntil { shownFragment(activity) is ProfileSettingsFragment }
        activity.tapAndIdle(R.id.btnProfileSettingsPhysicalIndicators)
        // The screen is left and opened again before reading, so the age text and chips show what
        // the screen loads anew rather than the form left behind.
        idleUntil { activity.findViewById<TextView>(R.id.tvProfilePhysicalIndicatorsSettingsAge).text.isNotEmpty() }

        // Weight and height are left untouched by the test, so only age, gender and lifestyle are
        // expected to differ from the seed.
        assertEquals(listOf(31, 70, 180, 2, 3), listOf("age", "weight", "height", "gender", "lifestyle").map { saved[it].asInt })
        assertEquals(listOf("31 лет", "true", "true"), listOf(activity.findViewById<TextView>(R.id.tvProfilePhysicalIndicatorsSettingsAge).text,
            activity.findViewById<Chip>(R.id.chipPhysicalIndicatorsSettingsFemale).isChecked,
            activity.findViewById<Chip>(R.id.chipPhysicalIndicatorsSettingsActive).isChecked).map { it.toString() })
    }

    @Test
    fun theNewPasswordLogsIn() {
        val activity = openSettings(R.id.btnProfileSettingsSecurity)
        // Captured before typing: the change button must start disabled while the form is empty.
        val untouchedFormCanBeSent = activity.findViewById<View>(R.id.btnProfileSecuritySettingsChange).isEnabled
        activity.type(R.id.etProfileSecuritySettingsPassword, "Password1")
        activity.type(R.id.etProfileSecuritySettingsNewPassword, "Password2")
        activity.type(R.id.etProfileSecuritySettingsNewPasswordDuplicate, "Password2")
        activity.tapAndIdle(R.id.btnProfileSecuritySettingsChange)
        idleUntil { backend.requests().contains("PUT v1/apps/users/passwords") }
        // A fresh login screen signs in with the new password. It only counts as accepted if the
        // app goes on to start MainActivity.
        launch(AuthActivity::class.java).apply {
            type(R.id.etLoginEmail, "runner@example.com")
            type(R.id.etLoginPassword, "Password2")
            tap(R.id.btnLoginEmail)
        }
        idleUntilStarted()

        assertFalse(untouchedFormCanBeSent)
        assertEquals(MainActivity::class.java.name, launchStarted()!!.javaClass.name)
    }

    @Test
    fun afterLogoutTheLoginScreenOpensAndTheTokensAreGone() {
        val activity = openProfile()
        // On the host's small screen the rows scroll until logout shows whole, above the bottom bar.
        val logout = activity.findViewById<View>(R.id.btnProfileLogout)
        // With immediate set to true, the parents scroll at once, so a single idle is enough
        // before the visible rect is measured.
        logout.requestRectangleOnScreen(Rect(0, 0, logout.width, logout.height), true)
        idle()
        val shown = Rect().also { logout.getGlobalVisibleRect(it) }
        val bar = Rect().also { activity.binding.navigationView.getGlobalVisibleRect(it) }
        // Full visibility is judged by the visible height equalling another hub row's height, and
        // by the button's bottom not passing the bottom bar's top.
        assertEquals(activity.findViewById<View>(R.id.btnProfileChallenges).height, shown.height())
        assertTrue("$shown above $bar", shown.bottom <= bar.top)
        activity.tapAndIdle(R.id.btnProfileLogout)
        idleUntilStarted()
        // Logout starts the login screen through the application. Its intent is taken from the
        // started-activity queue and resolved to the activity class it would open.
        val exit = shadowOf(app).nextStartedActivity

        assertTrue(backend.requests().contains("DELETE v1/apps/users/tokens"))
        // The stored access token must be cleared locally too, not only deleted on the backend.
        assertNull(app.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE).getString("accessToken", null))
        assertTrue(activity.isFinishing)
        assertEquals(AuthActivity::class.java.name, app.packageManager.resolveActivity(exit, 0)!!.activityInfo.name)
    }
}
