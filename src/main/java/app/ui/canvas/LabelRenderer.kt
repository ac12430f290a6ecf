/*
 * Draws one label along the canvas bottom: an icon, then a text line above a hint line to its
 * right. Positions live in Ref holders passed in by the caller, so each call's final x and y stay
 * visible outside it. Invoking the object as a four-argument function runs drawLabel.
 */
package app.ui.canvas

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import app.ui.model.RunUI
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

class LabelRenderer(
    private val y: Ref.FloatRef,
    private val maxTextWidth: Ref.IntRef,
    private val currentX: Ref.FloatRef,
    numberFormat: NumberFormat,
    runUi: RunUI,
    resources: Resources,
    private val canvasHeight: Int,
    private val padding: Float,
    private val textPaint: TextPaint,
    private val hintPaint: TextPaint,
    private val canvas: Canvas,
    private val iconSize: Int,
    private val bitmapPaint: Paint,
    private val textHeight: Float,
    private val lineSpacing: Float,
    private val spacing: Float,
    pinIcon: Ref.ObjectRef<Any?>,
    iconMap: Bitmap,
    okIcon: Bitmap,
    currentSelected: Boolean,
    index: Int,
    cancelIcon: Bitmap,
    iconLocation: Bitmap,
    iconSelectedStart: Bitmap,
    context: Context,
    speedIcon: Ref.ObjectRef<Any?>
) : Function4<Float, Bitmap, String, String, Unit> {
    fun drawLabel(neededX: Float, icon: Bitmap, text: String, hint: String) {
        // Reset on every call, so each label starts at the canvas bottom minus padding.
        y.element = canvasHeight - padding
        maxTextWidth.element =
            arrayOf(
                Rect().also { textPaint.getTextBounds(text, 0, text.length, it) }.width(),
                Rect().also { hintPaint.getTextBounds(hint, 0, hint.length, it) }.width()
            ).maxOrNull() ?: 0
        println(maxTextWidth.element)
        currentX.element = neededX - maxTextWidth.element
        canvas.drawBitmap(icon, currentX.element, (y.element - iconSize).toFloat(), bitmapPaint)
        y.element -= (textHeight + lineSpacing) / 2
        currentX.element += maxTextWidth.element + spacing
        canvas.drawText(text, currentX.element, y.element, textPaint)
        y.element += (textHeight + lineSpacing) / 2
        canvas.drawText(hint, currentX.element, y.element, hintPaint)
        // The icon is recycled here, so callers must not draw it again.
        icon.recycle()
    }

    override fun invoke(neededX: Float, icon: Bitmap, text: String, hint: String) {
        drawLabel(neededX, icon, text, hint)
    }
}
