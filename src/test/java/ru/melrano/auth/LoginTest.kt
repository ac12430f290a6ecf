/*
 * Login checks through AuthActivity: login fills email and password, taps the button and idles for
 * the given seconds. A good login stores the access token and the user row and opens MainActivity.
 * A wrong password shows the error and opens nothing. A malformed email is refused before any
 * request.
 */
package ru.melrano.auth

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.data.room.Database
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity

class LoginTest : AppTest() {
    private fun login(email: String, password: String, seconds: Long = 3) = launch(AuthActivity::class.java).apply {
        type(R.id.etLoginEmail, email)
        type(R.id.etLoginPassword, password)
        tap(R.id.btnLoginEmail)
        idle(seconds)
    }

    @Test
    fun logsInStoresTheSessionAndTheUserAndOpensMain() {
        // seconds = 0 leaves the waiting to idleUntilStarted. The capital letter typed here must
        // come out lowercase in the stored row.
        login("Runner@example.com", "Password1", seconds = 0)
        idleUntilStarted()

        // Exactly these two requests in this order, login then profile fetch; any retry or extra
        // call fails the check.
        assertEquals(listOf("POST v1/apps/users/login", "GET v1/apps/users/me"), backend.requests())
        assertNotNull(app.getSharedPreferences("TOKEN_STORAGE", Context.MODE_PRIVATE).getString("accessToken", null))
        // Reads the app's Room database with plain SQL, independent of its DAOs.
        Database.getInstance(app).openHelper.readableDatabase.query("SELECT email FROM UserEntity").use {
            assertTrue(it.moveToFirst())
            assertEquals("runner@example.com", it.getString(0))
        }
        assertEquals(MainActivity::class.java.name, launchStarted()!!.javaClass.name)
    }

    @Test
    fun aWrongPasswordShowsTheLoginError() {
        val activity = login("runner@example.com", "Password2", seconds = 0)

        assertTrue(idleUntil { screenText(activity.window.decorView).contains("Пользователь не найден") })
        assertNull(launchStarted())
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeAnyCall() {
        val activity = login("runner@", "Password1")

        assertEquals("Некорректный email", activity.findViewById<TextInputLayout>(R.id.tilLoginEmail).error)
        assertEquals(emptyList<String>(), backend.requests())
    }
}
