/*
 * Shows a challenge's start and end, each as a date and a time, taken from the view model shared
 * with the parent fragment. The base class is expected to call createBinding first, which inflates
 * the layout and wraps its views in DetailsScrollBinding. After that, observeData fills those
 * views on every emission of challengeResult. A missing start or end hides its row, and an error
 * is passed to the activity's error handler, anchored on the scroll view.
 */
package app.challenge.info

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.view.binding.DetailsScrollBinding
import app.challenge.details.viewmodel.ChallengeDetailsViewModel
import app.ui.base.BaseFragment
import app.core.util.UiUtils.handleActivityError
import app.challenge.model.Resource
import app.ui.model.ChallengeUI
import ru.melrano.green_marathon.R
import java.text.SimpleDateFormat
import java.util.Locale

class ChallengeDateFragment : BaseFragment<DetailsScrollBinding>() {

    /**
     * The owner producer scopes the view model to the parent fragment, so this page reads the same
     * challengeResult as its siblings. If the fragment is not nested, requireParentFragment throws
     * IllegalStateException.
     */
    private val viewModel by viewModels<ChallengeDetailsViewModel>({ requireParentFragment() })

    override fun observeData() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // binding is only touched while the view exists.
        viewModel.challengeResult.observe(
            viewLifecycleOwner,
            Observer<Resource<ChallengeUI?>?>{ result ->
                when(result){
                    is Resource.Success -> {
                        val challenge = result.data
                        // DateFormat.format accepts a Number as milliseconds since the epoch, so
                        // these boxed Longs are formatted directly, in the device's default time
                        // zone.
                        var sd: Long? = challenge?.startDate
                        var ed: Long? = challenge?.endDate
                        val sdt = SimpleDateFormat("dd/MM/yyyy", Locale("ru"))
                        val stt = SimpleDateFormat("HH:mm", Locale("ru"))

                        // Date parts are joined with tinted dots
                        sd?.let {
                            binding.footerText.text = stt.format(sd)
                            binding.bodyText.text = buildSpannedString {
                                // The dd/MM/yyyy pattern always yields three parts, so the loop
                                // appends a dot after indexes 0 and 1 but not after the last part.
                                val parts = sdt.format(sd).split("/")
                                parts.forEachIndexed { index, x ->
                                    append(x)
                                    if (index != parts.size - 1)
                                        // Only the separator dots take the colour; the digits keep
                                        // the view's own text colour.
                                        color(requireContext().getColor(R.color.secondary_dark)) { append(".") }
                                }
                            }
                        }?: run {
                            // This runs only when the start value is null, because the let block
                            // returns Unit and never null; the hidden row is not made visible
                            // again here.
                            binding.actionLayout.visibility = View.GONE
                        }

                        ed?.let {
                            binding.subtitleText.text = stt.format(ed)
                            binding.titleText.text = buildSpannedString {
                                val parts = sdt.format(ed).split("/")
                                parts.forEachIndexed { index, x ->
                                    append(x)
                                    if (index != parts.size - 1)
                                        color(requireContext().getColor(R.color.secondary_dark)) { append(".") }
                                }
                            }
                        }?: run {
                            binding.contentLayout.visibility = View.GONE
                        }

                    }
                    is Resource.Error -> {
                        // If the fragment is detached, activity is null and the error is dropped;
                        // Loading and any other states fall through to the empty branch.
                        activity?.handleActivityError(result.exception, binding.scrollView)
                    }
                    else -> {}
                }
            }
        )
    }

    override fun createBinding() {
        // With a null parent and attachToRoot false, the view is inflated standalone, and the base
        // class decides where it is attached.
        val contentView = layoutInflater.inflate(R.layout.fragment_challenge_date, null, false)
        // Each lookup fails fast with a NullPointerException naming the missing resource, instead
        // of failing later at first use.
        val tvChallengeEndDate = contentView.findViewById<TextView>(R.id.tvChallengeEndDate)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.tvChallengeEndDate))
        val tvChallengeEndTime = contentView.findViewById<TextView>(R.id.tvChallengeEndTime)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.tvChallengeEndTime))
        val tvChallengeStartDate = contentView.findViewById<TextView>(R.id.tvChallengeStartDate)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.tvChallengeStartDate))
        val tvChallengeStartTime = contentView.findViewById<TextView>(R.id.tvChallengeStartTime)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.tvChallengeStartTime))

        val vgEndDate = contentView.findViewById<LinearLayout>(R.id.vgEndDate)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.vgEndDate))
        val vgStartDate = contentView.findViewById<LinearLayout>(R.id.vgStartDate)
                ?: throw NullPointerException("Missing required view with ID: " +
                        contentView.resources.getResourceName(R.id.vgStartDate))

        // The cast requires the layout root to be a NestedScrollView; any other root throws
        // ClassCastException.
        binding = DetailsScrollBinding(
                contentView as NestedScrollView,

                tvChallengeEndDate,
                tvChallengeEndTime,
                tvChallengeStartDate,
                tvChallengeStartTime,

                vgEndDate,
                vgStartDate
        )
    }

    /**
     * Nothing to set up here, because every view value comes from observeData.
     */
    override fun setupViews() {

    }

    override fun setupListeners() {}
}
