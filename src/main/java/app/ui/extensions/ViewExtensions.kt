/*
 * Small view helpers: forEachChild visits a ViewGroup's direct children in index order, and toast
 * reports a non-null message through UiUtils.
 */
package app.ui.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.core.util.UiUtils

inline fun ViewGroup.forEachChild(action: (view: View, index: Int) -> Unit) {
    for (index in 0 until childCount) action(getChildAt(index), index)
}

/**
 * Shows the message as an error snackbar on root; a null message shows nothing.
 */
fun Activity.toast(message: String?, root: View) {
    message?.let { UiUtils.showErrorSnackbar(root, it) }
}
