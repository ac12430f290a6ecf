package unnamed

import android.view.View
import android.view.ViewGroup
import app.insets.KeyboardInsetHandler

// Mode 0 stores the view's bottom padding, mode 1 its bottom margin, each relative to the handler's current padding.
internal class BottomInsetUpdater(
    private val mode: Int,
    private val target: KeyboardInsetHandler.InsetValues,
    private val view: View,
    private val config: KeyboardInsetHandler,
) : (View) -> Unit {

    /**
     * The View argument is ignored; the captured view is read, so both can differ.
     */
    override fun invoke(p1: View) {
        when (mode) {
            0 -> target.padding = view.paddingBottom - config.currentPadding
            1 -> {
                val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                // A view without margin layout params counts as zero margin, so the result is just
                // the negated current padding.
                target.margin = (params?.bottomMargin ?: 0) - config.currentPadding
            }
            else -> throw NullPointerException()
        }
    }
}
