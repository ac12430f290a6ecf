/*
 * Keyboard helpers: showKeyboard focuses the EditText and asks the input method service to show
 * the keyboard, using the fragment's context (requireContext throws if the fragment is detached).
 * mainHandler runs posted work on the main thread.
 */
package app.core.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

object KeyboardUtils {

val mainHandler = Handler(Looper.getMainLooper())

fun showKeyboard(fragment: Fragment, editText: EditText) {
    fragment.requireContext().let { context ->
        editText.requestFocus()
        val inputService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputService.showSoftInput(editText, 0)
    }
}
}
