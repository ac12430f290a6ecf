/*
 * Password reset end to end: the email step requests a code, and returnEmailedCode brings the
 * emailed code back to the activity. The new password is typed twice, and the reset ends on
 * MainActivity after the user is fetched. The backend's stored user must then hold the new
 * password.
 */
package ru.melrano.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.forgot_password.ForgotPasswordActivity
import ru.melrano.auth.forgot_password.ForgotPasswordFragment
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity

class ForgotPasswordTest : AppTest() {
    @Test
    fun theEmailedCodeSetsANewPasswordAndOpensMain() {
        val activity = launch(ForgotPasswordActivity::class.java)
        activity.type(R.id.etForgotPasswordEmail, "runner@example.com")
        activity.tap(R.id.btnForgotPasswordEmailSendLetter)
        returnEmailedCode(activity, "runner@example.com")
        activity.shown<ForgotPasswordFragment>()
        activity.type(R.id.etForgotPasswordNewPassword, "Password7")
        activity.type(R.id.etForgotPassRepeatNewPassword, "Password7")
        activity.tap(R.id.btnForgotPasswordSendLetter)
        idleUntilStarted()

        assertTrue(backend.requests().containsAll(listOf("POST v1/apps/users/codes", "PUT v1/apps/users/passwords/restore", "GET v1/apps/users/me")))
        assertEquals(MainActivity::class.java.name, launchStarted()!!.javaClass.name)
        // The match is on the stored JSON text, so email directly followed by password is part of
        // the check.
        assertTrue(backend.json("users").contains("\"email\":\"runner@example.com\",\"password\":\"Password7\""))
    }
}
