/*
 * Shows the run start screen: a map, a start button and a toolbar, with location permission checks
 * and a countdown before a run begins. A tap on the start button checks health data, then
 * permissions, then location settings, and only then sets the view model's count to 10. The count
 * observer pulses the button and shows each value; at 0 it plays the start animation, whose
 * listener takes over from there. The map handle arrives through a callback once the child map
 * fragment exists, and location updates start there or after permissions are granted. The continue
 * and challenge flags come from the view model each time the screen resumes.
 */
package ru.melrano.challenge.run.prerun.view

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.ui.base.RepeatListener
import app.ui.dialog.ToolbarWithProgressBinding
import ui.dialog.BackgroundPermissionDialog
import ui.dialog.PermissionDialog
import app.main.common.hasPermissions
import app.common.navigateSafely as navigateSafelyWithDefaults
import app.core.util.UiUtils
import app.view.binding.ProgressCardBinding
import app.share.image.ShareImages.requestLocationSettings
import app.dialog.ChallengeInfoDialog
import app.dialog.PhysicalInfoDialog
import app.main.feature.ui.prerun.view.ContinueRunAction
import app.run.prerun.location.LocationObserver
import app.run.prerun.location.PermissionRequestAction
import app.run.prerun.location.PermissionRequester
import app.run.prerun.location.PhysicalInfoNavigation as PhysicalInfoConfirmAction
import app.run.prerun.location.StartRunAnimationListener
import app.location.viewmodel.LocationViewModel
import com.yandex.metrica.YandexMetrica
import app.map.MapOptions
import app.location.highAccuracyRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.selranex.dgismobile.mapsdk.Map
import ru.selranex.dgismobile.mapsdk.MapFragment
import ru.melrano.green_marathon.R

class RunFragment : BaseFragment<ProgressCardBinding>(), View.OnClickListener {

    /**
     * Null until mapReadyCallback runs, so each location request made through it is skipped until
     * the map is ready.
     */
    private var locationClient: Map? = null
    private val viewModel: LocationViewModel by viewModel()
    /**
     * True only when a run is active and it is not a challenge; a tap on the start button then
     * continues that run instead of starting a countdown.
     */
    private var canContinue: Boolean = false
    private var binding2: ToolbarWithProgressBinding? = null
    /**
     * Set from the challenge flag in onResume. When true, a start button tap shows the challenge
     * info dialog and skips every other check.
     */
    private var isRunning: Boolean = false

    override fun setupListeners() {
        binding.btnActionMyRuns.setOnClickListener(this)
        binding.btnStartRun.setOnClickListener(this)
        // The toolbar button is optional, so a missing toolbar binding leaves it without a
        // listener.
        binding2?.btnAction?.setOnClickListener(this)
    }

    override fun observeData() {
        viewModel.text.observe(viewLifecycleOwner) { text ->
            binding2?.apply {
                // The text value is passed to the image loader as the source for the toolbar
                // action button.
                UiUtils.loadImage(requireContext(), text, btnAction, false, false)
            }
        }
        viewModel.count.observe(viewLifecycleOwner) { countdown ->
            if (countdown != null) {
                ObjectAnimator.ofFloat(binding.btnStartRun, "scaleX", 1f, 1.05f, 1f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500
                    start()
                }
                ObjectAnimator.ofFloat(binding.btnStartRun, "scaleY", 1f, 1.05f, 1f).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500
                    start()
                }
                binding.tvStartTitle.text = getString(R.string.count_up_time_format, countdown)
                if (countdown == 0) {
                    playStartAnimation()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        binding2?.apply {
            btnBack.visibility = View.INVISIBLE
            btnAction.visibility = View.VISIBLE
            tvToolbarTitle.text = findNavController().currentDestination?.label
        }

        // Reports every touch that reaches the map container as handled, so the map acts as a
        // backdrop rather than a control.
        binding.mapContainer.setOnTouchListener(ConsumeTouchListener)
    }

    override fun createBinding() {
        // Inflates with no parent; the toolbar binding below is bound to the same root, so both
        // bindings share one view tree.
        _binding = ProgressCardBinding.bind(layoutInflater.inflate(R.layout.fragment_run, null, false))
        binding2 = ToolbarWithProgressBinding.bind(binding.root)

        // Registered before the commit below so that the callback sees the map fragment being
        // created. The false argument limits it to direct children of this fragment's manager.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                if (f is MapFragment) {
                    // The method reference hands the map to mapReadyCallback.
                    f.f0 = this@RunFragment::mapReadyCallback
                    val mapOptions = MapOptions(getString(R.string.gis_style_id))
                    // Sets up the map with the API key and style; the remaining options keep their defaults
                    MapFragment.K0(f, resources.getString(R.string.app_map_api_key), null,
                        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
                        false, true, true, false, mapOptions, null, null, null, 119806)
                }
            }
        }, false)

        childFragmentManager.commit {
            // Replacing instead of adding keeps only one map fragment in the container each time
            // the binding is created.
            replace(R.id.mapFragment, MapFragment())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = TransitionInflater.from(requireContext())
        enterTransition = inflater.inflateTransition(android.R.transition.move)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results for other request codes are ignored here.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION_ACCESS) {
            // Counts grants so that a partial grant can be told apart. For example, with three
            // permissions requested and two granted, 2 does not equal 3, so nothing happens.
            val grantedResultsCount = grantResults.filter { it == PackageManager.PERMISSION_GRANTED }.size

            // Proceeds only when every requested permission was granted. An interrupted request
            // arrives with empty arrays and does not pass.
            if (grantResults.isNotEmpty() && grantedResultsCount == permissions.size) {
                // On Android 11 and above, a grant that included background location is complete:
                // updates start, then the countdown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                ) {
                    locationClient?.requestLocationUpdates(highAccuracyRequest(true, LOCATION_UPDATE_INTERVAL_MILLIS, LOCATION_FASTEST_UPDATE_INTERVAL_MILLIS))
                } else {
                    // On Android 11 and above without background location, a new request is
                    // needed. It goes through the rationale dialog when the system says to show
                    // one, and directly otherwise. Either way the method returns before the
                    // countdown, which waits for the next result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            BackgroundPermissionDialog().apply {
                                onConfirm = {
                                    requestPermissions(
                                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                                        PERMISSIONS_REQUEST_LOCATION_ACCESS
                                    )
                                }
                            }
                                .show(childFragmentManager, "")
                            return
                        }
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION),
                            PERMISSIONS_REQUEST_LOCATION_ACCESS
                        )

                        return
                    }
                    // Below Android 11, foreground location is enough, so updates start and the
                    // countdown follows.
                    locationClient?.requestLocationUpdates(highAccuracyRequest(true, LOCATION_UPDATE_INTERVAL_MILLIS, LOCATION_FASTEST_UPDATE_INTERVAL_MILLIS))
                }

                startCountdown()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title and both flags follow the latest run state each time
        // the screen returns.
        viewModel.isRunningOrChallenge.observe(viewLifecycleOwner) { data ->
            val isRunning = data.isRunning && !data.isChallenge
            canContinue = isRunning
            this.isRunning = data.isChallenge
            if (isRunning) {
                binding.tvStartTitle.text = getString(R.string.app_continue)
                binding.tvStartTitle.setTextAppearance(R.style.TextAppearance_Headline5)
            } else {
                binding.tvStartTitle.setTextAppearance(R.style.TextAppearance_Headline3)
                binding.tvStartTitle.text = getString(R.string.run_start)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the click lock set by playStartAnimation, so the button works again when the user
        // comes back.
        binding.btnStartRun.isClickable = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A launch extra can forward straight to the current run or to a finished run's details.
        if (arguments?.getBoolean(OPEN_CURRENT_RUN_EXTRA) == true) {
            findNavController().navigateSafelyWithDefaults(R.id.action_nav_run_to_start_run)
        }

        if (arguments?.getBoolean(OPEN_RUN_FINISH_EXTRA) == true) {
            findNavController().navigateSafelyWithDefaults(R.id.action_nav_run_to_finishedRunsFragment, bundleOf(
                FINISH_RUN_ID_EXTRA to arguments?.getInt(FINISH_RUN_ID_EXTRA)))
        }

        // Clearing the extras keeps a later onViewCreated on the same fragment from navigating
        // again.
        arguments?.clear()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnActionMyRuns -> {
                // Reports which destination opened the run history, using the current destination
                // label as the parent.
                YandexMetrica.reportEvent("event_run_history", """
                    {
                        "history_parent":"${findNavController().currentDestination?.label}"
                    }
                    """.trimIndent())
                findNavController().navigateSafelyWithDefaults(R.id.action_nav_run_to_finishedRunsFragment)
            }
            // Does nothing when the hosting activity does not implement RepeatListener.
            R.id.btnAction -> (activity as? RepeatListener)?.stop()
            R.id.btnStartRun -> {
                // Guards against taps that arrive after the view is gone, since the observers
                // below need the view lifecycle owner.
                if (view != null) {
                    if (!isRunning) {
                        // Health data must be filled before any permission check; otherwise the
                        // physical info dialog opens with a fade.
                        viewModel.isHealthDataFilled().observe(viewLifecycleOwner) { filled ->
                            if (!filled) {
                                PhysicalInfoDialog().apply {
                                    onFillCallback = PhysicalInfoConfirmAction(this@RunFragment)
                                }.show(
                                    childFragmentManager.beginTransaction().setCustomAnimations(
                                        android.R.anim.fade_in, android.R.anim.fade_out,
                                        android.R.anim.fade_in, android.R.anim.fade_out
                                    ), ""
                                )
                            } else {
                                activity?.let {
                                    // Background location is required only from Android 10; older
                                    // versions check fine and coarse location alone.
                                    val permissionsGranted = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                        it.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    } else {
                                        it.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                    }
                                    if (permissionsGranted) {
                                        if (canContinue) {
                                            activity?.requestLocationSettings(action = ContinueRunAction(this))
                                        } else {
                                            // A visible description means a countdown is running.
                                            // Setting the count to 0 makes the observer play the
                                            // start animation at once, which skips the rest of the
                                            // countdown.
                                            if (binding.tvStartDescription.visibility == View.VISIBLE) {
                                                viewModel.setCount(0)
                                                binding.tvStartDescription.visibility = View.GONE
                                            } else {
                                                startCountdown()
                                            }
                                        }
                                    } else {
                                        // Without permissions, the dialog's confirm action goes
                                        // through the requester bound to this fragment.
                                        val requestAction = PermissionRequester(this)
                                        PermissionDialog().apply {
                                            onConfirm = PermissionRequestAction(requestAction)
                                        }.show(childFragmentManager, "")
                                    }
                                }
                            }
                        }
                    } else {
                        ChallengeInfoDialog().show(childFragmentManager.beginTransaction(), "")
                    }
                }
            }
        }
    }

    /**
     * The countdown starts only from the location settings callback. The binding check skips it if
     * the view was destroyed before the callback ran.
     */
    fun startCountdown() {
        activity?.requestLocationSettings(action = {
            _binding?.apply {
                this@RunFragment.viewModel.setCount(10)
                tvStartDescription.visibility = View.VISIBLE
            }
        })
    }

    fun playStartAnimation() {
        // Returns quietly when the view is already gone.
        val startBinding = _binding ?: return
        startBinding.apply {
            // The button stays unclickable until onStop, which stops repeated starts during the
            // animation.
            btnStartRun.isClickable = false
            (activity as? BaseActivity<*>)?.onVisibilityChanged(false)
            tvStartDescription.animate()?.alpha(0f)
            tvStartTitle.animate()?.alpha(0f)

            // Both axes grow to five times their size over 500 ms. Only the Y animator carries the
            // listener, so the end-of-animation work runs once.
            ObjectAnimator.ofFloat(btnStartRun, "scaleX", 1f, 5f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
                start()
            }
            ObjectAnimator.ofFloat(btnStartRun, "scaleY", 1f, 5f).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 500
                addListener(StartRunAnimationListener(startBinding, this@RunFragment))
                start()
            }
            // Resets the count after the animation is set up. The observer skips a null value but
            // would pulse again on any other value, so it does nothing here only if the reset
            // value is null.
            viewModel.resetCount()
            tvStartDescription.visibility = View.GONE
        }
    }

    private fun mapReadyCallback(map: Map?) {
        // The map may arrive after the view is destroyed; in that case it is neither stored nor
        // used.
        if (view != null) {
            locationClient = map
            val currentActivity = activity
            // Updates start here only if foreground permissions are already granted; otherwise
            // they start in onRequestPermissionsResult.
            if (currentActivity != null &&
                currentActivity.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                map != null
            ) {
                map.requestLocationUpdates(highAccuracyRequest(true, LOCATION_UPDATE_INTERVAL_MILLIS, LOCATION_FASTEST_UPDATE_INTERVAL_MILLIS))
            }
            if (map != null) {
                // The location observer is tied to the view lifecycle, so it stops with the view.
                map.getLocationData()?.observe(viewLifecycleOwner, LocationObserver(this, map))
            }
        }
    }

    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    /** The toolbar of the screen (avatar, title); it takes part in the start transition. */
    val toolbarBinding: ToolbarWithProgressBinding? get() = binding2

    /** The screen as its callbacks hold it. */
    class RunFragmentHost(val fragment: RunFragment)

    companion object {
        const val OPEN_CURRENT_RUN_EXTRA = "OPEN_CURRENT_RUN_EXTRA"
        const val OPEN_RUN_FINISH_EXTRA = "OPEN_RUN_FINISH_EXTRA"
        const val FINISH_RUN_ID_EXTRA = "FINISH_RUN_ID_EXTRA"

        /**
         * Request code shared by the permission requests here and the check in
         * onRequestPermissionsResult.
         */
        private const val PERMISSIONS_REQUEST_LOCATION_ACCESS = 489
        /**
         * Passed with the next value to every highAccuracyRequest call in this class.
         */
        private const val LOCATION_UPDATE_INTERVAL_MILLIS = 5000L
        private const val LOCATION_FASTEST_UPDATE_INTERVAL_MILLIS = 1000L
    }
}
