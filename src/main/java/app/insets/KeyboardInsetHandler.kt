/*
 * Shifts the bottom padding or bottom margin of registered views by the software keyboard's height
 * and publishes that height as LiveData. Each applyInsets call reapplies each view's stored base
 * value plus currentPadding, then reads the combined keyboard and navigation-bar bottom inset.
 * Heights below 100 dp are treated as the bar alone and kept as a baseline, while larger heights
 * minus that baseline go to setImeHeight. setImeHeight updates the LiveData and the visibility
 * flag, and applyAnimationFraction recomputes currentPadding and writes it onto every registered
 * view.
 */
package app.insets

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.onTagMatch
import kotlin.math.absoluteValue
import kotlin.properties.Delegates

class KeyboardInsetHandler(activity: Activity) : InsetsPanel {
    /**
     * Maps each registered view to its base bottom padding and margin, which do not include
     * currentPadding.
     */
    private val insetsByView = HashMap<View, InsetValues>()

    private val names = KeyboardInsetKey.values().map { it.value }
    private val density = activity.resources.displayMetrics.density
    /**
     * Combined inset saved on its last switch between zero and nonzero below the threshold, so the
     * bar alone; it is subtracted from larger heights.
     */
    internal var lastImeHeight = 0
    internal var keyboardVisible = false
    /**
     * Keyboard height without the bar, e.g. 900 - 126 = 774 px.
     */
    internal var imeHeightDelta = 0
    internal var currentPadding = 0
    internal var contentView: View? = null;

    val imeHeight: LiveData<Int> = MutableLiveData<Int>()

    /**
     * A change asks for a new insets pass on the content view, so the views are rewritten through
     * applyInsets.
     */
    var enableContentViewResizing: Boolean by Delegates.observable(true) { _, _, _ ->
        contentView?.requestApplyInsets()
    }

    private val animator = ValueAnimator().apply {
        duration = 250L
        // Each frame passes the animated value to applyAnimationFraction as the fraction of
        // imeHeightDelta to apply.
        addUpdateListener {
            applyAnimationFraction(it.animatedValue as Float)
        }
    }

    override fun getLabels(): List<String> {
        return names
    }

    override fun applyInsets(contentView: View, insets: WindowInsets) {
        this.contentView = contentView
        // On the first call the content view is registered with zero bases and tagged for the
        // margin, so its bottomMargin equals currentPadding.
        if (insetsByView.isEmpty()) {
            // Add contentView if it has not been added previously
            contentView.tag = KeyboardInsetKey.KEYBOARD_MARGIN.value
            insetsByView[contentView] = InsetValues(0, 0)
        } else if (insetsByView.size > 1 && insetsByView.containsKey(contentView)) {
            contentView.tag = null
            insetsByView.remove(contentView)
        }

        insetsByView.forEach {
            val view = it.key
            val values = it.value

            // Apply current values
            view.applyToView(KeyboardInsetKey.KEYBOARD_PADDING) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, values.padding + currentPadding)
            }

            view.applyToView(KeyboardInsetKey.KEYBOARD_MARGIN) {
                val lp = view.layoutParams as MarginLayoutParams
                lp.bottomMargin = values.margin + currentPadding
                view.layoutParams = lp
            }

        }

        // The height is read from the IME and navigation bar insets, so a bare bar sets the baseline.
        val imeHeight = WindowInsetsCompat.toWindowInsetsCompat(insets)
            .getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()).bottom
        // The limit is in pixels, e.g. 200 px at density 2, and anything lower counts as no
        // keyboard.
        if (imeHeight < 100 * density) {
            if (keyboardVisible) {
                setImeHeight(0)
            }

            // The baseline moves only on a zero/nonzero switch, so a change between two small
            // nonzero values keeps the old baseline.
            if ((imeHeight == 0 && lastImeHeight != 0) || (imeHeight != 0 && lastImeHeight == 0)) {
                lastImeHeight = imeHeight
            }
        } else if (imeHeight > 0) {
            // This can be negative if the baseline is larger. setImeHeight then marks the keyboard
            // hidden and uses fraction 0, which clears currentPadding.
            imeHeightDelta = imeHeight - lastImeHeight
            setImeHeight(imeHeightDelta)
        }
    }

    override fun detachView(view: View) {
        // The margin base is 0 when the layout params carry no margins.
        insetsByView[view] = InsetValues(
            view.paddingBottom,
            (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        )
    }

    private fun applyAnimationFraction(animatedValue: Float) {
        // For example, a delta of 774 at fraction 0.5 gives 387. With resizing off, views return
        // to their base values.
        currentPadding = if (enableContentViewResizing) (imeHeightDelta * animatedValue).absoluteValue.toInt() else 0
        insetsByView.forEach { viewValues ->
            val view = viewValues.key
            val values = viewValues.value

            // Apply current values
            view.applyToView(KeyboardInsetKey.KEYBOARD_PADDING) { view ->
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, values.padding + currentPadding)
            }

            view.applyToView(KeyboardInsetKey.KEYBOARD_MARGIN) { view ->
                val lp = view.layoutParams as MarginLayoutParams
                lp.bottomMargin = values.margin + currentPadding
                view.layoutParams = lp
            }

        }
    }

    /**
     * Skips animation and applies the full shift (1) or none (0), depending on the sign of the
     * height.
     */
    internal fun setImeHeight(height: Int) {
        (imeHeight as MutableLiveData<Int>).value = height
        keyboardVisible = height > 0
        applyAnimationFraction(if (height > 0) 1f else 0f)
    }

    /**
     * Hands the key and the block to onTagMatch.
     */
    fun View.applyToView(tag: InsetsPanel.LabelSource, contains: (View) -> Unit) {
        onTagMatch(tag, contains)
    }

    internal enum class KeyboardInsetKey(val value: String) : InsetsPanel.LabelSource {
        KEYBOARD_PADDING("keyboard_padding"),
        KEYBOARD_MARGIN("keyboard_margin");

        override fun getLabel() = value
    }

    internal class InsetValues(
        var padding: Int,
        var margin: Int
    )
}
