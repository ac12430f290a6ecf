/*
 * Registration checks through RegistrationActivity: fillForm enters name, email and password,
 * ticks the policy box and submits. A taken email shows the conflict. A free one brings up
 * PreUsingDialog, where the user finishes at once or first fills age, weight, height and gender,
 * then confirms the emailed code and lands on MainActivity. registered returns the one user in the
 * backend's JSON whose email matches exactly.
 */
package ru.melrano.auth

import android.content.Context
import android.widget.CheckBox
import android.widget.EditText
import com.google.gson.JsonParser
import features.auth.flow.dialog.EmployeeDialog
import features.auth.flow.dialog.PreUsingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.registration.RegistrationActivity
import ru.melrano.auth.registration.RegistrationPhysicalIndicatorsFragment
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity
import ui.dialog.IndicatorDialog
import java.util.Locale

class RegistrationTest : AppTest() {
    private fun fillForm(email: String) = launch(RegistrationActivity::class.java).apply {
        type(R.id.etRegistrationName, "New Runner")
        type(R.id.etRegistrationEmail, email)
        type(R.id.etRegistrationPassword, "Password1")
        findViewById<CheckBox>(R.id.cbRegistrationPolitics).isChecked = true
        tap(R.id.btnRegistration)
    }

    private fun registered(email: String) =
        JsonParser.parseString(backend.json("users")).asJsonArray.map { it.asJsonObject }.single { it["email"].asString == email }

    /** Fills the form, finishes without the physical indicators and confirms the emailed code, until main opens. */
    private fun registerWithoutIndicators(email: String) {
        val activity = fillForm(email)
        // The dialog follows an asynchronous email check, so the test waits for it rather than
        // idling a fixed time.
        idleUntil { fragments(activity.supportFragmentManager).any { it is PreUsingDialog } }
        activity.shown<PreUsingDialog>().tap(R.id.btnDialogPreUsingFinishRegistration)
        returnEmailedCode(activity, email)
        idleUntilStarted()
    }

    @Test
    fun aTakenEmailShowsTheConflict() {
        val activity = fillForm("runner@example.com")

        assertTrue(idleUntil { screenText(activity.window.decorView).contains("Такой пользователь уже существует") })
    }

    @Test
    fun aFreeEmailIsConfirmedByCodeThenRegisteredAndMainOpens() {
        registerWithoutIndicators("new@example.com")

        assertEquals("New Runner", registered("new@example.com")["name"].asString)
        // GET users is the taken-email check, POST codes sends the code and POST users creates the
        // account; other requests may come in between.
        assertTrue(backend.requests().containsAll(listOf("GET v1/apps/users", "POST v1/apps/users/codes", "POST v1/apps/users", "GET v1/apps/users/me")))
        assertNotNull(app.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE).getString("accessToken", null))
        assertEquals(MainActivity::class.java.name, launchStarted()!!.javaClass.name)
    }

    @Test
    fun onATurkishDeviceAnEmailWithACapitalIIsRegisteredAsTyped() {
        Locale.setDefault(Locale("tr", "TR"))
        registerWithoutIndicators("Irina@example.com")

        assertEquals("New Runner", registered("irina@example.com")["name"].asString)
    }

    @Test
    fun physicalIndicatorsGoWithTheRegistration() {
        val activity = fillForm("fit@example.com")
        idleUntil { fragments(activity.supportFragmentManager).any { it is PreUsingDialog } }
        activity.shown<PreUsingDialog>().tap(R.id.btnDialogPreUsingFillData)
        idle()
        val indicators = activity.shown<RegistrationPhysicalIndicatorsFragment>()
        // Each field opens an IndicatorDialog; its value is typed and saved, and the loop moves to
        // the next field.
        mapOf(R.id.tvRegistrationPhysicalIndicatorsAge to "30", R.id.tvRegistrationPhysicalIndicatorsWeight to "70",
            R.id.tvRegistrationPhysicalIndicatorsHeight to "180").forEach { (field, value) ->
            indicators.tap(field)
            idle()
            activity.shown<IndicatorDialog>().apply {
                // A number beyond the Int range, typed first, is not taken.
                requireView().findViewById<EditText>(R.id.etDialogIndicatorsCurrentValue).setText("12345678901")
                // The valid value replaces the overflowing one, and it is the value checked at the
                // end.
                requireView().findViewById<EditText>(R.id.etDialogIndicatorsCurrentValue).setText(value)
            }
                .tap(R.id.btnDialogIndicatorsSave)
        }
        // The female chip is where the stored gender 2 checked below comes from.
        activity.tap(R.id.chipRegistrationPhysicalIndicatorsFemale)
        activity.tap(R.id.btnRegistrationPhysicalIndicators)
        idle()
        // Answering no here moves registration on to the emailed code.
        activity.shown<EmployeeDialog>().tap(R.id.btnDialogSberEmployeeNo)
        returnEmailedCode(activity, "fit@example.com")
        idleUntilStarted()

        val user = registered("fit@example.com")
        // The stored values are JSON integers, so the typed strings were parsed before
        // registration.
        assertEquals(listOf(30, 70, 180, 2), listOf("age", "weight", "height", "gender").map { user[it].asInt })
        assertEquals(MainActivity::class.java.name, launchStarted()!!.javaClass.name)
    }
}
