/*
 * Runnable that hides the soft keyboard for the activity's focused view. It first clears that
 * view's focus when clearFocus is set, and does nothing when no view has focus.
 */
package app.core.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class HideKeyboardRunnable(
    private val activity: Activity,
    private val clearFocus: Boolean
) : Runnable {
    override fun run() {
        activity.currentFocus?.let { currentFocus ->
            if (clearFocus) {
                currentFocus.clearFocus()
            }

            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }
}
