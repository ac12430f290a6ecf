/*
 * A two-tab history screen. createBinding inflates the tab layout and binds the toolbar from that
 * same root. setupViews shows the back button, sets the title from the current navigation
 * destination's label and connects the pager to its tabs. The back button navigates up.
 */
package e.a.a.a.history.ui

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.run.ui.click.RunPagerAdapter
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.view.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import ru.melrano.green_marathon.R

/**
 * The run history: free runs and challenge runs in two tabs, each page a FinishedRunsFragment
 * (RunPagerAdapter).
 */
class RunHistoryFragment : BaseFragment<TabPagerBinding>() {

    private var toolbarBinding: ToolbarBinding? = null

    override fun createBinding() {
        binding = TabPagerBinding.inflate(layoutInflater)
        // The toolbar views live inside TabPagerBinding's root, so they are bound from that root
        // rather than inflated separately.
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun setupViews() {
        toolbarBinding?.backButton?.isVisible = true
        // If there is no current destination, or it has no label, the title is set to null.
        toolbarBinding?.titleView?.text = findNavController().currentDestination?.label
        binding.viewPager.adapter = RunPagerAdapter(this)
        // The pages' order: free runs, then challenge runs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.run_history_free_runs else R.string.run_history_challenge_runs)
        }.attach()
    }

    override fun setupListeners() {
        toolbarBinding?.backButton?.setOnClickListener { findNavController().navigateUp() }
    }

    override fun observeData() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference once the view is destroyed keeps the fragment from holding the
        // old views until the next createBinding.
        toolbarBinding = null
    }
}
