/*
 * Sends a click on the share icon to the listener's shareChallenge.
 */
package app.challenge.details.register

import android.view.View

/**
 * Share icon of a challenge the user has just registered for. The id tells whether the challenge
 * had started (0) or not yet (1); both share the challenge link.
 */
class ImageClickListener(private val id: Int, private val listener: RegisterClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any id other than 0 or 1 makes the click do nothing.
        when (id) {
            0, 1 -> listener.shareChallenge()
        }
    }
}
