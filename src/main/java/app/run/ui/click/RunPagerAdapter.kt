package app.run.ui.click

import androidx.viewpager2.adapter.FragmentStateAdapter

import c0.i.b.f_2
import c0.m.b.m

import e.a.a.a.history.ui.FinishedRunsFragment

/**
 * Pager with two pages of finished runs.
 */
class RunPagerAdapter(fragment: m) : FragmentStateAdapter(fragment) {

    override fun c(): Int = 2

    override fun t(position: Int): m {
        return FinishedRunsFragment().apply {
            // Page 1 shows challenge runs and page 0 shows the rest.
            C0(f_2.d("IS_CHALLENGE_RUN" to (position == 1)))
        }
    }
}
