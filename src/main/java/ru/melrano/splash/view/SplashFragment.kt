/*
 * Shows a splash image chosen by the view model, then navigates on to home or onboarding once the
 * view model reports that the splash has finished.
 */
package ru.melrano.splash.view

import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.ui.binding4.ImageFrameBinding
import app.splash.viewmodel.SplashViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R

class SplashFragment : BaseFragment<ImageFrameBinding>() {

    private val viewModel: SplashViewModel by viewModel()

    override fun createBinding() {
        _binding = ImageFrameBinding.inflate(layoutInflater)
    }

    override fun setupViews() = Unit

    override fun setupListeners() = Unit

    override fun observeData() {
        viewModel.randomImage.observe(viewLifecycleOwner) {
            // randomImage carries a drawable resource id, which is set directly on the image view.
            binding.splashImage.setImageResource(it)
        }

        // A true value means the user is authorised and goes to home; false goes to onboarding.
        // Either way, the fragment's own arguments are passed on unchanged.
        viewModel.splashFinished.observe(viewLifecycleOwner) { authorised ->
            if (authorised) findNavController().navigateSafelyWithDefaults(
                R.id.action_splashFragment_to_homeFragment,
                arguments
            ) else findNavController().navigateSafelyWithDefaults(
                R.id.action_splashFragment_to_onBoardingFragment,
                arguments
            )
        }
    }
}
