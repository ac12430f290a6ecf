/*
 * Handles a click on the register button of the challenge details screen. Each click asks the
 * fragment's view model to register and observes the returned LiveData for the fragment's view
 * lifecycle. On success it hides the button and shows sharing, then either opens the content
 * (challenge already started) or shows a not-started hint. On error it shows the button again and
 * passes the exception to UiUtils. In both success branches the action icon gets an
 * ImageClickListener built with this listener.
 */
package app.challenge.details.register

import android.view.View
import androidx.lifecycle.Observer
import app.view.binding.TabbedPagerBinding
import app.core.util.UiUtils
import app.challenge.model.Resource
import app.ui.model.ChallengeResultExtras
import app.ui.model.ChallengeUI
import ru.melrano.challenge.details.view.ChallengeDetailsFragment

class RegisterClickListener(
    private val binding: TabbedPagerBinding,
    private val fragment: ChallengeDetailsFragment,
    private val challenge: ChallengeUI
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every click adds a fresh observer to the new LiveData; binding it to viewLifecycleOwner
        // drops it when the view is destroyed.
        fragment.viewModel.register().observe(fragment.viewLifecycleOwner, object : Observer<Resource<ChallengeResultExtras>> {
            override fun onChanged(resource: Resource<ChallengeResultExtras>) {
                // Any Resource other than Success or Error is ignored.
                when (resource) {
                    is Resource.Success -> {
                        binding.btnRegisterToChallenge.visibility = View.GONE
                        fragment.showShareButton()

                        // startDate is in epoch milliseconds; a start equal to now counts as not
                        // started yet.
                        if (challenge.startDate < System.currentTimeMillis()) {
                            fragment.registerKeyboardListener()
                            fragment.updateRegisterVisibility(true)
                            // The icon shares through this listener, which knows the challenge.
                            fragment.detailsBinding?.actionIcon?.setOnClickListener(ImageClickListener(0, this@RegisterClickListener))
                            // A running challenge gets accessible tabs, any other started one
                            // locked tabs.
                            if (challenge.isRunningChallenge) {
                                fragment.updateTabsAccessible(true)
                            } else {
                                fragment.updateTabsLocked(true)
                            }
                        } else {
                            fragment.detailsBinding?.actionIcon?.setOnClickListener(ImageClickListener(1, this@RegisterClickListener))
                            binding.tvChallengeNotStartHint.visibility = View.VISIBLE
                            fragment.updateContentPadding(false)
                        }
                    }
                    is Resource.Error -> {
                        // Restoring the padding and the button lets the user try again.
                        fragment.updateContentPadding(true)
                        binding.btnRegisterToChallenge.visibility = View.VISIBLE
                        val exception = resource.exception
                        // With no attached activity the error is not shown.
                        fragment.activity?.let { activity -> UiUtils.handleActivityError(activity, exception, binding.root) }
                    }
                    else -> Unit
                }
            }
        })
    }

    /**
     * Shares the challenge this listener registers for.
     */
    fun shareChallenge() = fragment.shareChallenge(challenge.description)
}
