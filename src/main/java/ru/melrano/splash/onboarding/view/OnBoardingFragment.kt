/*
 * Shows onboarding pages from the view model in a swipeable pager with a page indicator. It sends
 * the user to the auth activity when the list is empty, when loading fails, or when the leave
 * button is tapped. The pages LiveData drives the screen: a non-empty list sets the indicator
 * count, reveals the leave button and fills the adapter. The pager's page callback then keeps the
 * indicator selection in step with swipes.
 */
package ru.melrano.splash.onboarding.view

import app.core.util.data
import app.core.util.error
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseFragment
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.ui.binding4.PagerBinding
import app.onboarding.adapter.OnBoardingPageAdapter
import app.onboarding.viewmodel.OnBoardingViewModel
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R

class OnBoardingFragment : BaseFragment<PagerBinding>(), View.OnClickListener {

    private val viewModel: OnBoardingViewModel by viewModel()

    private val adapter by lazy { OnBoardingPageAdapter() }

    override fun createBinding() {
        _binding = PagerBinding.inflate(layoutInflater)
    }

    override fun setupViews() = with(binding) {
        // The adapter gets the activity only through a WeakReference, so the adapter does not keep
        // the activity alive.
        adapter.activityRef = WeakReference(requireActivity())
        vgOnBoardingPages.adapter = adapter
        vgOnBoardingPages.offscreenPageLimit = 6
        vgOnBoardingPages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Goes through _binding with safe calls, so a page change that arrives while
                // _binding is null is skipped instead of throwing.
                _binding?.pageIndicator?.selection = position
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })
    }

    override fun observeData() {
        viewModel.pages.observe(viewLifecycleOwner) { response ->
            response.data?.let {
                // A non-null but empty list means there is nothing to show, so onboarding is
                // skipped entirely; a null list never reaches this block.
                if (it.isEmpty()) {
                    findNavController().navigateSafelyWithDefaults(R.id.action_onBoardingFragment_to_authActivity)
                } else {
                    _binding?.btnLeaveOnBoarding?.visibility = View.VISIBLE
                    _binding?.pageIndicator?.count = it.size
                    // The pages are copied into a new mutable list before the adapter receives
                    // them.
                    adapter.items = it.toMutableList()
                }
            }
            // An error also skips onboarding and goes straight to auth rather than showing an
            // error state.
            response.error?.let {
                findNavController().navigateSafelyWithDefaults(R.id.action_onBoardingFragment_to_authActivity)
            }
        }
    }

    override fun setupListeners() {
        binding.btnLeaveOnBoarding.setOnClickListener(this)
    }

    /**
     * Only the leave button's id triggers navigation; any other view, or a null view, yields Unit.
     */
    override fun onClick(view: View?) = when (view?.id) {
        R.id.btnLeaveOnBoarding -> findNavController().navigateSafelyWithDefaults(R.id.action_onBoardingFragment_to_authActivity)
        else -> Unit
    }
}
