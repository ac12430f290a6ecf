/*
 * Supplies the tab titles for a TabLayoutMediator: position 0 gets the favorite-trainings text,
 * position 1 the favorite-recipes text, and any other position gets null text.
 */
package favorite

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.melrano.favorite.FavoriteFragment
import ru.melrano.green_marathon.R

internal class FavoriteTabConfigurator(private val fragment: FavoriteFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        FavoriteFragment.INITIAL_INDEX.run {
            // Titles are read through the owning fragment's getString, so tabs must be configured
            // while that fragment is attached.
            tab.setText(
                when (position) {
                    0 -> fragment.getString(R.string.favorite_trainings_title)
                    1 -> fragment.getString(R.string.favorite_recipes_title)
                    else -> null
                }
            )
        }
    }
}
