/*
 * Gives a ViewPager2 two pages, each a new FinishedRunsFragment whose IS_CHALLENGE_RUN argument is
 * false on page 0 and true on page 1.
 */
package app.run.ui.click

import androidx.viewpager2.adapter.FragmentStateAdapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import e.a.a.a.history.ui.FinishedRunsFragment

class RunPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return FinishedRunsFragment().apply {
            arguments = bundleOf("IS_CHALLENGE_RUN" to (position == 1))
        }
    }
}
