/*
 * Provides UI helpers shared across screens: it maps error types to message strings, shows them in
 * styled snackbars anchored near the top, moves a ViewPager2 page through a timed fake drag,
 * converts HTML and dp values, loads circular images with Glide and creates a FileProvider URI for
 * camera photos. Every error helper ends in showErrorSnackbar, which returns at once when the
 * target view is null, so passing no view suppresses the message. The receiver-style wrappers near
 * the end only forward to the plain functions, passing their receiver as the first argument. No
 * state is kept between calls, and each snackbar and animator is built fresh.
 */
package app.core.util

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import app.challenge.error.BadRequestException
import app.challenge.error.ConflictException
import app.challenge.error.InvalidDataException
import app.challenge.error.LimitReachedException
import app.challenge.error.NetworkException
import app.challenge.error.NotFoundException
import app.challenge.error.UnauthorizedException
import app.common.getColorCompat
import app.common.getDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.snackbar.Snackbar
import ru.melrano.green_marathon.R
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

object UiUtils {

// Collects all non-container descendants of the group, depth first.
fun getLeafViews(viewGroup: ViewGroup): List<View> {
    // Children are visited in index order, so the result follows drawing order; e.g. [TextView,
    // LinearLayout[Button, ImageView]] yields [TextView, Button, ImageView], and a ViewGroup with
    // no children adds nothing.
    val leafViews = ArrayList<View>()
    for (i in 0 until viewGroup.childCount) {
        when (val view = viewGroup.getChildAt(i)) {
            is ViewGroup -> leafViews += getLeafViews(view)
            else -> leafViews += view
        }
    }
    return leafViews
}

/**
 * A null input returns null. On API 24 and above the legacy flag is passed, and older devices use
 * the one-argument overload.
 */
fun htmlToSpanned(html: String?): Spanned? {
    return html?.let { h ->
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(h, Html.FROM_HTML_MODE_LEGACY)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(h, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(h)
        }).apply {
            // Trimming runs only when the parsed result is a SpannableStringBuilder. Any other
            // Spanned is returned untouched, and trimming keeps the spans on the remaining text.
            if (this is SpannableStringBuilder) {
                // Trailing whitespace is removed first, then leading, one character at a time. For
                // example, legacy parsing of "<p>Hi</p>" ends in paragraph newlines, and only "Hi"
                // is left.
                while (length > 0 && this[length - 1].isWhitespace()) this.delete(this.length - 1, this.length)
                while (length > 0 && this[0].isWhitespace()) this.delete(0, 1)
            }
        }
    }
}

/**
 * Each known error type picks a string resource. The `targetView?.run` wrapper makes the message
 * null when no view is given, so nothing is shown.
 */
fun handleActivityError(activity: Activity, t: Throwable, targetView: View?) {
    val message = when (t) {
        is NotFoundException -> targetView?.run { activity.resources.getString(R.string.app_error_not_found) }
        is UnauthorizedException -> {
            // An unauthorized error closes every activity of this task's affinity, then starts an
            // activity for a custom action string. It returns before any snackbar.
            activity.finishAffinity()
            activity.startActivity(Intent("ru.melrano.action.ACTION_EXIT"))
            return
        }
        is NetworkException -> targetView?.run { activity.resources.getString(R.string.app_error_no_internet) }
        is LimitReachedException -> targetView?.run { activity.resources.getString(R.string.app_error_you_have_reached_limit) }
        is ConflictException -> targetView?.run { activity.resources.getString(R.string.app_error_conflict) }
        is InvalidDataException -> targetView?.run { activity.resources.getString(R.string.app_error_user_not_found) }
        is BadRequestException -> targetView?.run { activity.resources.getString(R.string.app_error_bad_request) }
        else -> (t.message ?: return).run { targetView?.run { t.message.toString() } }
    }
    message?.let { m -> showErrorSnackbar(targetView, m) }
}

/**
 * Uses the same mapping as handleActivityError, except that not-found and conflict use the email
 * and user-conflict strings, and an unauthorized error is ignored without leaving the screen.
 */
fun showLoginError(
    context: Context,
    t: Throwable,
    targetView: View? = null,
    function: () -> Unit? = {},
) {
    val message = when (t) {
        is NotFoundException -> targetView?.run { context.resources.getString(R.string.app_error_email_not_found) }
        is UnauthorizedException -> return
        is NetworkException -> targetView?.run { context.resources.getString(R.string.app_error_no_internet) }
        is LimitReachedException -> targetView?.run { context.resources.getString(R.string.app_error_you_have_reached_limit) }
        is ConflictException -> targetView?.run { context.resources.getString(R.string.app_error_user_conflict) }
        is InvalidDataException -> targetView?.run { context.resources.getString(R.string.app_error_user_not_found) }
        is BadRequestException -> targetView?.run { context.resources.getString(R.string.app_error_bad_request) }
        else -> (t.message ?: return).run { t.message.toString() }
    }
    message?.let { m -> showErrorSnackbar(targetView, m) }
}

/**
 * Maps every error type exactly as showLoginError does.
 */
fun showAuthCodeError(
    context: Context,
    t: Throwable,
    targetView: View? = null,
    function: () -> Unit? = {},
) {
    val message = when (t) {
        is NotFoundException -> targetView?.run { context.resources.getString(R.string.app_error_email_not_found) }
        is UnauthorizedException -> return
        is NetworkException -> targetView?.run { context.resources.getString(R.string.app_error_no_internet) }
        is LimitReachedException -> targetView?.run { context.resources.getString(R.string.app_error_you_have_reached_limit) }
        is ConflictException -> targetView?.run { context.resources.getString(R.string.app_error_user_conflict) }
        is InvalidDataException -> targetView?.run { context.resources.getString(R.string.app_error_user_not_found) }
        is BadRequestException -> targetView?.run { context.resources.getString(R.string.app_error_bad_request) }
        else -> (t.message ?: return).run { t.message.toString() }
    }
    message?.let { m -> showErrorSnackbar(targetView, m) }
}

/**
 * Differs from showAuthCodeError only in the not-found case, which shows the wrong-code string.
 */
fun showConfirmationCodeError(
    context: Context,
    t: Throwable,
    targetView: View? = null,
    function: () -> Unit? = {},
) {
    val message = when (t) {
        is NotFoundException -> targetView?.run { context.resources.getString(R.string.app_error_wrong_code) }
        is UnauthorizedException -> return
        is NetworkException -> targetView?.run { context.resources.getString(R.string.app_error_no_internet) }
        is LimitReachedException -> targetView?.run { context.resources.getString(R.string.app_error_you_have_reached_limit) }
        is ConflictException -> targetView?.run { context.resources.getString(R.string.app_error_user_conflict) }
        is InvalidDataException -> targetView?.run { context.resources.getString(R.string.app_error_user_not_found) }
        is BadRequestException -> targetView?.run { context.resources.getString(R.string.app_error_bad_request) }
        else -> (t.message ?: return).run { t.message.toString() }
    }
    message?.let { m -> showErrorSnackbar(targetView, m) }
}

fun setCurrentItemAnimated(
    viewPager: ViewPager2,
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = LinearOutSlowInInterpolator(),
    widthPx: Int = viewPager.width
) {
    // The animated value runs from 0 to the total pixel distance. With width 1080, current page 1
    // and item 3 it runs 0..2160; going backwards gives a negative end value.
    val smooth = ValueAnimator.ofInt(0, widthPx * (item - viewPager.currentItem))
    // fakeDragBy takes per-frame offsets, not absolute positions, so the last value is kept to
    // turn the running total into deltas.
    var previousValue = 0
    smooth.addUpdateListener {
        val currentValue = it.animatedValue as Int
        val currentPxToDrag = (currentValue - previousValue).toFloat()
        // The sign is flipped because dragging content left, a negative offset, brings later pages
        // in. A 30 px step therefore drags by -30.
        viewPager.fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }
    smooth.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator?) {
            // Ending the fake drag lets the pager settle on the page nearest the final offset.
            viewPager.endFakeDrag()
        }
        override fun onAnimationCancel(animation: Animator?) {}
        override fun onAnimationRepeat(animation: Animator?) {}
        override fun onAnimationStart(animation: Animator?) {
            // The fake drag must begin before the first update, because fakeDragBy has no effect
            // unless a fake drag is in progress.
            viewPager.beginFakeDrag()
        }
    })
    // The default decelerating interpolator makes early frames move most of the distance.
    smooth.interpolator = interpolator
    smooth.duration = duration
    smooth.start()
}

fun showChangesSavedSnackbar(
    targetView: View?,
    text: String = "Изменения сохранены",
) {
    // When no text is passed, a fixed default message is used, and the call is otherwise the same
    // as showSuccessSnackbar.
    showSuccessSnackbar(targetView, text)
}

@SuppressLint("ClickableViewAccessibility")
fun showSuccessSnackbar(targetView: View?, text: String) {
    // With no anchor view the call does nothing.
    targetView ?: return
    val snackBar = Snackbar.make(targetView, text, Snackbar.LENGTH_LONG)
    val snackBarView = snackBar.view

    snackBarView.background =
        getDrawableCompat(snackBar.context, R.drawable.snackbar_background_success)

    // Margins are raw pixels, not dp. Inside a CoordinatorLayout the top margin is 24. Otherwise
    // the status bar height is added, so with a 63 px bar the top margin becomes 87 and the
    // snackbar clears the bar.
    val params = snackBar.view.layoutParams as ViewGroup.MarginLayoutParams
    if (params is CoordinatorLayout.LayoutParams) {
        params.setMargins(12, 24, 12, 12)
    } else params.setMargins(12, snackBarView.getStatusBarHeight() + 24, 12, 12)
    (params as? CoordinatorLayout.LayoutParams)?.gravity = Gravity.TOP
    (params as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP
    // Gravity is set to top only for coordinator or frame layout params. Any other parent keeps
    // its default placement.
    snackBarView.layoutParams = params

    val snackTextView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
    val close: Drawable? =
        getDrawableCompat(snackBar.context, R.drawable.ic_close)?.also { drawable ->
            drawable.setTint(getColorCompat(snackBar.context, R.color.ic))
        }
    val drawable1: Drawable? =
        getDrawableCompat(snackBar.context, R.drawable.ic_error_outline)?.also { drawable ->
            drawable.setTint(getColorCompat(snackBar.context, R.color.ic))
        }
    // Both icons get their intrinsic bounds here, and the touch listener below relies on this for
    // the close icon's width.
    snackTextView.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, close, null)

    // A touch on the trailing close icon dismisses the snackbar
    snackTextView.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A touch counts as a tap on the close icon when its raw x lies within the icon's
            // width of the text view's right edge. For example, with the right edge at 1000 and a
            // 48 px icon, any x from 952 up dismisses.
            if (event.rawX >= snackTextView.right - (close?.bounds?.width() ?: 0)) {
                snackBar.dismiss()
                return@setOnTouchListener true
            }
        }
        // Returning false for other touches lets them reach the snackbar's normal handling.
        return@setOnTouchListener false
    }

    snackTextView.compoundDrawablePadding =
        targetView.resources.getDimensionPixelSize(R.dimen.offset_x4)

    snackTextView.setTextColor(getColorCompat(snackBar.context, R.color.on_secondary))
    snackTextView.isSingleLine = true
    // The marquee scrolls only while the view is selected. Together with single line and a repeat
    // limit of -1, long text scrolls endlessly instead of wrapping.
    snackTextView.isSelected = true
    snackTextView.gravity = Gravity.CENTER_VERTICAL
    snackTextView.ellipsize = TextUtils.TruncateAt.MARQUEE
    snackTextView.marqueeRepeatLimit = -1

    snackBarView.elevation = 6F
    snackBar.show()
}

@SuppressLint("ClickableViewAccessibility")
@JvmStatic
fun showErrorSnackbar(targetView: View?, text: String) {
    targetView ?: return
    val snackBar = Snackbar.make(targetView, text, Snackbar.LENGTH_LONG)
    val snackBarView = snackBar.view

    snackBarView.background =
        getDrawableCompat(snackBar.context, R.drawable.snackbar_background)

    val params = snackBar.view.layoutParams as ViewGroup.MarginLayoutParams
    if (params is CoordinatorLayout.LayoutParams) {
        params.setMargins(12, 24, 12, 12)
    } else params.setMargins(12, snackBarView.getStatusBarHeight() + 24, 12, 12)
    (params as? CoordinatorLayout.LayoutParams)?.gravity = Gravity.TOP
    (params as? FrameLayout.LayoutParams)?.gravity = Gravity.TOP
    snackBarView.layoutParams = params

    val snackTextView = snackBar.view.findViewById<TextView>(R.id.snackbar_text)
    val close: Drawable? =
        getDrawableCompat(snackBar.context, R.drawable.ic_close)?.also { drawable ->
            drawable.setTint(getColorCompat(snackBar.context, R.color.ic))
        }
    val drawable1: Drawable? =
        getDrawableCompat(snackBar.context, R.drawable.ic_error_outline)?.also { drawable ->
            drawable.setTint(getColorCompat(snackBar.context, R.color.ic))
        }
    snackTextView.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, close, null)

    // A touch on the trailing close icon dismisses the snackbar
    snackTextView.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (event.rawX >= snackTextView.right - (close?.bounds?.width() ?: 0)) {
                snackBar.dismiss()
                return@setOnTouchListener true
            }
        }
        return@setOnTouchListener false
    }

    snackTextView.compoundDrawablePadding =
        targetView.resources.getDimensionPixelSize(R.dimen.offset_x4)

    snackTextView.setTextColor(getColorCompat(snackBar.context, R.color.on_secondary))
    snackTextView.isSingleLine = true
    snackTextView.isSelected = true
    snackTextView.gravity = Gravity.CENTER_VERTICAL
    snackTextView.ellipsize = TextUtils.TruncateAt.MARQUEE
    snackTextView.marqueeRepeatLimit = -1

    snackBarView.elevation = 6F
    snackBar.show()
}

fun View.getStatusBarHeight(): Int {
    var result = 0
    // The platform dimension is looked up by name. If it is missing the id is 0 and the height
    // falls back to 0.
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Uses the given context's display metrics. For example, 16 dp at density 2.0 returns 32 px.
 */
fun dpToPx(dp: Float, context: Context): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )

/**
 * Reads the system resources, so it ignores any density override applied to a specific context's
 * resources.
 */
fun dpToPxDefault(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/**
 * A null context makes this a no-op.
 */
fun loadImage(context: Context?, link: String?, view: ImageView, anim: Boolean, err: Boolean) {
    if (context != null) {
        // The placeholder is tinted once and serves both as the error image and as the image shown
        // when there is no link.
        val errorDrawable: Drawable? =
            getDrawableCompat(context, R.drawable.ic_placeholder)?.also { drawable ->
                drawable.setTint(getColorCompat(context, R.color.secondary_dark))
            }
        if (link != null) {
            var requestBuilder =
                Glide.with(context).load(link)
            if (err) requestBuilder.error(errorDrawable)
            requestBuilder = requestBuilder
                .signature(ObjectKey(System.currentTimeMillis().toString()))
            // When animation is on, a circle-cropped loading animation from raw resources is shown
            // as a thumbnail until the real image arrives.
            if (anim) requestBuilder =
                requestBuilder.thumbnail(
                    Glide.with(context).load(R.raw.wait_loading).circleCrop()
                )
            requestBuilder
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(view)
        } else Glide.with(context).load(errorDrawable)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).circleCrop()
            .into(view)
    }

}

// Receiver forms of the helpers above, for the callers that use them as extensions.
@JvmName("handleActivityErrorOn")
fun Activity.handleActivityError(t: Throwable, rootView: View?) {
    // The JvmName is needed because this extension and the object member both compile to a method
    // taking (Activity, Throwable, View), which would clash on the JVM.
    handleActivityError(this, t, rootView)
}

fun Context.showLoginError(t: Throwable, targetView: View?) {
    showLoginError(this, t, targetView)
}

fun Context.showAuthCodeError(error: Throwable, root: View?) {
    showAuthCodeError(this, error, root)
}

fun Context.showConfirmationCodeError(t: Throwable, targetView: View?) {
    showConfirmationCodeError(this, t, targetView)
}

@JvmName("showSuccessSnackbarOn")
fun View.showSuccessSnackbar(text: String) {
    // Renamed for the same reason: the extension's JVM signature (View, String) equals the
    // member's.
    showSuccessSnackbar(this, text)
}

@JvmName("loadImageInto")
fun Context?.loadImage(link: String?, view: ImageView, anim: Boolean, err: Boolean) {
    // Renamed because the nullable-receiver extension and the member compile to identical
    // parameter lists.
    loadImage(this, link, view, anim, err)
}

fun ViewPager2.setCurrentItemAnimated(item: Int, duration: Long) {
    // Uses the default interpolator and the pager's current width.
    setCurrentItemAnimated(this, item, duration)
}

@JvmName("dpToPxDefaultOf")
fun Float.dpToPxDefault(): Float = dpToPxDefault(this)

/**
 * Content URI of a new file in the cache "images" folder for a camera shot; null when the file
 * cannot be created.
 */
fun createCameraImageUri(context: Context): Uri? = try {
    // The result of mkdirs is not checked, so a folder that already exists is fine.
    val dir = File(context.cacheDir, "images").apply { mkdirs() }
    // createTempFile adds a unique part between prefix and suffix, so repeated shots never
    // overwrite each other.
    val file = File.createTempFile("camera_photo_", ".jpeg", dir)
    // The authority comes from a string resource. If it does not match a registered FileProvider,
    // getUriForFile throws, and the catch turns that into null.
    FileProvider.getUriForFile(context, context.getString(R.string.app_file_provider_path), file)
} catch (e: Exception) {
    null
}
}
