/*
 * Shows the signed-in user's profile screen: first name and avatar, a row of buttons leading to
 * other destinations, and a logout button. Three view-model LiveData streams drive the UI. The
 * navigation stream fills the header. The status stream ends the session on success. The error
 * stream reports failures. Each resume refetches the profile, and logout runs through the view
 * model's status fetch, optionally after a blocking dialog.
 */
package ru.melrano.profile

import app.core.util.data
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.challenge.model.ChallengeStatus
import app.challenge.model.Resource
import app.profile.ProfileViewModel
import app.ui.binding.StepsBinding
import app.profile.dialog.FillMainInfoDialog
import app.ui.base.BaseFragment
import app.ui.base.RepeatListener
import app.ui.dialog.ToolbarBinding
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.core.util.UiUtils.handleActivityError
import app.core.util.UiUtils.loadImage
import com.yandex.metrica.YandexMetrica
import ru.melrano.green_marathon.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.navigation.fragment.findNavController

class ProfileFragment : BaseFragment<StepsBinding>(), View.OnClickListener {
    /**
     * Created on first access without synchronization, which holds while it is only touched on the
     * main thread.
     */
    private val viewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ProfileViewModel>()
    }
    /**
     * True when the profile's email is null or empty; the logout button checks it to decide
     * whether to show the dialog first.
     */
    private var isSurnameMissing: Boolean = false
    /**
     * Bound to the same root view as the main binding, so it stays null until createBinding runs.
     */
    private var toolbarBinding: ToolbarBinding? = null

    override fun setupListeners() {
        binding.apply {
            btnProfileSettings.setOnClickListener(this@ProfileFragment)
            btnProfileChallenges.setOnClickListener(this@ProfileFragment)
            btnProfileRuns.setOnClickListener(this@ProfileFragment)
            btnProfileTrainingsPlan.setOnClickListener(this@ProfileFragment)
            btnProfileAchievements.setOnClickListener(this@ProfileFragment)
            btnProfileFavorite.setOnClickListener(this@ProfileFragment)
            btnProfileLogout.setOnClickListener(this@ProfileFragment)
        }
    }

    override fun observeData() {
        viewModel.navigation.observe(viewLifecycleOwner, { resource ->
            when (resource) {
                is Resource.Error -> activity?.handleActivityError(resource.exception, rootView = binding.root)
                else -> {
                    // Keeps only the text before the first space, e.g. "Anna Petrova" becomes
                    // "Anna"; a null profile or name shows an empty string.
                    binding.tvProfileName.text = resource.data?.name?.split(" ")?.get(0) ?: ""
                    isSurnameMissing = resource.data?.email.isNullOrEmpty()
                    context.loadImage(resource.data?.avatar, binding.ivProfilePhoto, true, true)
                }
            }
        })
        // The spinner is hidden on any result. Only a successful one finishes the host activity
        // and broadcasts the exit action with FLAG_ACTIVITY_CLEAR_TOP.
        viewModel.status.observe(viewLifecycleOwner, {
            binding.pbProfile.visibility = View.GONE
            if (it.isSuccess) {
                activity?.finish()
                Intent("ru.melrano.action.ACTION_EXIT")
                        .apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
                        .also(::startActivity)
            }
        })
        viewModel.error.observe(viewLifecycleOwner, {
            binding.pbProfile.visibility = View.GONE
            // Null errors only hide the spinner.
            if (it != null) {
                activity?.handleActivityError(it, rootView = binding.root)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        toolbarBinding?.let {
            // The title comes from the current navigation destination's label. INVISIBLE on the
            // back button keeps its layout space while hiding it.
            it.tvToolbarTitle.text = findNavController().currentDestination?.label
            it.btnBack.visibility = View.INVISIBLE
            it.btnAction.visibility = View.VISIBLE
        }
        binding.apply {
            // Consumes touches that land on the progress bar, so while it is visible they don't
            // reach views beneath it.
            pbProfile.setOnTouchListener(ConsumeTouchListener.instance)
            tvProfileName.ellipsize = TextUtils.TruncateAt.MARQUEE
            // Marquee scrolling only runs when the view is selected and single-line, so these
            // three settings go together.
            tvProfileName.isSelected = true
            tvProfileName.isSingleLine = true
        }
    }

    override fun createBinding() {
        _binding = StepsBinding.inflate(layoutInflater)
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // postValue applies asynchronously on the main thread, so the cleared state may land after
        // this method returns.
        viewModel.navigationState.postValue(null)
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume refreshes the header after returning from settings screens.
        viewModel.fetchProfileInfo()
    }

    override fun onStop() {
        super.onStop()
        (activity as? RepeatListener)?.setOnComplete(null)
    }

    // Consumes every touch event.
    private class ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?) = true

        companion object {
            /**
             * The listener holds no state, so one shared instance serves every fragment.
             */
            val instance = ConsumeTouchListener()
        }
    }

    override fun onClick(view: View) {
        binding.apply {
            // Matches by view identity against the binding's buttons; any other view does nothing.
            when (view) {
                btnProfileSettings -> this@ProfileFragment.findNavController().navigateSafelyWithDefaults(R.id.action_profileFragment_to_profileSettingsFragment)
                btnProfileChallenges -> this@ProfileFragment.findNavController().navigateSafelyWithDefaults(R.id.action_nav_profile_to_profile_nav_challenge, Bundle().apply {
                    // The !! throws if MY_CHALLENGES has a null value.
                    putInt("CHALLENGE_FILTER_EXTRA", ChallengeStatus.MY_CHALLENGES.value!!)
                })
                btnProfileRuns -> {
                    // If the destination label is null, the JSON value becomes the literal text
                    // null.
                    YandexMetrica.reportEvent("event_run_history",
                            """
                        {
                            "history_parent":"${this@ProfileFragment.findNavController().currentDestination?.label}"
                        }
                        """.trimIndent()
                    )
                    this@ProfileFragment.findNavController().navigateSafelyWithDefaults(R.id.action_profileFragment_to_finished_runs)
                }
                btnProfileTrainingsPlan -> this@ProfileFragment.findNavController().navigateSafelyWithDefaults(R.id.action_nav_profile_to_training_plan)
                btnProfileAchievements -> this@ProfileFragment.findNavController().navigateSafelyWithDefaults(R.id.action_nav_profile_to_achievement)
                btnProfileFavorite -> this@ProfileFragment.findNavController().navigateSafelyWithDefaults(R.id.action_nav_profile_to_favorite)
                btnProfileLogout -> {
                    // With no email, a non-dismissable dialog comes first. Accept goes to
                    // main-info settings without logging out, and decline continues the same
                    // logout path as the else branch.
                    if (isSurnameMissing) {
                        FillMainInfoDialog().apply {
                            isCancelable = false
                            setCancelable(false)
                            onAcceptClick = {
                                findNavController().navigate(R.id.action_profileFragment_to_profileMainInfoSettings, null, null, null)
                            }
                            onDeclineClick = {
                                pbProfile.visibility = View.VISIBLE
                                viewModel.fetchStatus()
                            }
                            show(this@ProfileFragment.parentFragmentManager, "handler")
                        }
                    } else {
                        pbProfile.visibility = View.VISIBLE
                        viewModel.fetchStatus()
                    }
                }
            }
        }
    }
}
