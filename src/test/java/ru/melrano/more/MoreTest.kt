/*
 * Drives the "more" tab end to end: openMore logs in and switches the bottom navigation to that
 * tab, and openPanel taps one of its four panels. Each test then checks what that panel's screen
 * shows or sends, through the shown fragment, views found by id, started intents, and the
 * backend's request log and stored JSON. Both helpers use apply and return the same MainActivity,
 * so calls can be chained. Idling after each step lets navigation and loading settle before the
 * next read.
 */
package ru.melrano.more

import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.melrano.AppTest
import ru.melrano.auth.logIn
import ru.melrano.auth.tap
import ru.melrano.auth.type
import ru.melrano.green_marathon.R
import ru.melrano.main.MainActivity
import ru.melrano.more.cities.CitiesFragment
import ru.melrano.more.cities.OfflineRegistrationFragment
import ru.melrano.more.recipes.RecipesFragment
import ru.melrano.more.special_offers.SpecialOffersFragment
import ru.melrano.more.support.categories.SupportCategoryFragment
import ru.melrano.more.support.question.SupportQuestionFragment

class MoreTest : AppTest() {
    /**
     * Setting the selected item by id goes through the bottom navigation's own listener, as a tap
     * would, so the tab's graph is navigated to.
     */
    private fun openMore(): MainActivity = logIn().apply {
        binding.navigationView.selectedItemId = R.id.nav_more_graph
        idle()
    }

    private fun MainActivity.openPanel(panel: Int) = apply {
        tap(panel)
        idle(2)
    }

    @Test
    fun eachPanelOpensItsScreen() {
        val activity = openMore()
        // Each panel is opened and the class of the shown fragment is recorded. The back stack is
        // then popped so the next panel is tapped from the more tab again; without the pop, the
        // next tap would look for its panel on the previous panel's screen.
        val opened = listOf(R.id.panelOne, R.id.panelTwo, R.id.panelThree, R.id.panelFour).map { panel ->
            activity.openPanel(panel)
            shownFragment(activity)!!.javaClass.also {
                activity.navController.popBackStack()
                idle()
            }
        }

        // The expected classes follow the panel order in the list above: panel one opens cities,
        // two recipes, three special offers and four support categories.
        assertEquals(listOf(CitiesFragment::class.java, RecipesFragment::class.java, SpecialOffersFragment::class.java,
            SupportCategoryFragment::class.java), opened)
    }

    @Test
    fun theFirstCityOpensTheBrowserAndTheOthersTheirRegistration() {
        val activity = openMore().openPanel(R.id.panelOne)
        activity.tap(R.id.firstText)
        // The browser intent is read between the two taps, because nextStartedActivity removes the
        // intent it returns from Robolectric's queue.
        val browser = shadowOf(app).nextStartedActivity
        activity.tap(R.id.secondText)
        idle()

        assertEquals(Intent.ACTION_VIEW to "https://reg.race-signup.example/", browser.action to browser.dataString)
        assertTrue(shownFragment(activity) is OfflineRegistrationFragment)
        // The second city starts no activity. It shows OfflineRegistrationFragment instead, and
        // the address last loaded into its WebView is compared.
        assertEquals("https://race-signup-develop.example/registration?id=3",
            shadowOf(activity.findViewById<WebView>(R.id.web)).lastLoadedUrl)
    }

    @Test
    fun aRecipeSearchNarrowsTheList() {
        val activity = openMore().openPanel(R.id.panelTwo)
        // Reads the recipe rows' text and drops the entries that read AppCompatImageView, so only
        // the recipe names are left.
        val names = { screenText(activity.findViewById(R.id.rvRecipes)).filterNot { it == "AppCompatImageView" } }
        // Waits for the list to load before the unfiltered names are captured; reading earlier
        // would give an empty list.
        idleUntil { names().isNotEmpty() }
        val all = names()
        activity.type(R.id.etRecipesVideoSearch, "смузи")
        // The search narrows the list some time after typing, so the test waits until exactly the
        // one matching recipe remains.
        idleUntil { names() == listOf("Зелёный смузи") }

        assertEquals(listOf("Овсянка с ягодами", "Зелёный смузи", "Курица с рисом"), all)
        assertEquals(listOf("Зелёный смузи"), names())
    }

    @Test
    fun theOffersAreListedAndOneOpens() {
        val activity = openMore().openPanel(R.id.panelThree)
        val list = activity.findViewById<RecyclerView>(R.id.rvSpecialOffers)
        // Position 1 is the second offer, so a holder there means both rows have been loaded and
        // laid out before one is clicked.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(2, list.adapter!!.itemCount)
        // The offer opens as a started activity whose data is the offer's page, built from the
        // test backend's own url.
        assertEquals(backend.url() + "files/promotion_2.html", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun theFaqSearchNarrowsAndClearingRestores() {
        val activity = openMore().openPanel(R.id.panelFour)
        val list = activity.findViewById<RecyclerView>(R.id.rvSupportCategory)
        val all = list.adapter!!.itemCount
        activity.type(R.id.etHeaderSupportCategorySearch, "офлайн")
        idle()
        val found = list.adapter!!.itemCount
        // Typing an empty string clears the search, and the full list must come back.
        activity.type(R.id.etHeaderSupportCategorySearch, "")
        idle()

        // The filtered count must be at least one and below the full count. With 10 entries, any
        // count from 1 to 9 passes, while 0 or 10 fails.
        assertTrue("$found of $all", found in 1 until all)
        assertEquals(all, list.adapter!!.itemCount)
    }

    /**
     * Opens the support question form from the FAQ header. The two question tests start from it.
     */
    private fun openQuestion() = openMore().openPanel(R.id.panelFour).apply {
        tap(R.id.btnHeaderSupportCategoryQuestion)
        idle(2)
        assertTrue(shownFragment(this) is SupportQuestionFragment)
        // The runner's e-mail, once known, hides the e-mail field the send button checks.
        idleUntil { findViewById<View>(R.id.tilSupportQuestionEmail).visibility == View.GONE }
    }

    @Test
    fun aQuestionReachesTheBackend() {
        val activity = openQuestion()
        activity.type(R.id.etSupportQuestionTheme, "Пробежка")
        activity.type(R.id.etSupportQuestionProblem, "Не сохраняется пробежка")
        activity.tap(R.id.btnSupportQuestionSend)
        idleUntil { backend.requests().contains("POST v1/apps/feedbacks") }

        val sent = JsonParser.parseString(backend.json("feedbacks")).asJsonArray.single().asJsonObject
        assertEquals(listOf("runner@example.com", "Пробежка", "Не сохраняется пробежка"),
            listOf("email", "subject", "message").map { sent[it].asString })
    }

    @Test
    fun aQuestionWithoutASubjectIsNotSent() {
        val activity = openQuestion()
        val send = activity.findViewById<View>(R.id.btnSupportQuestionSend)
        val untouched = send.isEnabled
        activity.type(R.id.etSupportQuestionProblem, "Не сохраняется пробежка")

        assertEquals(listOf(false, false), listOf(untouched, send.isEnabled))
    }
}
