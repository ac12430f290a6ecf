/*
 * Collects the small callbacks of the challenge run screen: type aliases for the map and
 * start-animation hooks, a touch listener that keeps parent views from taking map gestures, and a
 * runnable that hides the map placeholder. It also holds the observer that reacts to a photo
 * deletion result. They share no state, and each reads what it needs from the object it is given.
 */
package app.challenge.info

import android.annotation.SuppressLint
import android.location.Location
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.challenge.model.Resource
import app.core.util.UiUtils
import app.dialog.RunImageDialog

/**
 * Called by the map tab once its start animation has ended: the details screen opens the live run.
 */
typealias ChallengeFragmentCallbacks = () -> Unit

/**
 * Continues an already started challenge run once location settings are on: makes sure the location
 * job runs, then plays the start animation.
 */
internal typealias ContinueRunCallback = LocationJobStarter

/**
 * Moves the map tab's map to each location fix and fades the placeholder out on the first one.
 */
typealias MapLocationObserver = LocationObserver<Location>

/**
 * Gives the physical-info navigation the fragment it navigates from.
 */
interface ChallengeOwner {
    fun getFragment(): Fragment
}

/**
 * Hides the map placeholder once its fade-out has finished.
 */
class PlaceholderHideAction(private val observer: LocationObserver<*>) : Runnable {
    /**
     * A null _binding makes this run change nothing.
     */
    override fun run() {
        observer.mapFragment._binding?.ivMapPlaceholder?.visibility = View.GONE
    }
}

/**
 * Keeps the pager and scroll parents from taking the gestures meant for the map while a finger is
 * on it.
 */
object MapTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A down stops the parents from intercepting until an up or a cancel lets them again.
        // Cancel is handled too, or the parent would stay blocked after an interrupted gesture.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event to the map view itself.
        return false
    }
}

/**
 * What an upload of a picked photo works with: the progress tab and the dialog showing the photo.
 */
interface PhotoResultCallback {
    val fragment: ChallengeRunFragment
    val dialog: RunImageDialog
}

/**
 * Result of deleting a challenge photo from its preview: an error is shown, a success closes the
 * preview (the tab reloads the challenge by itself).
 */
class ImageResultObserver(private val listener: ImagePickClickListener) : Observer<Resource<*>> {
    override fun onChanged(value: Resource<*>) {
        val fragment = listener.fragment
        // Only Error and Success act, and every other state is ignored. An error is shown only
        // while the fragment has an activity. A success dismisses every RunImageDialog among the
        // parent manager's fragments, not just one.
        when (value) {
            is Resource.Error -> fragment.activity?.let {
                UiUtils.handleActivityError(it, value.exception, fragment.binding.root)
            }
            is Resource.Success<*> -> fragment.parentFragmentManager.fragments
                .filterIsInstance<RunImageDialog>()
                .forEach { it.dismiss() }
            else -> Unit
        }
    }
}
