/*
 * Shows a finished run and the actions around it. onViewCreated asks RoutePreviewViewModel for the
 * run once. mapData is observed through FinishRunResultCallback, first without a map and again
 * with it once showRouteMap reports the map ready. Location updates start once the location
 * permission is granted, either at once or after PermissionDialog and onRequestPermissionsResult.
 * Picked photos are copied before the image dialog gets them, and sharing renders the route image
 * through the view model.
 */
package ru.melrano.challenge.run.finish.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.dialog.RunImageDialog
import app.run.common.copyImageToCache
import app.location.highAccuracyRequest
import app.main.common.hasPermissions
import app.map.MapController
import app.map.circle.MapObjectHandle
import app.map.showRouteMap
import app.map.polyline.PolylineHandle
import app.map.staticmap.RoutePreviewViewModel
import app.run.finish.FinishRunLocationObserver
import app.run.finish.FinishRunResultCallback
import app.run.finish.FinishRunUriObserver
import app.run.finish.FragmentUriObserver
import app.run.finish.PermissionRequestLambda
import app.run.finish.PermissionRequestRetry
import app.ui.base.BaseFragment
import app.ui.dialog.ToolbarBinding
import app.view.binding.ControlsBinding
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R
import ru.selranex.dgismobile.mapsdk.Map
import ui.dialog.PermissionDialog

/**
 * Summary of a finished run: route on the map, time, distance, calories, average speed and pace,
 * up to three photos, and the way to the run history, to a donation and to sharing the route.
 * Opened with FINISH_RUN_ID_EXTRA (the server id once the run is synced, else the local one) and
 * FINISH_RUN_IS_SYNCED_EXTRA.
 */
class FinishRunFragment : BaseFragment<ControlsBinding>(), View.OnClickListener {

    private val viewModel: RoutePreviewViewModel by viewModel()

    /** The screen's own binding, as the result callback reads it. */
    var controlsBinding: ViewBinding? = null

    /** The run figures, inflated anew for each run emitted. */
    var runInfoBinding: ViewBinding? = null

    /**
     * Bound onto the same root as the screen's own binding.
     */
    var toolbarBinding: ToolbarBinding? = null

    /** The circle around the device's position. */
    @JvmField
    var locationCircle: MapObjectHandle? = null

    private var map: MapController? = null
    /**
     * One shared slot for the drawn route. Both FinishRunResultCallback instances get this same
     * Ref, so the one made after the map is ready sees what the first stored.
     */
    private val routeOverlay = Ref.ObjectRef<PolylineHandle?>()
    private var galleryLauncher: ActivityResultLauncher<String>? = null

    /**
     * Gives the helper callbacks access to the view model.
     */
    fun routeViewModel(): RoutePreviewViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the fragment
        // is started; a cancelled pick yields null and is ignored.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { showPickedImage(it) }
        }
    }

    override fun createBinding() {
        _binding = ControlsBinding.inflate(layoutInflater)
        controlsBinding = binding
        toolbarBinding = ToolbarBinding.bind(binding.root)

        // mapReadyCallback gets the map, or null, and returns early if the view is gone by then.
        showRouteMap(R.id.mapFragment, ::mapReadyCallback)
    }

    override fun setupViews() {
        toolbarBinding?.apply {
            titleView.text = findNavController().currentDestination?.label
            backButton.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            actionIcon.setImageResource(R.drawable.ic_share)
            // Sharing needs a route; the result callback shows the action once there is one.
            actionIcon.visibility = View.GONE
        }
        with(binding) {
            // INVISIBLE rather than GONE keeps the map's space in the layout while the placeholder
            // and loading view are shown.
            mapFragment.visibility = View.INVISIBLE
            ivMapPlaceholder.visibility = View.VISIBLE
            loadingView.visibility = View.VISIBLE
            vgRunImageSet.visibility = View.GONE
            btnRunsHistory.visibility = View.GONE
            btnRunsDonate.visibility = View.GONE
            actionButton.visibility = View.GONE
        }
    }

    override fun setupListeners() {
        toolbarBinding?.backButton?.setOnClickListener(this)
        toolbarBinding?.actionIcon?.setOnClickListener(this)
        binding.btnRunsHistory.setOnClickListener(this)
        binding.btnRunsDonate.setOnClickListener(this)
    }

    override fun observeData() {
        // No map yet, so the run figures can be shown before the map is ready; mapReadyCallback
        // swaps this observer for one with the map.
        viewModel.mapData.observe(viewLifecycleOwner, FinishRunResultCallback(this, routeOverlay, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Only on the first creation, so recreating the screen does not load the run again.
        if (savedInstanceState == null && args != null && args.containsKey(FINISH_RUN_ID_EXTRA)) {
            // The id's presence is checked above; a missing synced flag reads as false.
            viewModel.showRun(args.getInt(FINISH_RUN_ID_EXTRA), args.getBoolean(FINISH_RUN_IS_SYNCED_EXTRA))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> findNavController().navigateUp()
            R.id.btnAction -> shareRoute()
            R.id.btnRunsHistory -> findNavController().navigate(R.id.finishedRunsFragment)
            R.id.btnRunsDonate ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_donation_url))))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are not this screen's, and without a map there is nothing to start
        // updates on.
        if (requestCode != REQUEST_CODE) return
        val currentMap = map ?: return
        // An empty result, as with an interrupted request, counts as refused. A refusal with no
        // rationale due, e.g. after the user chose not to be asked again, leads to nothing more.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            startLocationUpdates(currentMap)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Explains once more, then asks again.
            PermissionDialog().apply {
                onConfirm = PermissionRequestRetry(PermissionRequestLambda(this@FinishRunFragment, currentMap))
            }.show(childFragmentManager, "")
        }
    }

    /**
     * Drops every reference into the destroyed view hierarchy and the map before super, so this
     * fragment no longer holds the old views.
     */
    override fun onDestroyView() {
        routeOverlay.element = null
        locationCircle = null
        map = null
        runInfoBinding = null
        controlsBinding = null
        toolbarBinding = null
        super.onDestroyView()
    }

    /** Opens the picker for a new photo of the run. */
    fun pickImage() {
        // Null only before onCreate, when the call does nothing.
        galleryLauncher?.launch("image/*")
    }

    /** Builds the share image of the route and shares it with a link to the app. */
    private fun shareRoute() {
        // Disabled first so repeated taps do not start more image builds while one is running.
        toolbarBinding?.actionIcon?.isEnabled = false
        toolbarBinding?.progressBar?.visibility = View.VISIBLE
        viewModel.routeImage(true).observe(viewLifecycleOwner, FragmentUriObserver<Uri?>(this))
    }

    /** The picked photo, copied into the app's cache, is shown in the image dialog to be kept or dropped. */
    private fun showPickedImage(picked: Uri) {
        // The picker result can arrive after the view is gone, and viewLifecycleOwner would then
        // throw.
        if (view == null) return
        val dialog = RunImageDialog()
        // The dialog is shown before the copy finishes; FinishRunUriObserver receives it together
        // with the quality.
        dialog.show(childFragmentManager, "")
        copyImageToCache(picked).observe(viewLifecycleOwner, FinishRunUriObserver<Uri?>(this, IMAGE_QUALITY, dialog))
    }

    private fun mapReadyCallback(map: Map?) {
        // A map delivered after the view was destroyed, or no map at all, is ignored.
        if (view == null || map == null) return
        this.map = map
        // The route is drawn once the map is there; the run may have arrived before it.
        viewModel.mapData.removeObservers(viewLifecycleOwner)
        viewModel.mapData.observe(viewLifecycleOwner, FinishRunResultCallback(this, routeOverlay, map))
        map.getLocationData().observe(viewLifecycleOwner, FinishRunLocationObserver<Any?>(this, map))
        // Both fine and coarse location are required; a null activity counts as not granted.
        if (activity?.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) == true) {
            startLocationUpdates(map)
        } else {
            PermissionDialog().apply { onConfirm = PermissionRequestLambda(this@FinishRunFragment, map) }
                .show(childFragmentManager, "")
        }
    }

    private fun startLocationUpdates(map: MapController) {
        // Updates come every 5000 ms, and no more often than every 1000 ms.
        map.requestLocationUpdates(highAccuracyRequest(true, LOCATION_UPDATE_INTERVAL_MILLIS, LOCATION_FASTEST_UPDATE_INTERVAL_MILLIS))
    }

    companion object {
        /** Request code of the location permission asked for on this screen. */
        const val REQUEST_CODE = 239
        /**
         * Argument keys read in onViewCreated.
         */
        const val FINISH_RUN_ID_EXTRA = "FINISH_RUN_ID_EXTRA"
        const val FINISH_RUN_IS_SYNCED_EXTRA = "FINISH_RUN_IS_SYNCED_EXTRA"
        private const val LOCATION_UPDATE_INTERVAL_MILLIS = 5000L
        private const val LOCATION_FASTEST_UPDATE_INTERVAL_MILLIS = 1000L
        /** Passed with each picked image; the copy keeps the original quality. */
        private const val IMAGE_QUALITY = 1f
    }
}
