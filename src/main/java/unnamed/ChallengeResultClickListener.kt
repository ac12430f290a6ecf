/*
 * Handles three click actions on the challenge result screen, chosen by the constructor id:
 * requesting a short deep link, opening a reward URL in a Custom Tab, or copying a reward promo
 * code to the clipboard. The fragment arrives as context and the reward as item, which only ids 1
 * and 2 read. Any other id throws NullPointerException.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.main.challenge.result.listener.DeepLinkFailureListener
import app.main.challenge.result.listener.DeepLinkSuccessListener
import app.common.createShortDeepLink
import app.ui.model.ChallengeRewardUI
import com.google.android.gms.tasks.TaskExecutors
import ru.melrano.challenge.result.view.ChallengeResultFragment
import ru.melrano.green_marathon.R

class ChallengeResultClickListener<T,C>(private val id: Int, private val context: T, private val item: C):View.OnClickListener{
    override fun onClick(v: View?) {
        when (id) {
            // The action icon is made unclickable and the progress bar shown before the
            // asynchronous link request, so repeated taps cannot start another request while one
            // is pending.
            0 -> {  (context as ChallengeResultFragment).footerBinding?.actionIcon?.isClickable = false
                (context as ChallengeResultFragment).footerBinding?.progressBar?.visibility = View.VISIBLE
                // When the fragment has no context, no request is made, and the icon stays
                // unclickable with the progress bar visible.
                context.context?.let { it.createShortDeepLink() }?.let {
                    val task = it
                    // Both listeners run on the main thread, so they can work with the fragment's
                    // views.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, DeepLinkSuccessListener(context))
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, DeepLinkFailureListener(context))
                }
            }
            // Nothing opens when the fragment has no context.
            1 -> { (context as ChallengeResultFragment).context?.let {
                CustomTabsIntent.Builder()
                    .setInstantAppsEnabled(true)
                    .build()
                    .launchUrl(
                        it,
                        Uri.parse((item as ChallengeRewardUI).url))
                    }
            }
            2 ->{  val clipBoard = (context as ChallengeResultFragment).context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label comes from a string resource and the clip text is the reward's
                // promo code; a toast then confirms the copy.
                clipBoard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.challenge_result_promo_code), (item as ChallengeRewardUI).promoCode))
                Toast.makeText(context.context, context.getString(R.string.challenge_result_promo_code_copied), Toast.LENGTH_SHORT).show()
            }
            else -> throw NullPointerException()
        }
    }
}
