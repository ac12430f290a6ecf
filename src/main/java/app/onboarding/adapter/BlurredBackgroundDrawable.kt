package app.onboarding.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.renderscript.Allocation
import androidx.renderscript.Element
import androidx.renderscript.RenderScript
import androidx.renderscript.ScriptIntrinsicBlur
import app.core.util.UiUtils.dpToPxDefault
import ru.melrano.green_marathon.R
import java.lang.ref.WeakReference
import java.util.InputMismatchException
import kotlin.jvm.JvmOverloads

/**
 * Фон для текста в онбординге: размытая копия области target под owner
 * со скруглёнными углами и полупрозрачной подложкой.
 */
internal class BlurredBackgroundDrawable
/**
 * @param owner View that gets this background
 * @param target View that will be used for acquiring background
 * @param radius must be within 0..100
 */
@JvmOverloads
constructor(
    owner: View, target: View,
    radius: Int
) : Drawable() {
    // Weak references keep this drawable from holding the views alive after they are detached.
    private val targetRef: WeakReference<View?> = WeakReference(target)
    private val ownerRef: WeakReference<View?> = WeakReference(owner)
    private var blurredBitmap: Bitmap? = null
    private val paint: Paint

    init {
        // Outside 0..100 the constructor throws before any other setup runs. The radius is not
        // used afterwards, because the blur always uses 12.
        if (radius < 0 || radius > 100) {
            throw InputMismatchException("Radius must be 0 <= radius <= 100 !")
        }
        if (blurredBitmap != null) {
            blurredBitmap!!.recycle()
            blurredBitmap = null
        }
        invalidateSelf()
        // The target's drawing cache is the source pixels that draw copies. Without it,
        // getDrawingCache can return null and nothing is drawn.
        target.setDrawingCacheEnabled(true)
        target.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO)
        paint = Paint()
        paint.setAntiAlias(true)
        paint.setFilterBitmap(true)
    }

    override fun draw(canvas: Canvas) {
        var bitmap: Bitmap?
        if (blurredBitmap == null) {
            val target = targetRef.get()
            val owner = ownerRef.get()
            if (target != null && owner != null) {
                val b = target.getDrawingCache(true)
                // Until the target has a cache there is nothing to draw. A later draw call tries
                // again.
                if (b == null) {
                    return
                }

                // offset of view corresponding to its parent
                val offsetViewBounds =
                    Rect()
                owner.getDrawingRect(offsetViewBounds)
                // This assumes owner's direct parent is a ViewGroup that also contains target's
                // coordinate space, otherwise the copied region is offset. The cast throws if the
                // parent is not a ViewGroup.
                val parent = owner.parent as ViewGroup
                parent.offsetDescendantRectToMyCoords(owner, offsetViewBounds)

                // copy only areas which is under text view here
                bitmap = Bitmap.createBitmap(
                    owner.getWidth(),
                    owner.getHeight(),
                    Bitmap.Config.ARGB_8888
                )
                // The target cache is shifted by owner's position, so owner's top-left lands at
                // (0,0). Example: if owner sits at (40,300), the target pixel (40,300) becomes
                // bitmap pixel (0,0).
                Canvas(bitmap!!).drawBitmap(
                    b,
                    (-offsetViewBounds.left).toFloat(),
                    (-offsetViewBounds.top).toFloat(),
                    null
                )
                // Each step recycles its input and returns a new bitmap, so only the final result
                // may be kept.
                bitmap = fastBlur(target.context, bitmap, 12f)
                bitmap = roundedCornerBitmap(bitmap)
                // The translucent colour is drawn over the blur, in the same 16dp rounded shape,
                // to lighten it behind the text.
                val color = target.context.getColor(R.color.white_transparent_60)
                bitmap = bitmap?.addBlurOverlay(color)
                blurredBitmap = bitmap
            }
        }
        bitmap = blurredBitmap
        if (bitmap != null && !bitmap.isRecycled) {
            // draw bitmap
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        }
    }

    // Alpha and colour filter are ignored, so fades applied through the drawable have no effect.
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        /**
         * Blurs the bitmap and recycles it.
         *
         * @param context valid context reference
         * @param bitmap bitmap source for blur effect
         * @param radius Radius of blur. Must be greater than 0 and less or equal 25
         * @return Blurred bitmap
         */
        private fun fastBlur(context: Context, bitmap: Bitmap, radius: Float): Bitmap {
            // Allocate buffers
            val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            // A RenderScript context is created and destroyed on every call, which is costly. It
            // runs only once per drawable because of the caching in draw.
            val rsContext = RenderScript.create(context)
            // Load up an instance of the specific script that we want to use.
            val scriptIntrinsicBlur: ScriptIntrinsicBlur = ScriptIntrinsicBlur.create(
                rsContext,
                Element.U8_4(rsContext)
            )
            val input = Allocation.createFromBitmap(rsContext, bitmap)
            val outputAllocation = Allocation.createFromBitmap(rsContext, output)
            // Set the blur radius
            scriptIntrinsicBlur.setRadius(radius)
            scriptIntrinsicBlur.setInput(input)
            // Start the ScriptIntrinisicBlur
            scriptIntrinsicBlur.forEach(outputAllocation)
            // The blur result lives in the allocation until it is copied back into output here.
            outputAllocation.copyTo(output)
            // Recycle the original bitmap
            bitmap.recycle()
            // After finishing everything, we destroy the RenderScript context.
            rsContext.destroy()
            return output
        }

        /**
         * This draws onto the bitmap in place, so the receiver must be mutable. Bitmaps from
         * createBitmap with a config are mutable.
         */
        private fun Bitmap.addBlurOverlay(color: Int): Bitmap {
            val canvas = Canvas(this)
            val paint = Paint().apply {
                this.color = color
            }
            canvas.drawRoundRect(
                RectF(
                    0f,
                    0f,
                    this@addBlurOverlay.width.toFloat(),
                    this@addBlurOverlay.height.toFloat()
                ),
                16f.dpToPxDefault(),
                16f.dpToPxDefault(),
                paint
            )
            return this
        }

        /**
         * Clips the bitmap to rounded corners and recycles the source.
         */
        private fun roundedCornerBitmap(bm: Bitmap?): Bitmap? {
            val bitmap = bm ?: return null
            val output = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)
            // This is opaque red. Only its alpha matters, because SRC_IN keeps source pixels only
            // where this mask is opaque.
            val color = -0x10000
            val paint = Paint()
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            paint.color = color
            paint.style = Paint.Style.FILL
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            canvas.drawRoundRect(
                RectF(
                    0f,
                    0f,
                    bitmap.width.toFloat(),
                    bitmap.height.toFloat()
                ),
                topLeftRadius,
                bottomRightRadius,
                paint
            )
            // Drawing the source with SRC_IN after the rounded mask clips it to the mask's shape.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, rect, rect, paint)
            if (bitmap !== output) bitmap.recycle()
            return output
        }

        private val topLeftRadius: Float
            get() = 16f.dpToPxDefault()
        private val bottomRightRadius: Float
            get() = 16f.dpToPxDefault()
    }
}
