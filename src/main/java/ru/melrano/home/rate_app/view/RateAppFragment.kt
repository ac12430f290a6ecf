/*
 * Shows a star-rating form with an optional text review and sends it to RateAppViewModel. The send
 * button stays disabled until a non-zero rating is chosen. Tapping send shows the container
 * overlay, writes a UserReviewUI into the view model's stateFlow and reports an analytics event.
 * The view model's results then hide the overlay and either thank the user and pop back, or pass
 * the error to UiUtils.
 */
package ru.melrano.home.rate_app.view

import app.core.util.throwable
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.challenge.model.Resource
import app.ui.model.UserReviewUI
import app.ui.binding2.RatingFormBinding
import app.rating.viewmodel.RateAppViewModel
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.core.util.UiUtils
import com.yandex.metrica.YandexMetrica
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrano.green_marathon.R

class RateAppFragment : BaseFragment<RatingFormBinding>(), View.OnClickListener {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RateAppViewModel>()
    }

    /**
     * Bound onto the same root in createBinding and cleared in onDestroyView, so every use goes
     * through a safe call and does nothing once the view is gone.
     */
    private var toolbarBinding: ToolbarBinding? = null

    override fun setupListeners() {
        toolbarBinding?.backButton?.setOnClickListener(this)
        binding.button.setOnClickListener(this)
    }

    override fun observeData() {
        viewModel.results.observe(viewLifecycleOwner) {
            // The overlay is hidden for every emitted value, including states that are neither
            // Success nor Error.
            binding.container.isVisible = false
            if (it is Resource.Success<*>) {
                UiUtils.showSuccessSnackbar(binding.root, getString(R.string.app_thanks_for_review))
                findNavController().popBackStack()
            } else if (it is Resource.Error) {
                activity?.let { activity ->
                    UiUtils.handleActivityError(activity, it.throwable, binding.root)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        binding.container.setOnTouchListener(TouchBlocker)
        // Uses the label of the current navigation destination; a destination without a label
        // leaves the title null.
        toolbarBinding?.titleView?.text = findNavController().currentDestination?.label

        // A rating of 0 means no star is chosen; any non-zero value, even 0.5, enables the button.
        binding.ratingView.setOnRatingBarChangeListener { _, rating, _ ->
            binding.button.isEnabled = rating != 0f
        }
    }

    override fun createBinding() {
        binding = RatingFormBinding.inflate(layoutInflater, null, false).also {
            toolbarBinding = ToolbarBinding.bind(it.root)
        }
        YandexMetrica.reportEvent("event_rate_review")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> {
                activity?.onBackPressed()
            }
            R.id.btnRateAppSend -> {
                // Shows the overlay, which TouchBlocker makes swallow taps, until observeData
                // hides it on the next result.
                binding.container.isVisible = true

                val review = binding.inputField.text.toString()
                // toInt truncates, so 3.5 stars is sent as 3.
                val rating = binding.ratingView.rating.toInt()
                // Text of three characters or fewer is sent as null, e.g. "ok!" becomes null while
                // "good" is kept.
                viewModel.stateFlow.value = UserReviewUI(rating, review.takeIf { it.length > 3 })

                YandexMetrica.reportEvent("event_rate_send_review")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held past the view's
        // lifetime.
        toolbarBinding = null
    }

    // Consumes every touch so the progress overlay blocks the form underneath
    private object TouchBlocker : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
    }
}
