/*
 * Logs in, opens the favourites screen from the profile, and checks the trainings tab and then the
 * second tab, which lists favourite recipes. It then opens a favourite recipe and checks that,
 * with no video to play, the video screen hides the player and shows the photo fetched from
 * files/recipe_2_photo.png.
 */
package ru.melrano.training

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.melrano.AppTest
import ru.melrano.auth.logInAndOpenFromProfile
import ru.melrano.green_marathon.R
import ru.melrano.video.VideoActivity

class FavoriteTest : AppTest() {
    @Test
    fun eachTabListsTheUsersFavouritesAndARecipeWithNoVideoShowsItsPhoto() {
        val activity = logInAndOpenFromProfile(R.id.btnProfileFavorite)
        val trainings = activity.findViewById<View>(R.id.rvFavoriteTraining)
        idleUntil { screenText(trainings).isNotEmpty() }
        assertTrue(screenText(trainings).contains("Укрепление мышц кора"))

        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // The recipes list is looked up inside the wait because it may not exist until the second
        // tab is built; a missing view counts as not ready.
        idleUntil { activity.findViewById<RecyclerView?>(R.id.rvFavoriteRecipes)?.let { screenText(it).isNotEmpty() } == true }
        val recipes = activity.findViewById<RecyclerView>(R.id.rvFavoriteRecipes)
        assertTrue(screenText(recipes).contains("Зелёный смузи"))

        recipes.getChildAt(0).performClick()
        idle(1)
        val video = launchStarted() as VideoActivity
        // Waits for both the drawable and the logged photo request, so the assertions below do not
        // race the image load.
        idleUntil { video.binding.ivVideoDetail.drawable != null && backend.requests().contains("GET files/recipe_2_photo.png") }
        assertTrue(screenText(video.window.decorView).containsAll(listOf("Рецепты", "Зелёный смузи", "MaterialTextView[Шпинат, банан и яблоко.]")))
        assertEquals(View.GONE, video.binding.playerVideoDetail.visibility)
        assertTrue(video.binding.ivVideoDetail.isShown)
        assertNotNull(video.binding.ivVideoDetail.drawable)
        assertTrue(backend.requests().contains("GET files/recipe_2_photo.png"))
    }
}
