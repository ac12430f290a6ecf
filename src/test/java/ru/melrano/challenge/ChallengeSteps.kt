/*
 * Steps shared by the challenge suites, all built on logIn. They open the challenges tab, open a
 * challenge by id from its list and pick a details tab. They also read what the backend holds and
 * what the app shared. Rows are found by item id, so the list relies on stable ids equal to
 * challenge ids.
 */
package ru.melrano.challenge

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.logIn
import ru.melrano.challenge.details.view.ChallengeDetailsFragment
import ru.melrano.challenge.list.view.ChallengeListFragment
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity

/** Logs in and opens the challenges tab. */
internal fun AppTest.openChallenges(): MainActivity = logIn().apply {
    // Selecting the bottom navigation item switches the shown fragment to the challenge list.
    binding.navigationView.selectedItemId = R.id.nav_challenge
    idle(3)
}

/** Taps the row of a challenge in the shown list, and returns the screen it opens. */
internal fun AppTest.openChallenge(activity: MainActivity, id: Int) = (shownFragment(activity) as ChallengeListFragment).requireView()
    .findViewById<RecyclerView>(R.id.rvChallengeList).also { list -> idleUntil { list.findViewHolderForItemId(id.toLong()) != null } }
    .findViewHolderForItemId(id.toLong())!!.itemView.performClick()
    .also { idle(3) }.let { shownFragment(activity)!! }

/** Selects a tab of the challenge details: 0 general, 1 dates, then the run map and progress. */
internal fun AppTest.openTab(details: ChallengeDetailsFragment, position: Int) {
    // Tabs are added after the data loads, and getTabAt returns null for a position not yet there,
    // so the position is awaited first.
    idleUntil { details.binding.tabLayout.tabCount > position }
    details.binding.tabLayout.getTabAt(position)!!.select()
    idle(2)
}

/** What the backend holds of the seed runner's participation in a challenge; null when not registered. */
internal fun AppTest.participation(id: Int): JsonObject? =
    JsonParser.parseString(backend.json("users")).asJsonArray[0].asJsonObject.getAsJsonObject("progress")?.getAsJsonObject("$id")

/** What the app hands to the share chooser it started last. */
@Suppress("DEPRECATION")
internal fun AppTest.shared(): Intent = shadowOf(app).nextStartedActivity.let {
    // Takes the application's next started activity, which must be the chooser; the wrapped intent
    // is what the chosen app receives.
    assertEquals(Intent.ACTION_CHOOSER, it.action)
    it.getParcelableExtra(Intent.EXTRA_INTENT)!!
}
