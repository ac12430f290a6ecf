/*
 * Rebuilds the rating bar's progress drawable so each star is drawn at an explicit pixel size with
 * spacing after it. toTiledDrawable walks the drawable tree: layer lists are rebuilt with their
 * ids kept, and each plain drawable is rasterised into a bitmap of starSize plus starSpacing empty
 * pixels on the right. Each bitmap then becomes a rectangle painted by a horizontally repeating
 * shader. Progress and secondary progress layers are wrapped in a horizontal ClipDrawable, so the
 * bar's level reveals part of the row. onMeasure sizes the view from the first cached bitmap.
 */
package ru.melrano.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRatingBar
import ru.melrano.green_marathon.R

/**
 * A custom RatingBar to provide explicit star size in pixels.
 */
class RatingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : AppCompatRatingBar(context, attrs, R.attr.ratingBarStyle) {

    private var starSize: Int = 0
    private var starSpacing: Int = 0
    /**
     * The first tile bitmap met during conversion. While it is null, onMeasure keeps the default
     * measurement.
     */
    private var cachedBitmap: Bitmap? = null
    private var bitmapHeight: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatingView).run {
            try {
                // Star size and spacing are pixel values; both default to 0. Without a star size a
                // drawn star keeps its own size.
                starSize = getDimension(0, 0f).toInt()
                starSpacing = getDimension(1, 0f).toInt()
            } finally {
                recycle()
            }
        }

        // The attributes must be read before this call, because rasterising uses starSize and
        // starSpacing. The cast needs the style's progress drawable to be a LayerDrawable; any
        // other drawable converts to a ShapeDrawable or ClipDrawable, and the cast throws.
        val drawable = progressDrawable
        progressDrawable = toTiledDrawable(drawable, false) as LayerDrawable
    }

    private fun toTiledDrawable(drawable: Drawable, clip: Boolean): Drawable {
        if (drawable is LayerDrawable) {
            val n = drawable.numberOfLayers
            val outDrawables =
                    Array(n) { i ->
                        val id = drawable.getId(i)
                        // Only the progress and secondary progress layers are clipped; the
                        // background layer shows the full row of stars.
                        toTiledDrawable(drawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress)
                    }
            val newBg = LayerDrawable(outDrawables)
            for (i in 0 until n) {
                newBg.setId(i, drawable.getId(i))
            }
            return newBg
        } else if (drawable is BitmapDrawable) {
            val tileBitmap: Bitmap = drawable.bitmap
            if (cachedBitmap == null) {
                cachedBitmap = tileBitmap
                bitmapHeight = tileBitmap.height
            }
            val shapeDrawable = ShapeDrawable(RectShape())
            // REPEAT tiles the star across the width; CLAMP stretches the bitmap's last row below
            // it.
            val bitmapShader = BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            shapeDrawable.paint.shader = bitmapShader
            shapeDrawable.paint.colorFilter = drawable.paint.colorFilter
            return if (clip) {
                ClipDrawable(
                    shapeDrawable,
                    Gravity.START,
                    ClipDrawable.HORIZONTAL
                )
            } else {
                shapeDrawable
            }
        } else {
            // A starSize of 0 takes the larger intrinsic dimension, and every later layer keeps
            // that size.
            if (starSize == 0) starSize = maxOf(drawable.intrinsicWidth, drawable.intrinsicHeight)
            if (drawable.intrinsicHeight.toDouble() != drawable.intrinsicWidth.toDouble()) {
                if (drawable.intrinsicHeight.toDouble() > drawable.intrinsicWidth.toDouble()) {
                    // A tall star fills starSize in height and is scaled in width. Intrinsic 20×40
                    // with starSize 48 and spacing 8 gives a 32×48 bitmap, with the star in the
                    // left 24 pixels.
                    bitmapHeight = starSize
                    val scaleDifference =
                            drawable.intrinsicWidth.toDouble() / drawable.intrinsicHeight.toDouble()
                    val bitmap = Bitmap.createBitmap(
                            (starSize * scaleDifference).toInt() + starSpacing,
                            starSize,
                            Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width - starSpacing, canvas.height)
                    drawable.draw(canvas)
                    // The new BitmapDrawable goes through the bitmap branch above, which builds
                    // the tiled shape.
                    return toTiledDrawable(BitmapDrawable(resources, bitmap), clip)
                } else {
                    // A wide star fills starSize in width: intrinsic 40×20 with starSize 48 gives
                    // a bitmap 24px tall.
                    val scaleDifference =
                            drawable.intrinsicHeight.toDouble() / drawable.intrinsicWidth.toDouble()
                    bitmapHeight = (starSize * scaleDifference).toInt()
                    val bitmap = Bitmap.createBitmap(
                            starSize + starSpacing,
                            bitmapHeight,
                            Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width - starSpacing, canvas.height)
                    drawable.draw(canvas)
                    return toTiledDrawable(BitmapDrawable(resources, bitmap), clip)
                }
            } else {
                bitmapHeight = starSize
                val bitmap = Bitmap.createBitmap(
                        starSize + starSpacing,
                        starSize,
                        Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width - starSpacing, canvas.height)
                drawable.draw(canvas)
                return toTiledDrawable(BitmapDrawable(resources, bitmap), clip)
            }
        }
    }

    @Synchronized
    public override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (cachedBitmap != null) {
            // Tile width times numStars, minus the spacing after the last star: 56px tiles and 5
            // stars give 272. The width respects the spec; the height is set to bitmapHeight as
            // is.
            val measuredWidth: Int = cachedBitmap!!.width * numStars - starSpacing
            val measuredHeight: Int = bitmapHeight
            setMeasuredDimension(resolveSizeAndState(measuredWidth,
                widthMeasureSpec, 0),
                    measuredHeight)
        }
    }
}
