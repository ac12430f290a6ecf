/*
 * Backs a ViewPager2 with two pages and builds a new fragment on each createFragment call: index 0
 * makes FavoriteTrainingFragment, index 1 makes RecipesTabFragment.
 */
package favorite.adapter

import androidx.viewpager2.adapter.FragmentStateAdapter
import favorite.recipes.RecipesTabFragment
import app.favorite.training.FavoriteTrainingFragment
import androidx.fragment.app.Fragment

internal class FavoritePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val fragmentFactories: Map<Int, () -> Fragment> = mapOf(
        0 to { FavoriteTrainingFragment() },
        1 to { RecipesTabFragment() }
    )

    override fun getItemCount() = fragmentFactories.size

    /**
     * An index missing from the map throws IndexOutOfBoundsException.
     */
    override fun createFragment(i: Int): Fragment = fragmentFactories[i]?.invoke() ?: throw IndexOutOfBoundsException()
}
