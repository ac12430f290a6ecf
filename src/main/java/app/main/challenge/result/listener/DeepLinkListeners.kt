/*
 * Handles both outcomes of the short dynamic link request behind the reward share. Either listener
 * first calls restoreShareIcon, which makes the share icon clickable again and hides the progress
 * bar through footerBinding; each step does nothing when that binding is null. On success the
 * short link is sent as plain text through a chooser; on failure the error is only printed.
 */
package app.main.challenge.result.listener

import android.content.Intent
import android.view.View
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import ru.melrano.challenge.result.view.ChallengeResultFragment
import ru.melrano.green_marathon.R

/**
 * Gives the reward share icon back its click and hides the progress once the link request ended.
 */
private fun ChallengeResultFragment.restoreShareIcon() {
    footerBinding?.actionIcon?.isClickable = true
    footerBinding?.progressBar?.visibility = View.GONE
}

/**
 * Shares the short link of the reward through the system chooser.
 */
class DeepLinkSuccessListener(private val fragment: ChallengeResultFragment) : OnSuccessListener<ShortDynamicLink> {
    override fun onSuccess(link: ShortDynamicLink) {
        fragment.restoreShareIcon()
        // Nothing is shared when the fragment has left its activity meanwhile.
        if (fragment.activity == null) return
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link.shortLink.toString())
        }
        // The chooser is titled with R.string.app_share and lets the user pick the target app each
        // time.
        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.app_share)))
    }
}

/**
 * A failed link only gives the share icon back, so the user can try again.
 */
class DeepLinkFailureListener(private val fragment: ChallengeResultFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        fragment.restoreShareIcon()
        e.printStackTrace()
    }
}
