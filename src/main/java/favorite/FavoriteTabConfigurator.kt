package favorite

import com.google.android.material.tabs.TabLayout
import f.h.a.f.b0.c
import ru.melrano.favorite.FavoriteFragment
import ru.melrano.green_marathon.R

/**
 * Tab titles follow the pager order: position 0 is trainings and 1 is recipes. Any other position
 * gets a null title.
 */
internal class FavoriteTabConfigurator(private val fragment: FavoriteFragment) : c.b {
    override fun a(tab: TabLayout.g, position: Int) {
        FavoriteFragment.INITIAL_INDEX.run {
            tab.a(
                when (position) {
                    0 -> fragment.E(R.string.favorite_trainings_title)
                    1 -> fragment.E(R.string.favorite_recipes_title)
                    else -> null
                }
            )
        }
    }
}
