/*
 * Shows the achievement screens as swipeable pages with tabs under a toolbar whose back button
 * navigates up. createBinding inflates the layout and binds the toolbar from the same root, so
 * setupViews and setupListeners depend on it having run first. Selecting the page at index 2 pops
 * up a top-user info dialog. The page callback is registered in setupViews and removed in
 * onDestroyView.
 */
package ru.melrano.achievement

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.achievement.AchievementTabConfigurator
import app.achievement.pager.AchievementPagerAdapter
import e.a.h.binding.TabsLayoutBinding
import app.achievement.topuser.AchievementTopUserInfoDialog
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import com.google.android.material.tabs.TabLayoutMediator

class AchievementFragment : BaseFragment<TabsLayoutBinding>() {

    private var toolbarBinding: ToolbarBinding? = null

    /**
     * Kept as a field so the exact instance registered in setupViews can be unregistered later.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            when (position) {
                // A new dialog is shown every time the page at index 2 becomes selected, including
                // when the user returns to it.
                2 -> AchievementTopUserInfoDialog().show(childFragmentManager, "")
            }
        }
    }

    companion object {
        const val defaultCode = 0
    }

    override fun onDestroyView() {
        // Unregistering happens before super so binding is still reachable, and the pager stops
        // holding a callback that captures this fragment.
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        // Cleared so the fragment does not keep toolbar views after its view is gone.
        toolbarBinding = null
    }

    override fun createBinding() {
        TabsLayoutBinding.inflate(layoutInflater)
            .also { binding = it }
            .also { toolbarBinding = ToolbarBinding.bind(it.root) }
    }

    override fun setupViews() {
        toolbarBinding?.run {
            backButton.isVisible = true
            // If there is no current destination or it has no label, the title becomes empty.
            titleView.text = findNavController().currentDestination?.label
        }
        binding.pager.adapter = AchievementPagerAdapter(this)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // Links each tab to a pager page; AchievementTabConfigurator decides how each tab is set
        // up.
        TabLayoutMediator(binding.tabs, binding.pager, AchievementTabConfigurator(this)).attach()
    }

    override fun setupListeners() {
        toolbarBinding?.backButton?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun observeData() = Unit
}
