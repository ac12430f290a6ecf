/*
 * Takes one photo through a challenge's run tab: it is added from the gallery, shared and deleted.
 * Each step is checked against the backend's stored participation for challenge 2. The photo is a
 * small JPEG written to the cache directory and handed back as the gallery's result. The slot row
 * is looked up once and reused, so the first slot stays the one under test.
 */
package ru.melrano.challenge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.challenge.info.ChallengeRunFragment
import app.dialog.RunImageDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.melrano.AppTest
import ru.melrano.auth.shown
import ru.melrano.auth.tap
import ru.melrano.challenge.details.view.ChallengeDetailsFragment
import ru.melrano.green_marathon.R
import java.io.File

class ChallengePhotosTest : AppTest() {
    @Test
    fun aPhotoIsAddedSharedAndRemoved() {
        val activity = openChallenges()
        openTab(openChallenge(activity, 2) as ChallengeDetailsFragment, 2)
        val slots = activity.shown<ChallengeRunFragment>().requireView().findViewById<ViewGroup>(R.id.vgRunImageSet)
        // A real 40 by 30 JPEG file, so the app can read and decode the picked content.
        val photo = File(app.cacheDir, "picked.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        // An empty slot opens a choice dialog; its item 0 asks for the gallery with
        // ACTION_GET_CONTENT, for a result.
        slots.getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idleUntil { participation(2)!!.getAsJsonArray("photos").size() == 1 }
        assertEquals(1, participation(2)!!.getAsJsonArray("photos").size())

        idleUntil { (slots.getChildAt(0) as ImageView).imageTintList == null } // the slot shows the uploaded photo
        // A filled slot now opens RunImageDialog instead of the choice dialog.
        slots.getChildAt(0).performClick()
        idle(1)
        activity.shown<RunImageDialog>().tap(R.id.btnRunKeepImage)
        // The share chooser is started from the application, so it is polled on the application's
        // queue; shared() then takes it off and unwraps the inner intent.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        assertEquals("image/jpeg", shared().type)

        slots.getChildAt(0).performClick()
        idle(1)
        // The delete button in the same dialog removes the photo, which the backend's empty photos
        // array confirms.
        activity.shown<RunImageDialog>().tap(R.id.btnRunDeleteImage)
        idleUntil { participation(2)!!.getAsJsonArray("photos").size() == 0 }
        assertEquals(0, participation(2)!!.getAsJsonArray("photos").size())
    }
}
