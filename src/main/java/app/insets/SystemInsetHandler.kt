/*
 * Adds the status-bar height to the top and the navigation-bar height to the bottom of registered
 * views, as padding, margin or a fixed height, depending on the tag. Each view keeps base values
 * without the insets. When an inset changes, applyInsets first recovers each base by subtracting
 * the old inset from the current value, then stores the new inset and reapplies base plus inset.
 * detachView registers a view by taking its current values as the base and adding the current
 * insets at once. The top inset follows every change, while the bottom inset only changes on a
 * switch between zero and a nonzero value below 100 dp.
 */
package app.insets

import android.app.Activity
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat
import app.common.onTagMatch

class SystemInsetHandler(activity: Activity) : InsetsPanel {
    private val insetsByView = HashMap<View, EdgeValues>()

    private val names = SystemInsetEdge.values().map { it.value }
    private val density = activity.resources.displayMetrics.density

    /**
     * These are the last applied insets in pixels. They start at 0, so the first nonzero inset
     * counts as a change.
     */
    internal var topInset = 0
    internal var bottomInset = 0

    override fun applyInsets(contentView: View, insets: WindowInsets) {
        val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
        val systemBarsInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
        val topInset = systemBarsInsets.top

        // Views are left untouched while the status-bar height stays the same.
        if (this.topInset != topInset) {
            insetsByView.forEach {
                val view = it.key
                val values = it.value

                // Store base values without the previous inset
                view.applyToView(SystemInsetEdge.TOP_PADDING) {
                    // For example, a paddingTop of 80 with an old inset of 24 gives a base of 56.
                    // A new inset of 0 then leaves the padding at 56.
                    values.paddingTop = view.paddingTop - this.topInset
                }

                view.applyToView(SystemInsetEdge.TOP_MARGIN) {
                    val lp = view.layoutParams as MarginLayoutParams
                    values.marginTop = lp.topMargin - this.topInset
                }
            }

            // This is set only after the bases are recovered and before reapplying, because both
            // steps read this.topInset.
            this.topInset = topInset
            insetsByView.forEach { viewValues ->
                val view = viewValues.key

                view.applyTopInsets(viewValues.value)
            }
        }
        val bottomInset = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        // At density 2 the limit is 200 px. Going from 0 to 96 or from 96 to 0 updates the inset,
        // while 96 to 120 or any value of 200 or more leaves it as it was.
        if (bottomInset < 100 * density && (bottomInset == 0 && this.bottomInset != 0 ||
                    bottomInset != 0 && this.bottomInset == 0)
        ) {
            insetsByView.forEach {
                val view = it.key
                val values = it.value

                // Store base values without the previous inset
                view.applyToView(SystemInsetEdge.BOTTOM_PADDING) {
                    values.paddingBottom = view.paddingBottom - this.bottomInset
                }

                view.applyToView(SystemInsetEdge.BOTTOM_MARGIN) {
                    val lp = view.layoutParams as MarginLayoutParams
                    values.marginBottom = lp.bottomMargin - this.bottomInset
                }
            }

            // As with the top inset, this is updated between recovering the bases and reapplying
            // them.
            this.bottomInset = bottomInset
            insetsByView.forEach { viewValues ->
                val view = viewValues.key
                view.applyBottomInsets(viewValues.value)
            }
        }
    }

    override fun detachView(view: View) {
        // Current values become the base before any inset is added, and non-margin layout params
        // give 0 margins.
        val currentValues = EdgeValues(
            view.paddingTop,
            view.paddingBottom,
            (view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
            (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        )

        // The view gets the current insets at once rather than on the next inset change.
        view.applyTopInsets(currentValues)
        view.applyBottomInsets(currentValues)

        insetsByView[view] = currentValues
    }

    override fun getLabels(): List<String> {
        return names
    }

    private fun View.applyBottomInsets(values: EdgeValues) {
        // Apply current values
        applyToView(SystemInsetEdge.BOTTOM_PADDING) { view ->
            if (view.paddingBottom != values.paddingBottom + bottomInset) {
                val paddingBottom = values.paddingBottom + bottomInset
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    paddingBottom
                )
            }
        }

        // The margin is reassigned every time, without the comparison used for padding.
        applyToView(SystemInsetEdge.BOTTOM_MARGIN) { view ->
            val lp = view.layoutParams as MarginLayoutParams
            lp.bottomMargin = values.marginBottom + bottomInset
            view.layoutParams = lp
        }

        // Height comes from the inset alone, e.g. 96 px, with no stored base.
        applyToView(SystemInsetEdge.BOTTOM_HEIGHT) { view ->
            val lp = view.layoutParams as MarginLayoutParams
            lp.height = bottomInset
            view.layoutParams = lp
        }
    }

    private fun View.applyTopInsets(values: EdgeValues) {
        // Apply current values
        applyToView(SystemInsetEdge.TOP_PADDING) { view ->
            if (view.paddingTop != values.paddingTop + topInset) {
                val paddingTop = values.paddingTop + topInset
                view.setPadding(
                    view.paddingLeft,
                    paddingTop,
                    view.paddingRight,
                    view.paddingBottom
                )
            }
        }

        applyToView(SystemInsetEdge.TOP_MARGIN) { view ->
            val lp = view.layoutParams as MarginLayoutParams
            lp.topMargin = values.marginTop + topInset
            view.layoutParams = lp
        }

        // As at the bottom, the height becomes the bare status-bar inset.
        applyToView(SystemInsetEdge.TOP_HEIGHT) { view ->
            val lp = view.layoutParams as MarginLayoutParams
            lp.height = topInset
            view.layoutParams = lp
        }
    }

    /**
     * Hands the key and the block to onTagMatch.
     */
    fun View.applyToView(tag: InsetsPanel.LabelSource, contains: (View) -> Unit) {
        onTagMatch(tag, contains)
    }

    /**
     * Each value is a label returned by getLabels and passed to applyToView to choose which edge
     * and property to adjust.
     */
    internal enum class SystemInsetEdge(val value: String) : InsetsPanel.LabelSource {
        TOP_PADDING("top_padding"),
        BOTTOM_PADDING("bottom_padding"),

        TOP_MARGIN("top_margin"),
        BOTTOM_MARGIN("bottom_margin"),

        TOP_HEIGHT("top_height"),
        BOTTOM_HEIGHT("bottom_height");

        override fun getLabel() = value
    }

    internal class EdgeValues(
        // = paddingTop - topInset
        var paddingTop: Int,
        // = paddingBottom - bottomInset
        var paddingBottom: Int,

        // = marginTop - topInset
        var marginTop: Int,
        // = marginBottom - bottomInset
        var marginBottom: Int,
    )
}
