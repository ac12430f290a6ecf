/*
 * Form helpers: email and password checks, a combined check that marks every field at once, and
 * turning labels in a TextView into clickable links.
 */
package app.common

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView
import app.core.util.PairClickableSpan
import app.core.util.ToggleState

fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * At least 8 characters, the same rule the security settings screen applies.
 */
fun isPasswordValid(password: String): Boolean = password.length >= 8

/**
 * Every check is reported to its callback (true clears the field's error, false shows it), so all
 * fields are marked at once; the result is true only when every check passed.
 */
fun allTrue(vararg checks: ToggleState): Boolean {
    // This runs before all(), which stops at the first false, so every field still gets its
    // callback.
    checks.forEach { it.onChanged(it.enabled) }
    return checks.all { it.enabled }
}

/**
 * Turns each given label found in the text into a clickable span running its action.
 */
fun TextView.makeLinks(vararg links: Pair<String, () -> Unit>) {
    val spannable = SpannableString(text)
    links.forEach { (label, action) ->
        val start = text.indexOf(label)
        // Only the first occurrence of a label is linked; a label missing from the text is
        // skipped.
        if (start >= 0) {
            val span = PairClickableSpan(label to View.OnClickListener { action() })
            spannable.setSpan(span, start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // Without LinkMovementMethod, the spans would not receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannable, TextView.BufferType.SPANNABLE)
}
