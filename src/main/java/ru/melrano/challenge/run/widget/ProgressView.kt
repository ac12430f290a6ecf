/*
 * Draws a rounded bar whose filled part is progress / max of the inner width. progressColor and
 * max redraw when set. setProgress clamps the new value and either sets it at once or animates the
 * shown progress towards it. onDraw clamps the fraction again, so a later change to max never
 * overfills the bar.
 */
package ru.melrano.challenge.run.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * A horizontal progress bar of a challenge parameter: a rounded track filled in progressColor up
 * to progress / max.
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Writes through to progressPaint and redraws, so changing the colour after layout takes
     * effect at once.
     */
    var progressColor: Int = Color.BLACK
        set(value) {
            field = value
            progressPaint.color = value
            invalidate()
        }

    /**
     * Only redraws: progress is not re-clamped here, but onDraw limits the fill to the bar.
     */
    var max: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    /** The value shown now; during an animation it moves towards the last value set. */
    var progress: Float = 0f
        private set

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = TRACK_COLOR }
    /**
     * Declared after progressColor, so it starts with that field's initial black. Later colours
     * reach it through progressColor's setter.
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = progressColor }
    private val rect = RectF()
    private var animator: ValueAnimator? = null

    /** Shows value (clamped to 0..max), moving to it over a short animation when animate is set. */
    fun setProgress(value: Float, animate: Boolean) {
        // A running animation is cancelled first, so two animators never write progress in turn.
        animator?.cancel()
        // With max 100, a value of 130 becomes 100 and -5 becomes 0. A max of 0 or less collapses
        // the range to 0..0.
        val target = value.coerceIn(0f, if (max > 0f) max else 0f)
        if (!animate) {
            progress = target
            invalidate()
            return
        }
        // Starts from the value shown now, even in the middle of an earlier animation, so the bar
        // never jumps back.
        animator = ValueAnimator.ofFloat(progress, target).apply {
            duration = ANIMATION_MILLIS
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // ofFloat animates Floats, so animatedValue is always a Float here.
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Converts 8 dp to pixels; at a density of 2.75 this is 22 px. resolveSize keeps the 22 px
        // unless the parent requires an exact or smaller height.
        val defaultHeight = (DEFAULT_HEIGHT_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(defaultHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        // A radius of half the inner height gives fully round ends.
        val radius = (bottom - top) / 2f
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // For example, progress 30 with max 120 gives 0.25, so the fill covers a quarter of the
        // inner width. A max of 0 or less draws no fill.
        val fraction = if (max > 0f) (progress / max).coerceIn(0f, 1f) else 0f
        if (fraction > 0f) {
            rect.set(left, top, left + (right - left) * fraction, bottom)
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled so a detached view is no longer updated and redrawn by the animator.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DEFAULT_HEIGHT_DP = 8f
        const val ANIMATION_MILLIS = 600L
        /**
         * A translucent black, so the track takes on the colour of whatever lies behind it.
         */
        val TRACK_COLOR = Color.argb(0x1F, 0, 0, 0)
    }
}
