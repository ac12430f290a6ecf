/*
 * Shows the outcome of a user's challenge participation: status-specific text and images, plus
 * reward details, share, details and promo-code actions when the challenge succeeded. Data reaches
 * showResult by one of two paths: the fragment arguments, when they already carry both reward and
 * title, or the view model's challenge stream after the challenge id has been handed to it. The
 * footer binding wraps views inside the same root as the main binding, so both must be created
 * together in createBinding. Navigation and donate clicks go through onClick, while reward-related
 * clicks use ChallengeResultClickListener with a numeric action code.
 */
package ru.melrano.challenge.result.view

import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.challenge.model.Resource
import app.challenge.viewmodel.ChallengeResultViewModel
import app.common.getColorCompat
import app.core.util.UiUtils.handleActivityError
import app.core.util.UiUtils.htmlToSpanned
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.ui.model.ChallengeResultExtras
import app.ui.model.ChallengeRewardUI
import app.ui.model.ParticipationStatus
import app.view.binding.ResultBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.yandex.metrica.YandexMetrica
import app.textlinks.BetterLinkMovementMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R
import unnamed.ChallengeResultClickListener

class ChallengeResultFragment : BaseFragment<ResultBinding>(), View.OnClickListener {

    private val viewModel: ChallengeResultViewModel by viewModel()
    var footerBinding: ToolbarBinding? = null

    /*
    * BaseFragment
    * */

    override fun createBinding() {
        binding = ResultBinding.inflate(layoutInflater)
        // Bound from the result layout's root rather than inflated separately, so the title, back
        // button and action icon are views inside this screen.
        footerBinding = ToolbarBinding.bind(binding.root)
    }

    override fun observeData() {
        viewModel.challenge.observe(viewLifecycleOwner, Observer {
            // Loading and success states both render, but only when they carry data. An error
            // shows its exception through the activity's error handler, and an error with a null
            // exception is silently ignored.
            if (it !is Resource.Error) {
                it.data?.run {
                    footerBinding?.titleView?.text = title
                    showResult(reward, challengeStatus, title)
                }
            } else {
                it.exception?.let { th ->
                    activity?.handleActivityError(th, binding.root)
                }
            }
        })
    }

    override fun setupViews() {
        binding.apply {
            tvResultTitle.movementMethod = BetterLinkMovementMethod.getInstance()
            tvResultDescription.movementMethod = BetterLinkMovementMethod.getInstance()
        }

        // The "challenge_id" key holds the whole extras object, not only an id. Without arguments
        // nothing is shown and no progress bar appears.
        arguments?.getParcelable<ChallengeResultExtras>("challenge_id")?.let{ result ->
            val reward = result.reward
            val title = result.title
            // Both values present means the screen can render at once. Otherwise the progress bar
            // stays visible until showResult hides it when the view model delivers the challenge.
            if (reward != null && title != null) {
                showResult(reward, result.statusUI, title)
            } else {
                binding.pbChallengeResult.visibility = View.VISIBLE
                viewModel.challengeId.value = result.challengeId
            }
        }
    }

    override fun setupListeners() {
        footerBinding?.backButton?.setOnClickListener(this)
        binding.btnChallengeResultDonate.setOnClickListener(this)
        binding.btnBackToChallengeList.setOnClickListener(this)
    }

    /**
     * Returns null only for SUCCESSES without a reward model. In that case the progress bar is
     * already hidden and the title set, but the rest of the layout is left as it was. Every other
     * path returns Unit.
     */
    fun showResult(rewardModel: ChallengeRewardUI?, challengeStatus: ParticipationStatus, title: String?): Unit? {
        binding.pbChallengeResult.visibility = View.GONE
        footerBinding?.titleView?.text = title

        when(challengeStatus) {
            ParticipationStatus.PENDING -> {
                binding.apply {
                    ivChallengeAchievement.visibility = View.GONE
                    tvResultTitle.text = htmlToSpanned(getString(R.string.challenge_congratulation))
                    tvResultDescription.text = htmlToSpanned(getString(R.string.challenge_pending_description))
                    // PENDING and MODERATION switch to the thin headline style, while FAILED keeps
                    // whatever appearance the description already had.
                    tvResultDescription.setTextAppearance(R.style.TextAppearance_Headline6_Thin)
                    ivChallengeImage.setImageResource(R.drawable.img_challenge_result_passed)
                }
            }
            ParticipationStatus.MODERATION -> {
                binding.apply {
                    ivChallengeAchievement.visibility = View.GONE
                    tvResultTitle.text = htmlToSpanned(getString(R.string.challenge_moderation))
                    tvResultDescription.text = htmlToSpanned(getString(R.string.challenge_moderation_description))
                    tvResultDescription.setTextAppearance(R.style.TextAppearance_Headline6_Thin)
                    ivChallengeImage.setImageResource(R.drawable.img_challenge_result_moderation)
                }
            }
            ParticipationStatus.FAILED -> {
                binding.apply {
                    ivChallengeAchievement.visibility = View.GONE
                    tvResultTitle.text = htmlToSpanned(getString(R.string.challenge_failure))
                    tvResultDescription.text = htmlToSpanned(getString(R.string.challenge_failure_description))
                    ivChallengeImage.setImageResource(R.drawable.img_challenge_result_failed)
                }
            }
            ParticipationStatus.SUCCESSES -> {
                if (rewardModel == null) return null
                binding.apply {
                    tvResultTitle.text = htmlToSpanned(getString(R.string.challenge_congratulation))
                    tvResultDescription.setTextAppearance(R.style.TextAppearance_Body1)

                    // Settings share reward button
                    footerBinding?.actionIcon?.setImageResource(R.drawable.ic_share)
                    // The action icon is styled, shown and enabled only in the success branch.
                    // Other statuses never reset it.
                    footerBinding?.actionIcon?.imageTintList =
                        ColorStateList.valueOf(context.getColorCompat(R.color.secondary_dark))
                    footerBinding?.actionIcon?.visibility = View.VISIBLE
                    footerBinding?.actionIcon?.isEnabled = true
                    // Code 0 marks the share action, 1 the details button and 2 the promo code, so
                    // the listener can tell the three views apart.
                    footerBinding?.actionIcon?.setOnClickListener(ChallengeResultClickListener(0, this@ChallengeResultFragment, rewardModel))

                    //Settings challenge result
                    tvResultDescription.text = htmlToSpanned(rewardModel.description)

                    // Settings image
                    if (rewardModel.image != null) {
                        ivChallengeImage.visibility = View.VISIBLE
                        Glide.with(ivChallengeImage)
                            .load(rewardModel.image)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(ivChallengeImage)
                    } else  ivChallengeImage.visibility = View.GONE

                    // Settings achievement image
                    if (rewardModel.achievementImage != null) {
                        // An achievement image forces the main image visible even when
                        // rewardModel.image was null. That overrides the GONE set just above, and
                        // the view keeps whatever drawable it already held.
                        ivChallengeImage.visibility = View.VISIBLE
                        ivChallengeAchievement.visibility = View.VISIBLE
                        Glide.with(ivChallengeAchievement)
                            .load(rewardModel.achievementImage)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(ivChallengeAchievement)
                    } else  ivChallengeAchievement.visibility = View.GONE

                    // Settings details button
                    btnChallengeResultDetails.visibility = if (rewardModel.url.isNullOrBlank()) View.GONE else View.VISIBLE
                    // The listener is attached even when a blank url hides the button, so it can
                    // only be clicked when a url exists.
                    btnChallengeResultDetails.setOnClickListener(ChallengeResultClickListener(1, this@ChallengeResultFragment, rewardModel))

                    // Settings no promo code hint
                    tvNoPromoCodeHint.visibility = if (rewardModel.promoCodesFallback.isNullOrBlank()) View.GONE else View.VISIBLE
                    // The text is assigned even when the view is hidden, so a blank fallback just
                    // clears it.
                    tvNoPromoCodeHint.text = rewardModel.promoCodesFallback

                    // Settings promocode
                    vgPromoCode.visibility = if (rewardModel.promoCode.isNullOrBlank()) View.GONE else View.VISIBLE
                    tvPromoCode.text = rewardModel.promoCode
                    // As with the fallback hint, the promo code and its click listener are set
                    // even when the group is hidden.
                    tvPromoCode.setOnClickListener(ChallengeResultClickListener(2, this@ChallengeResultFragment, rewardModel))
                }
            }
            else -> { }
        }
        return Unit
    }

    /*
    * View.OnClickListener
    * */

    override fun onClick(v: View?) {
        // A null view or any other id falls through without effect.
        when (v?.id) {
            R.id.btnBack -> activity?.onBackPressed()
            // Pops back to the home destination without removing it (inclusive = false),
            // discarding every screen stacked above home.
            R.id.btnBackToChallengeList -> findNavController().popBackStack(R.id.nav_home, false)
            // Runs only while the fragment has a context. It opens the donation URL from resources
            // in a Custom Tab, then reports the donate event to AppMetrica.
            R.id.btnChallengeResultDonate -> context?.let {
                val url = getString(R.string.app_donation_url)
                val builder = CustomTabsIntent.Builder()
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(it, Uri.parse(url))
                YandexMetrica.reportEvent("event_challenge_donate")
            }
        }
    }
}
