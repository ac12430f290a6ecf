/*
 * Shows the run in progress and passes the runner's choices to the view model. createBinding
 * inflates the layout and asks for the route map, which arrives later through mapReadyCallback.
 * The first map with the view still present is stored, gets location updates if both location
 * permissions are granted, and has its location data observed by LocationObserver. observeData
 * attaches the run-state, pause-state and time observers to the view lifecycle, and onClick sends
 * each control to its action. Map handles, the toolbar and the hint popup are kept in fields and
 * cleared in onDestroyView, so none outlives the view.
 */
package ru.melrano.challenge.run.in_progress.view

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.dialog.RunImageDialog
import app.run.common.copyImageToCache
import app.location.highAccuracyRequest
import app.main.common.hasPermissions
import app.map.MapController
import app.map.circle.MapObjectHandle
import app.map.showRouteMap
import app.map.polyline.PolylineHandle
import app.photo.preview.model.PreviewViewModel
import app.run.progress.LocationObserver
import app.run.progress.PauseStateObserver
import app.run.progress.PopupDismissListener
import app.run.progress.PopupShowRunnable
import app.run.progress.RunStateObserver
import app.run.progress.RunTimeObserver
import app.run.progress.RunningUriObserver
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.view.binding.FragmentRunningBinding
import app.view.binding.HintBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R
import ru.selranex.dgismobile.mapsdk.Map

/**
 * The run in progress: time, distance, average speed and pace, the route on the map, pause and
 * resume (tap), finish (press and hold) and a photo for the run (toolbar action). The run itself
 * is tracked by the foreground worker; this screen shows what it stores and writes the status the
 * runner chooses.
 */
class RunningFragment : BaseFragment<FragmentRunningBinding>(), View.OnClickListener {

    /**
     * Koin provides this view model for this fragment. Its currentPage, statusData and countData
     * feed the observers in observeData; pauseRun, resumeRun and finishRun carry the runner's
     * choices back.
     */
    val viewModel: PreviewViewModel by viewModel()

    /**
     * Bound to the same root in createBinding and set to null in onDestroyView.
     */
    var toolbar: ToolbarBinding? = null

    /** The hint shown over the run controls; cleared when it is dismissed. */
    @JvmField
    var popup: PopupWindow? = null
    /**
     * Reads and writes go straight to popup, so both names always hold the same window; showHint
     * stores the new window through this name.
     */
    var popupWindow: PopupWindow?
        get() = popup
        set(value) {
            popup = value
        }

    /**
     * Set only in mapReadyCallback, and only while the view exists; onClick casts it to Map to
     * replay the last location.
     */
    var map: MapController? = null
    /**
     * Handles of objects on the current map. onDestroyView drops them together with the map.
     */
    var accuracyCircle: MapObjectHandle? = null
    var routePolyline: PolylineHandle? = null

    /** The map follows the runner until the runner moves the map by hand. */
    var followLocation: Boolean = true

    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * is created. Launching it later delivers the picked image to ImageCallback.
     */
    private var galleryLauncher: ActivityResultLauncher<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ImageCallback())
    }

    override fun createBinding() {
        _binding = FragmentRunningBinding.inflate(layoutInflater)
        toolbar = ToolbarBinding.bind(binding.root)

        // The map comes back asynchronously through mapReadyCallback and may arrive after the view
        // is gone.
        showRouteMap(R.id.mapFragment, ::mapReadyCallback)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        toolbar?.apply {
            // Uses the current navigation destination's label, or run_title when the destination
            // has none.
            titleView.text = findNavController().currentDestination?.label ?: getString(R.string.run_title)
            backButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            actionIcon.setImageResource(R.drawable.ic_add_photo)
            actionIcon.visibility = View.INVISIBLE
        }
        with(binding) {
            // Controls appear with the first run state, the map with the first fix.
            vgRunControls.visibility = View.GONE
            pbFinishRun.visibility = View.GONE
            mapFragment.visibility = View.INVISIBLE
            vgProgress.visibility = View.VISIBLE
            btnRunPause.setImageResource(R.drawable.ic_pause)
            // Moving the map by hand stops it from following the runner.
            mapFragment.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) followLocation = false
                // Returning false leaves the gesture to the map; the listener only notes that the
                // map was dragged.
                false
            }
        }
    }

    override fun setupListeners() {
        binding.btnRunPause.setOnClickListener(this)
        // Returning true consumes the long press, so releasing it does not also fire onClick and
        // toggle pause.
        binding.btnRunPause.setOnLongClickListener {
            finishRun()
            true
        }
        // All these views share onClick, which tells them apart by view id.
        toolbar?.backButton?.setOnClickListener(this)
        toolbar?.actionIcon?.setOnClickListener(this)
        // Re-centres the map on the runner.
        binding.mapControls.setOnClickListener(this)
    }

    @OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    override fun observeData() {
        // Each observer gets the fragment so it can update the views. Observing with
        // viewLifecycleOwner stops updates in onDestroyView and lets a new view attach fresh
        // observers.
        viewModel.currentPage.observe(viewLifecycleOwner, RunStateObserver(this))
        viewModel.statusData.observe(viewLifecycleOwner, PauseStateObserver(this))
        viewModel.countData.observe(viewLifecycleOwner, RunTimeObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint shows only on a first creation; after a restore (for example, a rotation)
        // savedInstanceState is non-null and no hint appears.
        if (savedInstanceState == null) showHint()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRunPause -> {
                // The button is selected while the run is paused.
                if (binding.btnRunPause.isSelected) viewModel.resumeRun() else viewModel.pauseRun()
            }
            R.id.btnBack -> findNavController().navigateUp()
            // GetContent opens a picker limited to images. The picked Uri, or null on cancel,
            // arrives in ImageCallback.onActivityResult.
            R.id.btnAction -> galleryLauncher?.launch("image/*")
            R.id.mapControls -> {
                // Turns following back on and feeds the latest known location to a new
                // LocationObserver, so the map re-centres now rather than at the next fix. If the
                // map is not a Map or no location is known yet, nothing moves.
                followLocation = true
                (map as? Map)?.getLocationData()?.value?.let { LocationObserver<Any?>(this, map!!).onChanged(it) }
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed here so the popup window does not stay on screen after its layout is gone.
        popup?.dismiss()
        popup = null
        map = null
        accuracyCircle = null
        routePolyline = null
        toolbar = null
        // super is called last, after every view-bound reference is cleared.
        super.onDestroyView()
    }

    private fun finishRun() {
        // The progress shows and the button is disabled, so another long press cannot call
        // finishRun again while the run is finishing.
        binding.pbFinishRun.visibility = View.VISIBLE
        binding.btnRunPause.isEnabled = false
        viewModel.finishRun()
    }

    /** A popup over the run controls that tells how to finish the run; a tap closes it. */
    private fun showHint() {
        val hint = HintBinding.inflate(layoutInflater)
        hint.text.setText(R.string.run_finish_hint)
        // The last argument, false, makes the popup non-focusable, so key presses such as back
        // still reach the screen under it.
        val window = PopupWindow(
            hint.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
        )
        hint.root.setOnClickListener(PopupDismissListener(window, hint, this))
        // Stored before it is shown so onDestroyView can dismiss it at any point.
        popupWindow = window
        // Posted so the popup is shown only after vgRunControls is attached and laid out; a popup
        // needs an attached anchor view.
        binding.vgRunControls.post(PopupShowRunnable(binding.vgRunControls, this))
    }

    private fun mapReadyCallback(map: Map?) {
        // The map may be ready after the view is gone.
        if (view == null || map == null) return
        this.map = map
        // Updates are requested only when both fine and coarse location are granted. The location
        // data is observed either way.
        if (activity?.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) == true) {
            // Asks for high-accuracy fixes every 5000 ms, and no more often than every 1000 ms.
            map.requestLocationUpdates(highAccuracyRequest(true, LOCATION_UPDATE_INTERVAL_MILLIS, LOCATION_FASTEST_UPDATE_INTERVAL_MILLIS))
        }
        map.getLocationData().observe(viewLifecycleOwner, LocationObserver(this, map))
    }

    /**
     * An image picked for the run: it is copied into the app's cache, shown in the image dialog,
     * and attached to the run when the runner keeps it.
     */
    inner class ImageCallback : ActivityResultCallback<Uri?> {
        /**
         * Gives code that holds this callback, such as the RunningUriObserver created below,
         * access to the outer fragment.
         */
        val fragment: RunningFragment get() = this@RunningFragment

        override fun onActivityResult(result: Uri?) {
            // The picker returns null when it is cancelled.
            val picked = result ?: return
            // The result can arrive after the view is destroyed; viewLifecycleOwner would then
            // throw.
            if (view == null) return
            val dialog = RunImageDialog()
            // The dialog opens at once. RunningUriObserver receives it along with IMAGE_QUALITY
            // and acts on the cached copy once copyImageToCache emits.
            dialog.show(childFragmentManager, "")
            copyImageToCache(picked).observe(viewLifecycleOwner, RunningUriObserver<Uri>(this, IMAGE_QUALITY, dialog))
        }
    }

    companion object {
        private const val LOCATION_UPDATE_INTERVAL_MILLIS = 5000L
        private const val LOCATION_FASTEST_UPDATE_INTERVAL_MILLIS = 1000L
        /** Passed with each picked image; the copy keeps the original quality. */
        private const val IMAGE_QUALITY = 1f
    }
}
