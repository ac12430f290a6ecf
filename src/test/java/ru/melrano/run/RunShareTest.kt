/*
 * Shares a finished run's route image. Tapping the summary's action button starts a chooser that
 * wraps an ACTION_SEND intent whose stream extra is an image URI. The test opens that URI through
 * the content resolver and decodes it, so a real bitmap must be behind it. It also checks that the
 * map image was requested and the share was recorded.
 */
package ru.melrano.run

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.tap
import ru.melrano.green_marathon.R

class RunShareTest : AppTest() {
    @Test
    fun sharingARunOpensTheChooserWithTheRouteImage() {
        // The older of the two free runs of the seed, with a route of three points.
        val summary = openRunSummary(openRunTab(), 1)

        summary.tap(R.id.btnAction)
        idleUntilStarted()

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // decodeStream returns null for data it cannot decode, so a non-image fails at the width
        // check below.
        val bitmap = app.contentResolver.openInputStream(image)!!.use { BitmapFactory.decodeStream(it) }
        assertTrue(bitmap.width > 0)
        // The share is counted after the chooser opens.
        idleUntil { backend.requests().contains("POST v1/apps/users/shares") }
        assertTrue(backend.requests().containsAll(listOf("GET staticmap", "POST v1/apps/users/shares")))
    }
}
