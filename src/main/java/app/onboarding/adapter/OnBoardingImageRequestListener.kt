/*
 * Glide listener for an onboarding page image that draws the loaded image itself instead of
 * letting Glide set it. If the page has a message, the message view gets a blurred background
 * taken from the image view. The bitmap is then cut to the screen's height-to-width ratio at its
 * own width and put into the image view. This needs the activity from the adapter. Load failures
 * are passed back to Glide.
 */
package app.onboarding.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Insets
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import app.ui.binding4.ImageTextBinding
import app.ui.model.OnBoardingPageUI
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class OnBoardingImageRequestListener (
    private val holder: ImageTextBinding,
    private val activityProvider: OnBoardingPageAdapter.ViewHolder,
    private val helper: OnBoardingPageUI
) : RequestListener<Drawable> {
    /**
     * events of ready resource handling
     */
    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        if (!helper.message.isNullOrBlank()) {
            holder.tvOnBoardingMessage.background = BlurredBackgroundDrawable(
                holder.tvOnBoardingMessage,
                holder.ivOnBoardingImage,
                20)
        }
        // Assumes Glide delivered a BitmapDrawable; any other drawable type makes this cast throw.
        val bitmap = (resource as BitmapDrawable).bitmap

        val size: Point?
        val screenWidth: Int
        val screenHeight: Int
        // When the activity is gone, nothing is set on the image view, and Glide does not set it
        // either, because true is still returned.
        val activity = activityProvider.adapter.activityRef?.get()
        if (activity != null) {
            // On API 30 and up, height and width come from the window bounds minus the system bar
            // insets; older versions read the default display's metrics.
            screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val insets: Insets =
                    windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                windowMetrics.bounds.height() - insets.top - insets.bottom
            } else {
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.heightPixels
            }
            screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val insets: Insets =
                    windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                windowMetrics.bounds.width() - insets.left - insets.right
            } else {
                val displayMetrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
            // Despite the name, this is the height-to-width ratio: a 1000×2000 screen gives 2.0,
            // so an 800-px-wide bitmap gets a target height of 1600.
            val screenDensity = screenHeight.toFloat() / screenWidth
            val bitmapHeight: Float
            bitmapHeight = bitmap.width * screenDensity
            size = Point(bitmap.width, bitmapHeight.toInt())
            // With that screen and an 800×2400 bitmap, 2000 is not above 2400, so the cut is (2000
            // − 1600) / 2 = 200. A taller screen gives 0.
            val cutHeight = if (screenHeight > bitmap.height) 0 else (screenHeight.toFloat() - (bitmap.width * screenDensity)) /2
            val cut = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888)
            val ourCanvas = Canvas(cut)
            // Drawing at a negative y skips the cut rows at the top. Rows the source does not
            // reach stay transparent.
            ourCanvas.drawBitmap(bitmap, 0f, -cutHeight.toFloat(), null)
            holder.ivOnBoardingImage.setImageBitmap(cut)
        }
        return true // false if you want default Target receive (set image)
    }

    /**
     * events of loading failing
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
    ): Boolean {
        return false // false if you want call target.onLoadFailed
    }
}
