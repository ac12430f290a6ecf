/*
 * Finishes sharing a route once its short dynamic link task settles: success shares the route
 * image together with the link, failure only restores the toolbar share action. Both listeners
 * reach the fragment through the FragmentUriObserver they were built with. restoreShareAction
 * re-enables the toolbar icon and hides its progress bar; every path through these listeners calls
 * it.
 */
package app.run.finish

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import ru.melrano.challenge.run.finish.view.FinishRunFragment
import ru.melrano.green_marathon.R

/** Gives the share action back its click and hides its progress. */
private fun FinishRunFragment.restoreShareAction() {
    toolbarBinding?.actionIcon?.isEnabled = true
    toolbarBinding?.progressBar?.visibility = View.GONE
}

/** Starts the share chooser with the route image and, when there is one, the link to the app. */
private fun FinishRunFragment.shareRoute(imageUri: Uri?, link: Uri?) {
    // The action is restored before any early return, so a detached fragment or an empty share
    // still leaves the icon usable.
    restoreShareAction()
    if (activity == null || (imageUri == null && link == null)) return
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        // With an image the intent is a JPEG stream and the link travels as extra text; without
        // one it is plain text carrying only the link.
        if (imageUri != null) {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            type = "text/plain"
        }
        link?.let { putExtra(Intent.EXTRA_TEXT, it.toString()) }
    }
    startActivity(Intent.createChooser(shareIntent, getString(R.string.app_share)))
    // The share counts for the runner (POST v1/apps/users/shares), as a challenge's share does.
    routeViewModel().refresh()
}

/**
 * The short link is ready: the route image is shared together with it.
 */
class TaskSuccessListener<T : ShortDynamicLink>(
    private val observer: FragmentUriObserver<*>,
    private val imageUri: Uri?
) : OnSuccessListener<T> {
    override fun onSuccess(link: T) {
        observer.fragment.shareRoute(imageUri, link.shortLink)
    }
}

/**
 * No link could be made: only the share action comes back, so the user can try again.
 */
class TaskFailureListener(private val observer: FragmentUriObserver<*>) : OnFailureListener {
    override fun onFailure(e: Exception) {
        observer.fragment.restoreShareAction()
        // The failure is only printed; the user sees no message.
        e.printStackTrace()
    }
}
