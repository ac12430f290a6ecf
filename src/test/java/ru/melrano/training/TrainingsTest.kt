/*
 * Covers the trainings tab: the listed rows, search narrowing, opening a row's video player and
 * toggling the favourite heart. openTrainings switches the bottom bar to trainings and waits for
 * rows. openRow clicks the row whose texts contain the name, launches the activity the app started
 * and waits for the video title. Callers therefore get a VideoActivity ready to inspect.
 */
package ru.melrano.training

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.logIn
import ru.melrano.auth.tap
import ru.melrano.auth.type
import ru.melrano.core.adapter.VideoPreviewAdapter
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity
import ru.melrano.video.VideoActivity

class TrainingsTest : AppTest() {
    private fun openTrainings(): MainActivity = logIn().also {
        it.binding.navigationView.selectedItemId = R.id.nav_training
        idleUntil { listed(it).isNotEmpty() }
    }

    /**
     * Yields each row's texts in order; a clickable image in a row appears as its class name.
     */
    private fun listed(activity: MainActivity) = screenText(activity.findViewById<View>(R.id.rvTrainings))

    private fun openRow(activity: MainActivity, name: String): VideoActivity {
        val list = activity.findViewById<RecyclerView>(R.id.rvTrainings)
        (0 until list.childCount).map { list.getChildAt(it) }.first { screenText(it).contains(name) }.performClick()
        idle(1)
        return (launchStarted() as VideoActivity).also { video -> idleUntil { video.binding.tvVideoDetailVideoName.text.isNotEmpty() } }
    }

    @Test
    fun aSearchNarrowsTheTrainingsAndARowPlaysItsVideo() {
        val activity = openTrainings()
        // The user's favourite (the seed's training 3) carries its heart badge.
        assertEquals(listOf("Разминка перед пробежкой", "Растяжка после пробежки", "AppCompatImageView", "Укрепление мышц кора"), listed(activity))
        assertTrue((activity.findViewById<RecyclerView>(R.id.rvTrainings).adapter as VideoPreviewAdapter).hasHeaderLayout())

        activity.type(R.id.etTrainingsVideoSearch, "растяж")
        // The lower-case fragment is expected to match the capitalised title and leave exactly one
        // row.
        idleUntil { listed(activity).size == 1 }
        assertEquals(listOf("Растяжка после пробежки"), listed(activity))

        val video = openRow(activity, "Растяжка после пробежки")
        idleUntil { video.player?.playbackState == Player.STATE_READY }
        assertTrue(screenText(video.window.decorView).containsAll(listOf("Тренировка", "Растяжка после пробежки")))
        assertEquals(Player.STATE_READY, video.player!!.playbackState)
        // The stretching row is expected to play the backend's training_2 file at the backend's
        // own url.
        assertEquals("${backend.url()}files/training_2.wav", video.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
    }

    @Test
    fun theHeartAddsATrainingToFavouritesAndRemovesIt() {
        val video = openRow(openTrainings(), "Разминка перед пробежкой")
        val messages = snackbars(video)

        // The same heart is tapped twice. Each tap's snackbar must appear before the next tap, and
        // the backend must then show a POST followed by a DELETE for training 1.
        for (message in listOf("Добавлено в избранное", "Удалено из избранного")) {
            video.tap(R.id.btnAction)
            assertTrue(idleUntil { message in messages })
        }
        assertEquals(listOf("POST v1/apps/trainings/1/favorites", "DELETE v1/apps/trainings/1/favorites"),
            backend.requests().filter { it.endsWith("/favorites") })
    }
}
