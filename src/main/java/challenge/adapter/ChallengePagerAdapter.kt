/*
 * Supplies ViewPager2 with one fragment per ChallengeItem, with the fragment type chosen by the
 * item's subtype. Assigning items runs a DiffUtil pass against the previous list and sends the
 * changes to the adapter. Stable ids per item kind let FragmentStateAdapter keep or drop page
 * fragments when the list changes.
 */
package challenge.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.challenge.info.ChallengeDateFragment
import app.challenge.info.ChallengeFragmentCallbacks
import app.challenge.info.ChallengeInfoFragment
import app.challenge.info.ChallengeRunFragment
import app.challenge.info.ChallengeRunFragment2

class ChallengePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The value is read only when a map page is created, so a later change does not reach a map
     * page that already exists.
     */
    var listener: ChallengeFragmentCallbacks? = null

    var items: List<ChallengeItem> = ArrayList()
        set(value) {
            // The diff is computed before field is replaced because it needs the old list;
            // detectMoves is true, so reordered tabs are reported as moves.
            val diffResult = DiffUtil.calculateDiff(ChallengeDiffCallback(field, value), true)
            field = value
            // Dispatching after the assignment means getItemCount already reflects the new list
            // when the pager processes the updates.
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        // Every page gets the isAccessible flag under the same key, whatever its type.
        val bundle = bundleOf("isAccessible" to item.isAccessible)
        val fragment = when(item){
            is ChallengeItem.ParametersItem -> ChallengeInfoFragment()
            is ChallengeItem.FinishItem -> ChallengeDateFragment()
            is ChallengeItem.MapItem -> {
                val mapPage = ChallengeRunFragment2()
                mapPage.mapLoader = listener
                mapPage
            }
            is ChallengeItem.RunItem -> ChallengeRunFragment()
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int = items.size

    /**
     * Ids depend only on the item's kind, so two items of the same kind would share an id;
     * distinct pages need at most one item per kind.
     */
    override fun getItemId(position: Int): Long = itemIdOf(items[position])

    /**
     * FragmentStateAdapter uses this with getItemId to decide whether a page fragment it holds for
     * an id is still needed.
     */
    override fun containsItem(itemId: Long): Boolean = items.any { itemIdOf(it) == itemId }

    private fun itemIdOf(item: ChallengeItem): Long = when (item) {
        is ChallengeItem.ParametersItem -> 0L
        is ChallengeItem.FinishItem -> 1L
        is ChallengeItem.MapItem -> 2L
        is ChallengeItem.RunItem -> 3L
    }

    /**
     * Replaces the tabs; the pager is updated through the diff in the items setter.
     */
    fun submitItems(items: List<ChallengeItem>) {
        this.items = items
    }
}
