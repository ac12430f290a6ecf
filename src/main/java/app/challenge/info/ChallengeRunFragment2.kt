/*
 * Runs the start card of a challenge screen: a start button above a square map, with a countdown
 * that leads into the run. State is shared with the parent fragment through
 * ChallengeDetailsViewModel, so the parent must exist before viewModel is first read. A click
 * checks hasPassport, then location permissions, and then shows the description with a countdown
 * start value, or asks for location settings to continue a run. Each countdown value pulses the
 * button and updates the title, and the value INITIAL_STATE starts runStartAnimation. The child
 * MapFragment is added in createBinding, and once its map is ready it is kept in locationManager
 * to request location updates.
 */
package app.challenge.info

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.challenge.details.viewmodel.ChallengeDetailsViewModel
import app.dialog.PhysicalInfoDialog
import app.share.image.ShareImages
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.view.binding.CardBinding
import challenge.dialog.YouAreInRunDialog
import app.map.MapOptions
import app.location.highAccuracyRequest
import ru.selranex.dgismobile.mapsdk.Map
import ru.selranex.dgismobile.mapsdk.MapFragment
import ru.melrano.green_marathon.R
import app.main.common.hasPermissions as arePermissionsGranted
import ui.dialog.BackgroundPermissionDialog
import ui.dialog.PermissionDialog

class ChallengeRunFragment2 : BaseFragment<CardBinding>(), View.OnClickListener {

    companion object {
        /**
         * Zero, compared with each countdown value and written into countdownStart, where
         * INITIAL_STATE + 10 is the value set when the description is shown.
         */
        const val INITIAL_STATE = 0
    }

    var mapLoader: ChallengeFragmentCallbacks? = null
    /**
     * Null until mapReadyCallback runs, so a permission grant that arrives earlier starts no
     * location updates, because every call goes through ?.
     */
    private var locationManager: Map? = null
    /**
     * Set in onStart from the observed value's isRunning field, while isRunning below takes its
     * isChallenge field; onClick shows YouAreInRunDialog only when this is true and isRunning is
     * false.
     */
    var isRunAvailable = false
    var isRunning = false
    /**
     * Read from the "isAccessible" argument, defaulting to false; when false the tint overlay is
     * shown and the start button is disabled.
     */
    var isAccessible = false
    /**
     * Scoped to the parent fragment, so requireParentFragment throws if this fragment is not
     * nested in another one.
     */
    private val viewModel by viewModels<ChallengeDetailsViewModel>(
        ownerProducer = { requireParentFragment() })

    /**
     * Returns early when the view is gone. The button stays unclickable until onStop resets it,
     * and only the scaleY animator carries StartAnimatorListener, so one listener covers the 500
     * ms growth to five times size.
     */
    internal fun runStartAnimation() {
        val binding = binding ?: return
        binding.btnStartChallenge.isClickable = false
        (activity as? BaseActivity<*>)?.onVisibilityChanged(false)
        binding.tvStartDescription.animate()?.alpha(0f)
        binding.tvStartTitle.animate()?.alpha(0f)

        ObjectAnimator.ofFloat(binding.btnStartChallenge, "scaleX", 1f, 5f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500
        }.start()
        ObjectAnimator.ofFloat(binding.btnStartChallenge, "scaleY", 1f, 5f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500
        }.apply {
            addListener(StartAnimatorListener(binding, this@ChallengeRunFragment2))
        }.start()
        viewModel.setStateId(null)
        binding.tvStartDescription.visibility = View.GONE
    }

    override fun setupListeners() {
        getBinding().btnStartChallenge.setOnClickListener(this)
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed. A null value
     * still sets the title style but skips the pulse and text.
     */
    override fun observeData() {
        viewModel.countdown.observe(viewLifecycleOwner, { elapsedMillis ->
            getBinding().tvStartTitle.setTextAppearance(R.style.TextAppearance_Headline3)
            getBinding().tvStartTitle.isAllCaps = true
            elapsedMillis?.run {
                if (binding != null) {
                    // Each value pulses the button 1 to 1.05 and back over 500 ms; for example a
                    // value of 3 pulses and formats 3 into count_up_time_format, while 0 also
                    // starts runStartAnimation.
                    ObjectAnimator.ofFloat(binding!!.btnStartChallenge, "scaleX", 1f, 1.05f, 1f).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 500
                    }.start()
                    ObjectAnimator.ofFloat(binding!!.btnStartChallenge, "scaleY", 1f, 1.05f, 1f).apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        duration = 500
                    }.start()

                    getBinding().tvStartTitle.text =
                        getString(R.string.count_up_time_format, this)

                    if (this == INITIAL_STATE) {
                        runStartAnimation()
                    }
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        getBinding().run {
            // isAccessible is set here, inside getBinding().run, so it is only read once the
            // binding exists.
            isAccessible = arguments?.getBoolean("isAccessible", false) ?: false
            vgChallengeRunAccessibilityTint.visibility = if (isAccessible) View.GONE else View.VISIBLE
            btnStartChallenge.isEnabled = isAccessible
            // Posted so the widths are measured before the heights are copied from them; the
            // container becomes visible only after both views are square.
            vgMapContainer.post {
                // make the placeholder and the map square
                ivMapPlaceholder.layoutParams = ivMapPlaceholder.layoutParams.apply {
                    height = ivMapPlaceholder.width
                }
                ivMapPlaceholder.requestLayout()
                mapFragment.layoutParams = mapFragment.layoutParams.apply {
                    height = mapFragment.width
                }
                mapFragment.requestLayout()
                vgMapContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun createBinding() {
        binding = CardBinding.inflate(layoutInflater)
        // Registered before the MapFragment is added, so the hook sees its creation, also when the
        // fragment manager recreates it after a restore; false limits it to direct children.
        childFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(
                fm: FragmentManager,
                f: Fragment,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentCreated(fm, f, savedInstanceState)
                if (f is MapFragment) {
                    // mapReadyCallback is handed to the MapFragment here, together with the API
                    // key, style id and traffic and building flags below.
                    f.f0 = ::mapReadyCallback
                    f.K0(mapApiKey = resources.getString(R.string.app_map_api_key),
                        initMapStyle = MapOptions(
                            getString(
                                R.string.gis_style_id
                            )
                        ),
                        isTrafficEnabled = true, isBuildingsEnabled = true
                    )
                }
            }

        }, false)
        // Adds a MapFragment only when none is attached under R.id.mapFragment, so a restored
        // fragment is not duplicated.
        if (childFragmentManager.findFragmentById(R.id.mapFragment) == null)
            childFragmentManager.beginTransaction().add(R.id.mapFragment, MapFragment())
                .commit()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 489 is the request code used by every permission request in this class; other codes are
        // ignored.
        if (requestCode == 489) {
            // Accepts only when every requested permission was granted: three requested with two
            // granted gives 2 against 3 and nothing happens, and an empty result does nothing.
            if (grantResults.isNotEmpty() && permissions.size == grantResults.filter { it == PackageManager.PERMISSION_GRANTED }.size) {
                // On API 30 and above, tracking starts here only when background location was part
                // of the granted request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && permissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
                    locationManager?.requestLocationUpdates(
                        highAccuracyRequest(true, 5_000, 1_000)
                    )
                else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        locationManager?.requestLocationUpdates(
                            highAccuracyRequest(true, 5_000, 1_000)
                        )
                    } else if (shouldShowRequestPermissionRationale(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        )
                    ) {
                        val dialog = BackgroundPermissionDialog()
                        dialog.onConfirm = {
                            dialog.requestPermissions(
                                arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                ), 489
                            )
                        }
                        dialog.show(childFragmentManager, "")
                        return
                    } else {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ), 489
                        )
                        return
                    }
                }
                // Reached only after location updates were requested on one of the two paths
                // above.
                showDescription()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sets the title for the current state: "start" text in Headline4 without caps when not
        // running, "continue" text in Headline5 with caps when running.
        viewModel.isRunning().observe(
            viewLifecycleOwner
        ) {
            it?.run {
                val running = isChallenge
                this@ChallengeRunFragment2.isRunning = running
                this@ChallengeRunFragment2.isRunAvailable = it.isRunning

                with(getBinding().tvStartTitle) {
                    if (!running) {
                        isAllCaps = false
                        getBinding().tvStartTitle.setTextAppearance(R.style.TextAppearance_Headline4)
                        getBinding().tvStartTitle.text = getString(R.string.challenge_run_start)
                    } else {
                        isAllCaps = true
                        getBinding().tvStartTitle.text = getString(R.string.app_continue)
                        getBinding().tvStartTitle.setTextAppearance(R.style.TextAppearance_Headline5)
                    }
                }

            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the isClickable = false set by runStartAnimation.
        getBinding().btnStartChallenge.isClickable = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The answer from hasPassport decides the path: true goes on to the run and permission
            // checks, any other value to the physical-info dialog.
            R.id.btnStartChallenge -> viewModel.hasPassport()
                .observe(viewLifecycleOwner) {
                    when (it) {
                        true -> if (isRunning.not().and(isRunAvailable)) {
                            val dialog = YouAreInRunDialog()
                            dialog.show(childFragmentManager.beginTransaction(), "")
                        } else activity?.apply {
                            // Below API 29 only fine and coarse location are required; from API 29
                            // background location is required too.
                            if (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                    hasPermissions(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                else hasPermissions(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                )
                            )
                                // With permissions granted and no run available, clicks alternate:
                                // the first calls showDescription, which sets countdownStart to
                                // 10, and the next sets it to 0 and hides the description.
                                if (isRunAvailable.not()) {
                                    if (getBinding().tvStartDescription.visibility == View.VISIBLE) {
                                        viewModel.countdownStart.value = INITIAL_STATE
                                        getBinding().tvStartDescription.visibility = View.GONE
                                    } else showDescription()
                                } else ShareImages.requestLocationSettings(
                                    this,
                                    ContinueRunCallback(this@ChallengeRunFragment2)
                                )
                            else {
                                val dialog = PermissionDialog()
                                // Requests the same permission set that was just checked, and the
                                // result comes back to onRequestPermissionsResult under code 489.
                                dialog.onConfirm = {
                                    this@ChallengeRunFragment2.requestPermissions(
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                                            arrayOf(
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.ACCESS_COARSE_LOCATION
                                            )
                                        else arrayOf(
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.ACCESS_COARSE_LOCATION,
                                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                        ), 489
                                    )
                                }
                                dialog.show(childFragmentManager, "")
                            }
                        }
                        else -> {
                            // A false or null answer from hasPassport opens the physical-info
                            // dialog, whose button opens the physical-info form.
                            val dialog = PhysicalInfoDialog()
                            // The owner object hands this fragment to
                            // NavigateToPhysicalInfoLambda.
                            dialog.onFillCallback = NavigateToPhysicalInfoLambda(object : ChallengeOwner {
                                override fun getFragment(): Fragment = this@ChallengeRunFragment2
                            })
                            // The dialog is shown in a transaction with fade animations for enter,
                            // exit and their pop counterparts.
                            dialog.show(
                                childFragmentManager.beginTransaction().apply {
                                    setCustomAnimations(
                                        android.R.anim.fade_in,
                                        android.R.anim.fade_out,
                                        android.R.anim.fade_in,
                                        android.R.anim.fade_out
                                    )
                                },
                                ""
                            )
                        }
                    }
                }
        }
    }

    /**
     * The countdown start is set and the description shown only inside the callback given to
     * requestLocationSettings; binding?. skips it if the view is gone by then.
     */
    fun showDescription() {
        activity?.apply {
            ShareImages.requestLocationSettings(this) {
                binding?.apply {
                    viewModel.countdownStart.value = INITIAL_STATE + 10
                    tvStartDescription.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted and true when all are, so an empty
     * list gives true.
     */
    fun Context.hasPermissions(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Returns when the fragment has no view, because the steps below use viewLifecycleOwner and
     * getBinding. Updates start here only if fine and coarse location are already granted;
     * otherwise they start in onRequestPermissionsResult.
     */
    private fun mapReadyCallback(mapManager: Map?) {
        if (view == null) return
        this.locationManager = mapManager
        if (activity?.arePermissionsGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == true && mapManager != null
        ) {
            // The same highAccuracyRequest(true, 5_000, 1_000) request is used on every path that starts tracking.
            mapManager?.requestLocationUpdates(
                highAccuracyRequest(true, 5_000, 1_000)
            )
        }
        // Location data from the map is observed for the view's lifetime and handed to
        // MapLocationObserver together with this fragment and the map.
        mapManager?.let {
            it.getLocationData()?.observe(viewLifecycleOwner, MapLocationObserver(this, it))
        }

        // The touch listener is attached to the container only after the map is ready.
        getBinding().mapContainer.setOnTouchListener(MapTouchListener)
    }
}
