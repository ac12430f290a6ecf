/*
 * Shows one challenge's details and lets the user register, finish, share and browse its tabs.
 * setupViews reads the challenge id from the arguments, hands it to the view model's idTrigger,
 * sizes the cover image and builds the pager with two tabs. When the details arrive through
 * detailsResult, observeData decides which buttons, hints and extra tabs to show, or moves to the
 * result screen. The finish button opens FinishChallengeDialog, whose OK calls performAction; the
 * result then comes back through resultData and also leads to the result screen.
 */
package ru.melrano.challenge.details.view

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.green.challenge.databinding.ChallengeActivityBinding
import app.green.challenge.databinding.LayoutChallengeHintPopupBinding
import challenge.adapter.ChallengePagerAdapter
import challenge.adapter.ChallengeItem.FinishItem
import challenge.adapter.ChallengeItem.MapItem
import challenge.adapter.ChallengeItem.ParametersItem
import challenge.adapter.ChallengeItem.RunItem
import challenge.dialog.FinishChallengeDialog
import app.challenge.details.viewmodel.ChallengeDetailsViewModel
import app.ui.base.BaseFragment
import app.common.createShortDeepLink
import app.green.core.databinding.ChallengeDetailsHeaderLayoutBinding
import app.core.util.UiUtils.handleActivityError
import app.common.getColorCompat
import app.common.navigateSafely
import app.challenge.model.Resource
import app.ui.model.ChallengeResultExtras
import app.ui.model.ChallengeType
import app.ui.model.ParticipationStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yandex.metrica.YandexMetrica
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R

class ChallengeDetailsFragment :
    BaseFragment<ChallengeActivityBinding>(),
    View.OnClickListener {

    /**
     * Koin creates this view model. idTrigger, set in setupViews, is what starts the details
     * loading.
     */
    val viewModel by viewModel<ChallengeDetailsViewModel>()
    /**
     * Bound to the same root as the main binding, so the header views are looked up inside the
     * fragment's own layout.
     */
    var detailsBinding: ChallengeDetailsHeaderLayoutBinding? = null
    private var tabAdapter: ChallengePagerAdapter? = null
    /**
     * Keeps the last popup shown so it can be dismissed before a new one is shown and on pause.
     */
    private var hintPopup: PopupWindow? = null

    override fun setupListeners() {
        binding.btnRegisterToChallenge.setOnClickListener(this)
        binding.btnActionFinishChallenge.setOnClickListener(this)
        detailsBinding?.backButton?.setOnClickListener(this)
    }

    override fun createBinding() {
        _binding = ChallengeActivityBinding.inflate(layoutInflater)
        detailsBinding = ChallengeDetailsHeaderLayoutBinding.bind(binding.root)
    }

    override fun observeData() {
        // An error with an exception is shown through the activity's handler. Any other state with
        // non-null data sends that data to the result screen as "challenge_id". A state with null
        // data does nothing.
        viewModel.resultData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> it.exception?.let { e ->
                    activity?.handleActivityError(
                        e,
                        binding.root
                    )
                }
                else -> it.data?.let { id ->
                    findNavController().navigateSafely(
                        R.id.action_super_challenge_to_challengeResultFragment,
                        bundleOf("challenge_id" to id)
                    )
                }
            }
        }

        viewModel.detailsResult.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> activity?.handleActivityError(
                    it.exception,
                    binding.root
                )
                else -> it.data?.let { details ->
                    binding.apply {

                        // Any status other than NONE counts as taking part. Bottom padding is
                        // reserved only while the register button is shown.
                        val isParticipant = details.participationStatus != ParticipationStatus.NONE
                        updateContentPadding(isParticipant.not())
                        btnRegisterToChallenge.isVisible = !isParticipant

                        // A user in one of these statuses already has a result, so the details
                        // screen forwards them to it with the status attached.
                        val needToNavigateToResultsStatuses =
                            arrayOf(
                                ParticipationStatus.PENDING,
                                ParticipationStatus.MODERATION,
                                ParticipationStatus.FAILED,
                                ParticipationStatus.SUCCESSES
                            )
                        if (details.participationStatus in needToNavigateToResultsStatuses) {
                            findNavController().navigateSafely(
                                R.id.action_super_challenge_to_challengeResultFragment,
                                bundleOf(
                                    "challenge_id" to ChallengeResultExtras(
                                        details.id,
                                        null,
                                        details.participationStatus,
                                        null
                                    )
                                )
                            )
                        }

                        if (isParticipant) {
                            showShareButton()
                        }

                        // Tabs stay accessible only for a participant of an already started challenge
                        var tabsAccessible = true
                        // Example: a participant with startDate one second in the past takes this
                        // branch. The finish button and its padding appear and then follow the
                        // keyboard: hidden while it is open, shown when it closes.
                        if (isParticipant && (details.startDate < System.currentTimeMillis())) {
                            registerKeyboardListener()
                            updateRegisterVisibility(isParticipant)
                            detailsBinding?.actionIcon?.setOnClickListener {
                                shareChallenge(details.description)
                            }
                        } else {
                            if (isParticipant) {
                                tvChallengeNotStartHint.isVisible = true
                                detailsBinding?.actionIcon?.setOnClickListener {
                                    shareChallenge(details.description)
                                }
                            } else if (details.startDate >= System.currentTimeMillis() &&
                                (details.endDate ?: 0L) > System.currentTimeMillis()
                            ) {
                                showClosedChallengeHint()
                            } else {
                                btnRegisterToChallenge.isVisible = false
                                updateRegisterVisibility(false)
                            }
                            tabsAccessible = false
                        }

                        // Running challenges get four tabs, including the map. Other challenges
                        // get three. In both cases the last tabs are marked with the computed
                        // access flag.
                        if (details.isRunningChallenge) {
                            updateTabsAccessible(tabsAccessible)
                        } else {
                            updateTabsLocked(tabsAccessible)
                        }

                        detailsBinding?.titleView?.text = details.description
                        if (details.challengeImage != null) {
                            Glide.with(ivChallengeImage)
                                .load(details.challengeImage)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(ivChallengeImage)
                        } else {
                            ivChallengeImage.isVisible = false
                        }
                        // Replaces the fragment as this button's listener, so registering always
                        // uses the most recently delivered details.
                        btnRegisterToChallenge.setOnClickListener {
                            viewModel.registerToChallenge(details)
                        }
                    }
                }
            }
        }
    }

    private fun showClosedChallengeHint() {
        // The popup's content is inflated fresh each time. The previous popup is dismissed first,
        // so at most one stays on screen.
        binding.let {
            val popupBinding = LayoutChallengeHintPopupBinding.inflate(layoutInflater)
            hintPopup?.dismiss()
            val popup = PopupWindow(
                popupBinding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                elevation = resources.getDimension(R.dimen.elevation_8)
                popupBinding.btnOk.setOnClickListener { dismiss() }
            }
            hintPopup = popup

            popup.animationStyle = R.style.Theme_App_Dialog
            // showAtLocation needs a laid-out, attached root. Waiting for the root's next pre-draw
            // postpones showing the popup until then.
            it.root.doOnPreDraw { root -> hintPopup?.showAtLocation(root, Gravity.CENTER, 0, 0) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the popup on pause so it does not outlive the fragment's visible window.
        hintPopup?.dismiss()
    }

    /**
     * Padding and the finish button always change together. Going through _binding means a call
     * after the binding is cleared changes nothing.
     */
    fun updateRegisterVisibility(show: Boolean) {
        updateContentPadding(show)
        _binding?.btnActionFinishChallenge?.isVisible = show
    }

    /**
     * The bottom padding leaves room for the button drawn over the tab content. Only the bottom
     * edge is changed.
     */
    fun updateContentPadding(enable: Boolean) {
        _binding?.challengeTabContent?.setPadding(
            0, 0,
            0,
            if (enable) resources.getDimensionPixelSize(
                R.dimen.challenge_button_padding
            ) else 0
        )
    }

    /**
     * The force flag is set on MapItem and RunItem themselves. onConfigureTab reads it back by the
     * same names to choose a normal or greyed title.
     */
    fun updateTabsAccessible(isAccessible: Boolean) {
        tabAdapter?.submitItems(
            mutableListOf(
                ParametersItem,
                FinishItem,
                MapItem.apply { this.force = isAccessible },
                RunItem.apply { this.force = isAccessible }
            )
        )
    }

    fun updateTabsLocked(isAccessible: Boolean) {
        tabAdapter?.submitItems(
            mutableListOf(
                ParametersItem,
                FinishItem,
                RunItem.apply { this.force = isAccessible }
            )
        )
    }

    override fun setupViews() {
        // When the key is missing or holds a non-Int value, getInt yields -1. The value is then
        // read as a string, so "42" gives 42. Text that is not a number, or missing arguments,
        // gives null.
        var challengeId: Int? = arguments?.getInt("challenge_id", -1)
        if (challengeId == null || challengeId < 0) {
            challengeId = arguments?.getString("challenge_id")?.toIntOrNull()
        }
        viewModel.idTrigger.value = challengeId
        activity?.let { fragmentActivity ->
            val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = fragmentActivity.windowManager.currentWindowMetrics
                val windowInsets =
                    windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                        WindowInsets.Type.systemBars()
                    )
                windowMetrics.bounds.width() - windowInsets.left - windowInsets.right
            } else {
                val displayMetrics = DisplayMetrics()
                fragmentActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
            // Gives a 16:9 image. For example, width 1080 gives 607.5, truncated to 607.
            val height = (width * 9 / 16f).toInt()
            binding.ivChallengeImage.apply {
                layoutParams.height = height
                requestLayout()
            }
        }
        // The pager starts with only the general and date tabs. The map and progress tabs are
        // added once details arrive.
        tabAdapter = ChallengePagerAdapter(this).apply {
            listener = { findNavController().navigateSafely(R.id.action_nav_challenge_to_start_run) }
            submitItems(mutableListOf(ParametersItem, FinishItem))
        }
        detailsBinding?.actionIcon?.setImageResource(R.drawable.ic_share)
        detailsBinding?.actionIcon?.imageTintList =
            ColorStateList.valueOf(context.getColorCompat(R.color.secondary_dark))
        // The share icon stays disabled until showShareButton runs for a participant.
        detailsBinding?.actionIcon?.isEnabled = false

        // The adapter and mediator are attached only once the lifecycle reaches STARTED. attach
        // builds one tab per current adapter item and rebuilds the tabs when the items change.
        lifecycleScope.launchWhenStarted {
            binding.challengeTabContent.adapter = tabAdapter
            TabLayoutMediator(
                binding.tabLayout,
                binding.challengeTabContent,
                object : TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        // Items whose force flag is false get their title tinted with
                        // disable_variant. If the context is null, the spanned title stays empty.
                        // Unknown items get no title.
                        val title: CharSequence? = when (tabAdapter?.items?.get(position)) {
                            FinishItem -> getString(R.string.challenge_tab_date)
                            ParametersItem -> getString(R.string.challenge_tab_general)
                            MapItem -> {
                                if (MapItem.force) getString(R.string.challenge_tab_run)
                                else buildSpannedString {
                                    context?.let {
                                        color(it.getColor(R.color.disable_variant)) {
                                            append(getString(R.string.challenge_tab_run))
                                        }
                                    }
                                }
                            }
                            RunItem -> {
                                if (RunItem.force) getString(R.string.challenge_tab_progress)
                                else buildSpannedString {
                                    context?.let {
                                        color(it.getColor(R.color.disable_variant)) {
                                            append(getString(R.string.challenge_tab_progress))
                                        }
                                    }
                                }
                            }
                            else -> null
                        }
                        tab.text = title
                    }
                }
            ).attach()
        }

        binding.challengeTabContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Switching to the first tab is not reported. Every other tab sends its current
                // title text as the tab_name field of the event.
                if (position != 0) {
                    val tabName = binding.tabLayout.getTabAt(position)?.text
                    YandexMetrica.reportEvent(
                        "event_challenge_tabs",
                        """
                    {
                      "tab_name":"$tabName"
                    }
                    """.trimIndent()
                    )
                }
            }
        })
    }

    fun registerKeyboardListener() {
        // Does nothing when the fragment is not attached to an activity.
        val activity = this.activity ?: return
        KeyboardVisibilityEvent.setEventListener(
            activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    updateRegisterVisibility(show = !isOpen)
                }
            }
        )
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

    fun showShareButton() {
        detailsBinding?.actionIcon?.visibility = View.VISIBLE
        detailsBinding?.actionIcon?.isEnabled = true
    }

    /**
     * Dispatches by the clicked view's id. Ids not listed here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> findNavController().navigateUp()
            // Does nothing until details have loaded, because it reads the latest details value.
            R.id.btnActionFinishChallenge -> viewModel.detailsResult.value?.data?.let {
                // Each flag is true when that requirement is met or does not apply. For example,
                // dates are missing only for a running challenge with zero runs.
                val isDateFilled = !(it.isRunningChallenge && it.runsCount == 0)
                val isParamsFilled = !(it.inputParameterType == ChallengeType.TWO_VALUES && (
                    it.lessResult == null ||
                        it.greaterResult == null
                    ))
                val isRunsLoaded = !(it.inputParameterType in arrayOf(
                    ChallengeType.GOAL,
                    ChallengeType.SINGLE
                ) && it.singleResult == null)
                val isImagesFilled = if (it.isImageAllowed) {
                    it.images.isNullOrEmpty().not()
                } else {
                    true
                }
                val finishDialog = FinishChallengeDialog().apply {
                    // The flag is true when sharing is done, or when nothing is missing and no
                    // share-image condition applies. Example: zero runs on a running challenge
                    // with sharing not done gives false.
                    arguments = bundleOf(
                        "IS_CHALLENGE_PARAMS_FILLED" to ((
                            !isDateFilled ||
                                !isParamsFilled ||
                                !isRunsLoaded ||
                                !isImagesFilled ||
                                it.isShareImageCondition
                            ) && !it.isShareDone).not()
                    )
                    onOkListener = {
                        this@ChallengeDetailsFragment.viewModel.performAction()
                    }
                }

                // The dialog is shown with an empty tag.
                finishDialog.show(parentFragmentManager, "")
            }
        }
    }

    /**
     * Blocks further taps on the share icon and shows progress until the short-link task succeeds
     * or fails. Both outcomes restore the icon and the progress bar.
     */
    fun shareChallenge(description: String?) {
        detailsBinding?.actionIcon?.isClickable = false
        detailsBinding?.progressBar?.isVisible = true
        // The link carries the cached challenge id as a query parameter. The task callbacks run on
        // the main thread because they touch views.
        context?.let { context ->
            context.createShortDeepLink(
                Uri.parse(
                    "${getString(R.string.app_deep_link)}/challenge?challenge_id=${viewModel.challengeIdCache}"
                )
            )?.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { shortLink ->
                detailsBinding?.actionIcon?.isClickable = true
                detailsBinding?.progressBar?.isVisible = false
                // The share text is the description plus a newline, followed by the short link. A
                // blank description leaves only the link.
                activity?.let { act ->
                    val deepLink = StringBuilder()
                        .append(if (description.isNullOrBlank()) "" else "${description.orEmpty()}\n")
                        .append("${shortLink.shortLink}")
                        .toString()
                    // Each value emitted by the share-image LiveData opens a chooser with the text
                    // and the image URI.
                    viewModel.createShareDialog(act).observe(viewLifecycleOwner) { shareImage ->
                        val shareIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            putExtra(Intent.EXTRA_TEXT, deepLink)
                            putExtra(Intent.EXTRA_STREAM, shareImage)
                            // Lets the app picked in the chooser read the attached image URI.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(Intent.createChooser(shareIntent, null))
                    }
                }
                // Runs right after the share flow is set up, without waiting for the chooser.
                viewModel.refresh()
            }?.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                detailsBinding?.actionIcon?.isClickable = true
                detailsBinding?.progressBar?.isVisible = false
                it.printStackTrace()
            }
        }
    }
}
