/*
 * Only the end callback has behaviour. When the start animation ends, a coroutine in the
 * fragment's lifecycle scope runs the map loader alongside a delayed reveal of the start card,
 * then waits for both.
 */
package app.challenge.info

import android.animation.Animator
import androidx.lifecycle.lifecycleScope
import app.view.binding.CardBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class StartAnimatorListener(
    private val binding: CardBinding,
    private val fragment: ChallengeRunFragment2
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        fragment.lifecycleScope.launch {
            // If mapLoader is null, this job finishes with null and no map work runs.
            val mapStartingJob = async { fragment.mapLoader?.invoke() }
            val startJob = async {
                // lifecycleScope runs on the main dispatcher, so after this 150 ms pause the view
                // changes below happen on the UI thread.
                delay(150)
                binding.tvStartTitle.alpha = 1f
                binding.tvStartDescription.alpha = 1f
                binding.btnStartChallenge.scaleX = 1f
                binding.btnStartChallenge.scaleY = 1f
                binding.btnStartChallenge.scaleY = 1f
                // The start button becomes clickable only here, after the delay.
                binding.btnStartChallenge.isClickable = true
            }
            // If either job throws, structured concurrency cancels the other job and the launched
            // coroutine.
            awaitAll(mapStartingJob, startJob)
        }
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

}
