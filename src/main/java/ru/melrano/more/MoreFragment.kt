/*
 * Shows a menu of four panels, each of which opens a different screen through its own navigation
 * action. The toolbar views are bound onto the same root as the panels. The back button is hidden,
 * and the title shows the current destination's label. createBinding must run before setupViews
 * and setupListeners, because both of those read binding and binding2. binding2 is dropped in
 * onDestroyView.
 */
package ru.melrano.more

import android.view.View
import androidx.core.view.isInvisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.ui.base.BaseFragment
import app.ui.binding3.LinearPanelsBinding
import app.ui.dialog.ToolbarBinding
import ru.melrano.green_marathon.R

class MoreFragment : BaseFragment<LinearPanelsBinding>(), View.OnClickListener {
    /**
     * Nullable so onDestroyView can clear it. After that, every ?. call on it does nothing.
     */
    private var binding2: ToolbarBinding? = null

    override fun createBinding() {
        binding = LinearPanelsBinding.inflate(layoutInflater)
        // Binds to the root just inflated, so that layout must contain the toolbar views.
        binding2 = ToolbarBinding.bind(binding.root)
    }

    override fun observeData() {

    }

    override fun setupListeners() {
        with(binding) {
            panelTwo.setOnClickListener(this@MoreFragment)
            panelThree.setOnClickListener(this@MoreFragment)
            panelFour.setOnClickListener(this@MoreFragment)
            panelOne.setOnClickListener(this@MoreFragment)
        }
    }

    override fun setupViews() {
        // isInvisible keeps the button's space in the toolbar, unlike isGone.
        binding2?.backButton?.isInvisible = true
        binding2?.titleView?.text = findNavController().currentDestination?.label
    }

    override fun onClick(v: View?) {
        val navController: NavController
        val destinationId: Int

        // Views are matched against the panel instances. Any other view returns early, so both
        // vals are only read after one branch has assigned them.
        when (v) {
            binding.panelTwo -> {
                navController = findNavController()
                destinationId = R.id.action_moreFragment_to_recipes
            }
            binding.panelThree -> {
                navController = findNavController()
                destinationId = R.id.action_moreFragment_to_specialOffers
            }
            binding.panelFour -> {
                navController = findNavController()
                destinationId = R.id.action_moreFragment_to_supportCategories
            }
            binding.panelOne -> {
                navController = findNavController()
                destinationId = R.id.action_moreFragment_to_cities
            }
            else -> {
                return
            }
        }

        navController.navigateSafelyWithDefaults(destinationId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding2 = null
    }
}
