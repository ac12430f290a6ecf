/*
 * A no-argument function that, when invoked, picks a document address by id and opens it with an
 * ACTION_VIEW intent started from context cast to Fragment. When no app can handle the link, the
 * ActivityNotFoundException is caught and nothing is shown.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Opens a policy document: id 0 the privacy policy, 1 the personal data policy.
 */
class LinkHandler<T>(private val id: Int, private val context: T) : () -> Unit {
    override fun invoke() {
        val url = when (id) {
            0 -> "https://docs.example/regulation.pdf"
            1 -> "https://docs.example/psd.pdf"
            else -> throw NullPointerException()
        }
        try {
            (context as Fragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
