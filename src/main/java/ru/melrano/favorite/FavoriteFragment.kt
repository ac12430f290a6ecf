/*
 * Shows two favourite tabs in a pager. createBinding inflates the tabs layout and binds the
 * toolbar to its root. setupViews sets the adapter, links the tabs to the pager, and opens the
 * first page without animation. The toolbar reference is dropped after the view is destroyed.
 */
package ru.melrano.favorite

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.tabs.binding.TabsBinding
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import com.google.android.material.tabs.TabLayoutMediator
import favorite.FavoriteTabConfigurator
import favorite.adapter.FavoritePagerAdapter

/**
 * Favourite trainings and recipes in two tabs (FavoritePagerAdapter), titled by
 * FavoriteTabConfigurator.
 */
class FavoriteFragment : BaseFragment<TabsBinding>() {

    private var toolbarBinding: ToolbarBinding? = null

    companion object {
        /**
         * Index of the first tab.
         */
        const val INITIAL_INDEX = 0
    }

    override fun createBinding() {
        // The binding is assigned before the toolbar is bound to the same root.
        TabsBinding.inflate(layoutInflater)
            .also { binding = it }
            .also { toolbarBinding = ToolbarBinding.bind(it.root) }
    }

    override fun setupViews() {
        toolbarBinding?.run {
            backButton.isVisible = true
            titleView.text = findNavController().currentDestination?.label
        }
        binding.pager.adapter = FavoritePagerAdapter(this)
        // Attached after the adapter is set, since the mediator reads the page count from the pager.
        TabLayoutMediator(binding.tabs, binding.pager, FavoriteTabConfigurator(this)).attach()
        // false switches to the page without the smooth-scroll animation.
        binding.pager.setCurrentItem(INITIAL_INDEX, false)
    }

    override fun setupListeners() {
        toolbarBinding?.backButton?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * The screen observes no data.
     */
    override fun observeData() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the toolbar is not kept after the view is gone.
        toolbarBinding = null
    }
}
