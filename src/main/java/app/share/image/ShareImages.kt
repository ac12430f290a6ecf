/*
 * Renders share images as full-quality JPEG files in the app cache and returns content URIs for
 * them through FileProvider, and also checks the device location settings. The challenge image is
 * drawn top-down onto a fixed 1080x2160 bitmap. After each block the canvas origin moves down, and
 * overallHeight grows by the same amount, which finally decides how much of the bitmap is kept.
 * The run image paints gradients, a logo and three metric labels onto a transparent layer the
 * height of the screen, then scales that layer onto the photo itself. addGradientOverlay darkens
 * strips for the run image, and the last functions forward to requestGeoSettings and
 * buildRunShareImage.
 */
package app.share.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider

import app.common.calculateBrightness
import app.common.downloadBitmap
import app.common.getDrawableCompat
import app.common.scaleBitmap
import app.core.util.UiUtils
import app.map.geo.LocationSuccessListener
import app.map.geo.ResolutionFailureListener
import app.ui.model.ChallengeType
import app.ui.model.ChallengeUI
import app.ui.model.RunUI
import app.view.binding.ParameterItemBinding as LayoutParameterItemBinding

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.rotationMatrix

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

import ru.melrano.green_marathon.R

/**
 * Holds only functions and no state. Every call builds its own bitmaps and writes a new
 * timestamped file.
 */
object ShareImages {

/**
 * Draws a header picture, a title line, one progress row per challenge parameter, optional
 * two-value results and a row of round participant photos. It then crops to the height it used and
 * returns a content URI for the saved JPEG.
 */
@SuppressLint("SetTextI18n", "Range")
suspend fun buildChallengeShareImage(context: Context, challenge: ChallengeUI): Uri {
    // Row colors are picked by parameter index, starting with progress_color_3. Rows past the
    // ninth fall back to the first entry: index 9 makes getOrNull return null, so that row uses
    // progress_color_3 again.
    val progressColors = arrayOf(
        context.getColor(R.color.progress_color_3),
        context.getColor(R.color.progress_color_1),
        context.getColor(R.color.progress_color_2),
        context.getColor(R.color.progress_color_4),
        context.getColor(R.color.progress_color_5),
        context.getColor(R.color.progress_color_6),
        context.getColor(R.color.progress_color_7),
        context.getColor(R.color.progress_color_8),
        context.getColor(R.color.progress_color_9)
    )
    // The SRC_IN color filter tints every glyph with secondary_dark, whatever the paint color.
    // CENTER alignment makes the x passed at draw time the middle of each line.
    val textPaintDescription = TextPaint().apply {
        typeface = Typeface.create(
            ResourcesCompat.getFont(
                context,
                R.font.sbsanstext_regular
            ), Typeface.BOLD
        )
        colorFilter = PorterDuffColorFilter(context.getColor(R.color.secondary_dark), PorterDuff.Mode.SRC_IN)
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        textSize = 70f
    }
    val textJoinChallenge = "Я участвую в челлендже «${challenge.title}»"


    val shareImageWidth = 1080
    val shareImageHeight = 2160

    // A new ARGB_8888 bitmap starts fully transparent. Only the part down to overallHeight
    // survives the final crop.
    val shareBitmap =
        Bitmap.createBitmap(
            shareImageWidth, shareImageHeight,
            Bitmap.Config.ARGB_8888
        )
    val canvas = Canvas(shareBitmap)
    // overallHeight must grow by exactly the amount the canvas is translated down each time.
    // Otherwise the final crop either cuts off drawn content or keeps empty space.
    var overallHeight = 0f
    val offset = context.resources.getDimensionPixelSize(R.dimen.offset_x8).toFloat()
    // If the download gives null, the colored logo is used. The cast throws ClassCastException if
    // that drawable is not a BitmapDrawable.
    val downloadedBitmap = downloadBitmap(challenge.challengeImage)
        ?: (context.resources.getDrawable(R.drawable.ic_logo_colored, context.theme) as BitmapDrawable).bitmap
    val scaledBgBitmap =
        scaleBitmap(downloadedBitmap, shareImageWidth)
    // The screen background fills the whole bitmap first, so any area the later blocks leave empty
    // shows it. If getDrawableCompat returns null, nothing is drawn here.
    getDrawableCompat(context, R.drawable.bg_screen)?.apply {
        setBounds(
            0,
            0,
            shareBitmap.width,
            shareBitmap.height
        )
        draw(canvas)
    }
    canvas.drawBitmap(scaledBgBitmap, 0f, 0f, null)
    // This is assigned rather than added because it is the first block. For example, a 600px-high
    // header with a 32px offset makes the next block start at y = 632.
    overallHeight = scaledBgBitmap.height.toFloat() + offset
    canvas.translate(0f, scaledBgBitmap.height.toFloat() + offset)
    // The header pixels are already copied into shareBitmap, so the scaled copy is no longer
    // needed.
    scaledBgBitmap.recycle()

    // Lines wrap at the image width minus one offset on each side, so a long title becomes several
    // lines. Its total height is then added below.
    val staticLayoutDescription = StaticLayout.Builder.obtain(
        textJoinChallenge,
        0,
        textJoinChallenge.length,
        textPaintDescription,
        (shareImageWidth - 2 * offset).toInt()
    ).setAlignment(Layout.Alignment.ALIGN_NORMAL).run { build() }
    // save and restore confine the horizontal shift to this one draw, so later blocks start again
    // at x = 0.
    canvas.save()
    canvas.translate(shareImageWidth / 2f, 0f)
    staticLayoutDescription.draw(canvas)
    canvas.restore()
    overallHeight += staticLayoutDescription.height.toFloat()+offset

    canvas.translate(0f, staticLayoutDescription.height.toFloat() + offset)

    // A null progress list draws no rows. Each row gets a freshly inflated item view, which is
    // filled, measured, laid out and drawn at the current origin, and then the origin moves down
    // by its measured height.
    challenge.progress?.forEachIndexed { index, parameter ->
        val binding = LayoutParameterItemBinding.inflate(LayoutInflater.from(context))
        val view = binding.root
        // The width is forced to exactly 1080, and UNSPECIFIED lets each row take whatever height
        // its content needs.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(shareImageWidth, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            View.MeasureSpec.UNSPECIFIED
        )
        binding.parameterName.text = parameter.name
        // Russian-locale formatting uses a comma as the decimal separator and rounds half up to at
        // most two digits. For example, a max of 2.5 becomes "2,5" followed by a space and the
        // units.
        binding.parameterUnits.text =
            NumberFormat.getNumberInstance(Locale("ru")).apply {
                roundingMode = RoundingMode.HALF_UP
                maximumFractionDigits = 2
            }.format(parameter.max) + " ${parameter.units}"
        binding.progressView.run {
            progressColor = progressColors.getOrNull(index) ?: progressColors.first()
            max = parameter.max
            setProgress(parameter.progress, false)
        }
        // measure must come before layout, and layout before draw. A view that has never been laid
        // out has zero size and draws nothing.
        view.measure(widthMeasureSpec, heightMeasureSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        canvas.save()
        view.draw(canvas)
        canvas.restore()
        canvas.translate(0f, view.measuredHeight.toFloat())
        overallHeight += view.measuredHeight.toFloat()
    }

    // Adds one offset of space between the progress rows and whatever follows.
    overallHeight += offset
    canvas.translate(0f, offset)

    // The results block appears only for TWO_VALUES challenges where at least one of the two
    // results exists.
    if (challenge.inputParameterType == ChallengeType.TWO_VALUES) {
        if (challenge.lessResult != null ||
            challenge.greaterResult != null) {
            val textPaint = TextPaint().apply {
                typeface = ResourcesCompat.getFont(
                    context,
                    R.font.sbsanstext_regular
                )
                textAlign = Paint.Align.LEFT
                isAntiAlias = true
                textSize = 52f
            }
            val textPaintRight = TextPaint().apply {
                typeface = ResourcesCompat.getFont(
                    context,
                    R.font.sbsanstext_regular
                )
                textAlign = Paint.Align.RIGHT
                isAntiAlias = true
                textSize = 52f
            }
            val textHintLess =
                context.getString(R.string.challenge_hint_before)
            val textHintGreater =
                context.getString(R.string.challenge_hint_after)
            val nf = NumberFormat.getNumberInstance(Locale("ru")).apply {
                roundingMode = RoundingMode.HALF_UP
                maximumFractionDigits = 2
            }
            // A missing result becomes an empty string. That way all four layouts can still be
            // built and their heights added, even when one side is not drawn.
            val textLess = challenge.lessResult?.let { nf.format(it) } ?: ""
            val textGreater = challenge.greaterResult?.let { nf.format(it) } ?: ""

            // Each layout is exactly as wide as its measured text, so it stays on one line. The
            // paint's alignment, not the layout's, decides where the glyphs fall around the
            // translated x.
            val staticLayoutTextHintLess = StaticLayout.Builder.obtain(
                textHintLess,
                0,
                textHintLess.length,
                textPaint,
                textPaint.measureText(textHintLess).toInt()
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL).run { build() }
            // With RIGHT alignment, the glyphs end at the translated x. Translating by width minus
            // offset therefore right-aligns this text to the margin.
            val staticLayoutTextHintGreater = StaticLayout.Builder.obtain(
                textHintGreater,
                0,
                textHintGreater.length,
                textPaintRight,
                textPaintRight.measureText(textHintGreater).toInt()
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL).run { build() }

            val staticLayoutTextLess = StaticLayout.Builder.obtain(
                textLess,
                0,
                textLess.length,
                textPaint,
                textPaint.measureText(textLess).toInt()
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL).run { build() }
            val staticLayoutTextGreater = StaticLayout.Builder.obtain(
                textGreater,
                0,
                textGreater.length,
                textPaintRight,
                textPaintRight.measureText(textGreater).toInt()
            ).setAlignment(Layout.Alignment.ALIGN_NORMAL).run { build() }
            // Each side's hint and value are drawn only when that side's result exists, so one
            // column can be absent.
            challenge.lessResult?.let {
                canvas.save()
                canvas.translate(offset, 0f)
                staticLayoutTextHintLess.draw(canvas)
                canvas.restore()
            }
            challenge.greaterResult?.let {
                canvas.save()
                canvas.translate(shareImageWidth - offset, 0f)
                staticLayoutTextHintGreater.draw(canvas)
                canvas.restore()
            }
            // Puts one offset of vertical space between the hint line and the value line.
            overallHeight += offset
            canvas.translate(0f, offset)
            challenge.lessResult?.let {
                canvas.save()
                canvas.translate(offset, 0f)
                staticLayoutTextLess.draw(canvas)
                canvas.restore()
            }
            challenge.greaterResult?.let {
                canvas.save()
                canvas.translate(shareImageWidth - offset, 0f)
                staticLayoutTextGreater.draw(canvas)
                canvas.restore()
            }
            // The advance uses the left column's two layouts. Both columns use the same font at
            // 52px on single lines, so these heights also cover the right column.
            overallHeight += (staticLayoutTextHintLess.height + staticLayoutTextLess.height).toFloat()
            canvas.translate(0f, (staticLayoutTextHintLess.height + staticLayoutTextLess.height).toFloat())
        }
    }

    // A null or empty photo list skips this row. Each photo that downloads is center-cropped to a
    // 200px square, masked to a circle and placed in equally spaced slots across the width.
    challenge.images?.takeIf { it.isNotEmpty() }?.let {
        // This is a fixed size in pixels, not in dp, so avatars have the same size in the fixed
        // 1080px-wide image.
        val avatarSize = 200
        val challengePhotos = it
        challengePhotos.forEach { photo ->
            downloadBitmap(photo.photo)?.let { resultBitmap ->
                val sourceBitmap: Bitmap = resultBitmap
                val matrix = Matrix()
                val dstBmp = Bitmap.createBitmap(
                    avatarSize,
                    avatarSize,
                    Bitmap.Config.ARGB_8888
                )
                val cropCanvas = Canvas(dstBmp)
                var dx = 0f
                var dy = 0f
                var scaleFactor: Float
                // Cross-multiplying compares the two aspect ratios without division. For a 400x200
                // source, 400*200 > 200*200, so the scale is 200/200 = 1 and dx = (200 - 400) *
                // 0.5 = -100, which keeps the middle 200 columns.
                if (sourceBitmap.width * dstBmp.height > dstBmp.width * sourceBitmap.height) {
                    scaleFactor = dstBmp.height.toFloat() / sourceBitmap.height.toFloat()
                    dx = (dstBmp.width.toFloat() - sourceBitmap.width.toFloat() * scaleFactor) * 0.5f
                } else {
                    // Tall or square sources are scaled to the width and centered vertically. For
                    // a 100x300 source, the scale is 2 and dy = (200 - 600) * 0.5 = -200.
                    scaleFactor = dstBmp.width.toFloat() / sourceBitmap.width.toFloat()
                    dy = (dstBmp.height.toFloat() - sourceBitmap.height.toFloat() * scaleFactor) * 0.5f
                }
                matrix.setScale(scaleFactor, scaleFactor)
                // Offsets are rounded to whole pixels before being applied after the scale.
                matrix.postTranslate(dx.roundToInt().toFloat(), dy.roundToInt().toFloat())
                cropCanvas.drawBitmap(sourceBitmap, matrix, null)
                if (sourceBitmap != dstBmp) {
                    sourceBitmap.recycle()
                }
                val readyBitmap = dstBmp
                if (readyBitmap != null) {
                    val outputImage = Bitmap.createBitmap(
                        readyBitmap.width,
                        readyBitmap.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val circleCanvas = Canvas(outputImage)
                    val paint = Paint()
                    val rect = Rect(0, 0, avatarSize, avatarSize)
                    paint.isAntiAlias = true
                    // Clearing to transparent leaves everything outside the circle empty in the
                    // final avatar.
                    circleCanvas.drawARGB(
                        0,
                        0,
                        0,
                        0
                    )
                    // The circle, with radius 100 and center (100,100), acts as an opaque mask for
                    // the next draw.
                    circleCanvas.drawCircle(
                        (readyBitmap.width / 2).toFloat(), (readyBitmap.height / 2).toFloat(),
                        (readyBitmap.width / 2).toFloat(), paint
                    )
                    // SRC_IN keeps the photo's pixels only where the circle was painted, which
                    // gives the round crop.
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    circleCanvas.drawBitmap(readyBitmap, rect, rect, paint)
                    if (readyBitmap != outputImage) {
                        readyBitmap.recycle()
                    }
                    outputImage?.let { bitmapImage ->
                        val dx = (shareImageWidth / (challengePhotos.count() + 1) - bitmapImage.width / 2).toFloat()
                        canvas.save()
                        canvas.translate(dx, 0f)
                        canvas.drawBitmap(bitmapImage, 0f, 0f, null)
                        canvas.restore()
                        canvas.translate((shareImageWidth / (challengePhotos.count() + 1)).toFloat(), 0f)
                    }
                }
            }

        }
        // This is added once for the whole row, whether or not any photo downloaded.
        overallHeight += offset + avatarSize
    }

    // Files go in an images subfolder of cacheDir. mkdir creates only that one level.
    val imagesPath = File(context.cacheDir, "images")
    if (imagesPath.exists().not()) {
        imagesPath.mkdir()
    }
    // The millisecond timestamp gives each call its own file name.
    val imageFile = File(imagesPath, "temp_challenge_share_image_${System.currentTimeMillis()}.jpeg")
    val ostream = FileOutputStream(imageFile)
    // The crop is taken from the top down to overallHeight. Content drawn past 2160px is lost, and
    // an overallHeight beyond the bitmap height is limited to the bitmap height.
    val readyBitmap = Bitmap.createBitmap(
        shareBitmap, 0, 0, shareBitmap.width, overallHeight.toInt().coerceAtMost(shareBitmap.height)
    ).apply {
        // Quality 100 is the highest JPEG setting. JPEG stores no alpha channel.
        compress(Bitmap.CompressFormat.JPEG, 100, ostream)
    }
    shareBitmap.recycle()

    // The authority string has to match the FileProvider declared by the app, and the file must
    // lie under a path that provider exposes. Otherwise getUriForFile throws
    // IllegalArgumentException.
    return FileProvider.getUriForFile(
        context,
        context.getString(R.string.app_file_provider_path),
        imageFile
    )
}

/**
 * Returns null only when the stream cannot be decoded. scaleFactor is passed to rotationMatrix as
 * an angle in degrees. checkBrightness allows a bright lower photo area to suppress the top
 * gradient and the white logo tint.
 */
fun buildRunShareImage(runSnapshot: RunUI, context: Context, scaleFactor: Float, inputStream: InputStream,
checkBrightness: Boolean): Uri? {
    var imageFile: File? = null
    val onlyBoundsOptions: BitmapFactory.Options
    val resources = context.resources
    // inMutable asks the decoder for a mutable bitmap, which is the kind a Canvas can wrap.
    onlyBoundsOptions = BitmapFactory.Options()
    onlyBoundsOptions.inMutable = true
    val displayMetrics = resources.displayMetrics
    // The overlay layer is as tall as the screen in pixels, and its width follows the photo's
    // aspect ratio. For example, a 1080x1350 photo on a 2340px-high screen gives a width of 2340 *
    // 0.8 = 1872.
    val shareBitmapHeight = displayMetrics.heightPixels
    val bitmap = BitmapFactory.decodeStream(inputStream, null, onlyBoundsOptions) ?: return null
    var readyBitmap = scaleBitmap(bitmap, 1080)
    // A scaleFactor of zero means no extra transform. Any other value resamples the photo through
    // rotationMatrix(scaleFactor).
    if (scaleFactor != 0.0f) {
        // Filtering is on, so resampling is smooth. For angles that are not multiples of 90, the
        // result is the rotated bounding box, so both dimensions grow.
        readyBitmap = Bitmap.createBitmap(
            readyBitmap,
            0,
            0,
            readyBitmap.width,
            readyBitmap.height,
            rotationMatrix(scaleFactor, 0.0f, 0.0f),
            true
        )
    }
    val shareBitmapWidth = (shareBitmapHeight * (readyBitmap.width.toFloat() / readyBitmap.height)).toInt()
    val outputImage = Bitmap.createBitmap(
        shareBitmapWidth, shareBitmapHeight,
        Bitmap.Config.ARGB_8888
    )
    // The icon side is 24dp converted with the system density. The time icon is forced to an exact
    // square, while the other two go through scaleBitmap.
    val iconSize = (24 * Resources.getSystem().displayMetrics.density).toInt()
    val valueTextSize = UiUtils.dpToPxDefault(18f)
    val unitTextSize = UiUtils.dpToPxDefault(14f)
    val logoBitmap =
        (resources.getDrawable(R.drawable.ic_logo_colored, context.theme) as BitmapDrawable).bitmap
    val scaledLogoSbBitmap = scaleBitmap(logoBitmap, shareBitmapWidth / 3)
    val timeIconSource = (resources.getDrawable(R.drawable.ic_time, context.theme) as BitmapDrawable).bitmap
    val timeIconBitmap = Bitmap.createScaledBitmap(timeIconSource, iconSize, iconSize, true)
    val distanceIconSource =
        (resources.getDrawable(R.drawable.ic_distance, context.theme) as BitmapDrawable).bitmap
    val distanceIconBitmap = scaleBitmap(distanceIconSource, iconSize)
    val paceIconSource = (resources.getDrawable(R.drawable.ic_pace, context.theme) as BitmapDrawable).bitmap
    val paceIconBitmap = scaleBitmap(paceIconSource, iconSize)
    val textPadding = resources.getDimensionPixelSize(R.dimen.offset_x6).toFloat()
    val descriptionGradientPadding = resources.getDimensionPixelSize(R.dimen.offset_x2).toFloat()
    // The brightness sample is the lower quarter of the photo. For a 1000px-high image, the strip
    // starts at y = 750 and is 250px high.
    val descriptionTopPadding = 0.75f
    val downloadedBitmapTopGradientSource = Bitmap.createBitmap(
        readyBitmap,
        0, (readyBitmap.height * descriptionTopPadding).toInt(), readyBitmap.width, (
                (readyBitmap.height - readyBitmap.height * descriptionTopPadding)).toInt()
    )
    // a bright lower part of the photo keeps the logo and the top in their own colors
    val brightness = calculateBrightness(downloadedBitmapTopGradientSource, 100)
    // needCrop is true only when brightness checking is requested and the sampled strip reaches
    // 110. It skips the top gradient and leaves the logo in its own colors.
    val needCrop = checkBrightness && brightness >= 110
    // The white SRC_IN filter and CENTER alignment make each value render white and centered on
    // the x that renderLabel translates to.
    val paragraphStyle = TextPaint().apply {
        typeface = Typeface.create(
            ResourcesCompat.getFont(
                context,
                R.font.sbsanstext_regular
            ), Typeface.BOLD
        )
        colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
        textSize = valueTextSize
    }
    val paragraphStyleInfoEnergyValue =
        TextPaint().apply {
            typeface =
                ResourcesCompat.getFont(
                    context,
                    R.font.sbsanstext_regular
                )
            colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            textSize = unitTextSize
        }
    val paint = Paint()
    paint.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
    val tempCanvas = Canvas(outputImage)
    // Minimum and maximum are both two digits, so 3.5 shows as "3,50" and 5234 m becomes "5,23"
    // next to the kilometers label.
    val numberFormat = NumberFormat.getNumberInstance(Locale("ru")).apply {
        roundingMode = RoundingMode.HALF_UP
        maximumFractionDigits = 2
        minimumFractionDigits = 2
    }
    // time is treated as seconds and formatted in UTC, so the zone adds no offset. For example,
    // 3725 s gives "01:02".
    val runTime = runSnapshot.time
    val formattedTime =
        SimpleDateFormat("HH:mm", Locale.getDefault()).run {
            timeZone = TimeZone.getTimeZone("UTC")
            format(Date(runTime * 1000L))
        }
    val formattedDistance =
        numberFormat.format((runSnapshot.distance / 1000f)).toString()
    val formattedSpeed =
        numberFormat.format(
            runSnapshot.averageSpeed
        ).toString()
    val timeUnit = resources.getString(R.string.run_minutes)
    val distanceUnit = resources.getString(R.string.run_kilometers)
    val paceUnit = resources.getString(R.string.run_kilometers_per_hour)
    // The lambda below overwrites these on every call, so after the three labels only the last
    // call's positions remain.
    var iconTop = 0
    var valueTop = 0f
    var unitTop = 0f
    // draws an icon with its value and unit, centered horizontally at xOffset
    val renderLabel: (Float, Bitmap, String, String) -> Unit =
        { xOffset, iconBitmap, valueText, unitText ->
            val valueLayout =
                StaticLayout.Builder.obtain(
                    valueText,
                    0,
                    valueText.length,
                    paragraphStyle,
                    paragraphStyle.measureText(valueText).toInt()
                ).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false)
                    .run { build() }
            val unitLayout =
                StaticLayout.Builder.obtain(
                    unitText,
                    0,
                    unitText.length,
                    paragraphStyleInfoEnergyValue,
                    paragraphStyleInfoEnergyValue.measureText(unitText).toInt()
                ).setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false)
                    .run { build() }
            valueTop = shareBitmapHeight - textPadding - unitLayout.height - valueLayout.height
            unitTop = valueTop + valueLayout.height
            iconTop = (valueTop - descriptionGradientPadding - iconSize).toInt()
            tempCanvas.drawBitmap(iconBitmap, xOffset - iconBitmap.width / 2f, iconTop.toFloat(), paint)
            tempCanvas.save()
            tempCanvas.translate(xOffset, valueTop)
            valueLayout.draw(tempCanvas)
            tempCanvas.restore()
            tempCanvas.save()
            tempCanvas.translate(xOffset, unitTop)
            unitLayout.draw(tempCanvas)
            tempCanvas.restore()
        }
    // Stretching the photo to the layer size keeps its proportions, because the layer width was
    // derived from the photo's ratio. This copy is only the source for the gradient strips.
    val croppedBitmap = Bitmap.createScaledBitmap(readyBitmap, outputImage.width, outputImage.height, true)
    // The top strip covers the logo plus padding above and below it. The bottom strip covers
    // padding plus the value and unit text sizes.
    val topGradientHeight = (scaledLogoSbBitmap.height.toFloat() + 2 * textPadding).toInt()
    val bottomGradientHeight = (2 * textPadding + unitTextSize + valueTextSize).toInt()
    if (needCrop.not()) {
        // darken the upper part of the image under the logo
        val topGradient = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedBitmap.width, topGradientHeight)
        // Passing 1 selects BOTTOM_TOP, so the transparent end is at the strip's bottom edge and
        // the darkest color at the top, behind the logo.
        addGradientOverlay(topGradient, 1)
        tempCanvas.drawBitmap(
            topGradient,
            Rect(0, 0, topGradient.width, topGradient.height),
            Rect(0, 0, topGradient.width, topGradient.height),
            null
        )
        topGradient.recycle()
    }
    // The strip is cut from the bottom of the stretched photo, so it lines up with the place where
    // it is drawn.
    val bottomGradient = Bitmap.createBitmap(
        croppedBitmap,
        0,
        croppedBitmap.height - bottomGradientHeight, croppedBitmap.width, bottomGradientHeight
    )
    // createScaledBitmap can hand back its source in some cases, so readyBitmap is kept from being
    // recycled while it is still needed.
    if (croppedBitmap != readyBitmap) {
        croppedBitmap.recycle()
    }
    // Any value other than 1 selects TOP_BOTTOM, which darkens toward the bottom edge behind the
    // labels.
    addGradientOverlay(bottomGradient, -1)
    tempCanvas.drawBitmap(
        bottomGradient,
        Rect(
            0,
            0,
            bottomGradient.width,
            bottomGradient.height
        ),
        Rect(
            0,
            outputImage.height - bottomGradient.height, bottomGradient.width, outputImage.height
        ),
        null
    )
    bottomGradient.recycle()
    // The logo is tinted white when the top gradient is drawn, and is left untinted when needCrop
    // is true.
    val logoPaint = Paint()
    logoPaint.colorFilter =
        if (needCrop.not()) PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN) else null
    tempCanvas.drawBitmap(scaledLogoSbBitmap, textPadding, textPadding, logoPaint)
    scaledLogoSbBitmap.recycle()
    // Labels are centered at one fifth, one half and four fifths of the width. For 1872px, these
    // are 374.4, 936 and 1497.6.
    val labelsWidth = shareBitmapWidth.toFloat()

    renderLabel(
        (labelsWidth / 5f),
        timeIconBitmap,
        formattedTime,
        timeUnit
    )
    renderLabel(
            (labelsWidth / 2f), distanceIconBitmap, formattedDistance,
            distanceUnit
        )
    renderLabel(
        (labelsWidth * 0.8f),
        paceIconBitmap, formattedSpeed, paceUnit
    )

    // The layer holds only gradients, logo and labels. It is scaled onto the photo, so the saved
    // file has readyBitmap's size, not the screen height. Canvas needs readyBitmap to be mutable.
    val resultCanvas = Canvas(readyBitmap)
    resultCanvas.drawBitmap(
        outputImage,
        Rect(0, 0, outputImage.width, outputImage.height),
        Rect(0, 0, readyBitmap.width, readyBitmap.height),
        Paint(Paint.ANTI_ALIAS_FLAG)
    )

    outputImage.recycle()

    // Save the image to the cache directory

    val imagesPath = File(context.cacheDir, "images")

    if (imagesPath.exists().not()) {
        imagesPath.mkdir()
    }
    imageFile = File(imagesPath, "run_image_${System.currentTimeMillis()}.jpeg")
    imageFile?.let {
        val ostream = FileOutputStream(it)
        // readyBitmap is written at the highest JPEG quality, after the overlay has been drawn
        // onto it.
        readyBitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream)
        val imageUri: Uri? =
            FileProvider.getUriForFile(context, context.getString(R.string.app_file_provider_path), it)
        return imageUri
    }
    return null
}

/**
 * Checks whether the device location settings meet a request with priority 100, a 5000 ms interval
 * and a 1000 ms fastest interval. The result comes back through the task listeners.
 */
fun Activity.requestGeoSettings(onEnabled: () -> Unit) {
    val locationRequest = LocationRequest.create()
        .apply {
            setPriority(100)
            setInterval(5000)
            setFastestInterval(1000)
        }
    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)
    val client: SettingsClient = LocationServices.getSettingsClient(this)
    // The check runs asynchronously, and this function returns before either listener fires.
    // onEnabled is handed only to the success listener.
    val task = client.checkLocationSettings(builder.build())
    task.addOnFailureListener(ResolutionFailureListener(this))
    task.addOnSuccessListener(LocationSuccessListener(onEnabled))
}

/**
 * Draws in place on sentBitmap and returns that same object, so the bitmap has to be mutable.
 * xChunk equal to 1 puts the darkest color at the top, and any other value puts it at the bottom.
 */
fun addGradientOverlay(sentBitmap: Bitmap, xChunk: Int): Bitmap {
    val mutableBitmap = sentBitmap
    val canvas = Canvas(mutableBitmap)
    val orientation: GradientDrawable.Orientation
    if (xChunk == 1) {
        orientation = GradientDrawable.Orientation.BOTTOM_TOP
    } else {
        orientation = GradientDrawable.Orientation.TOP_BOTTOM
    }
    // The gradient runs from transparent through the two listed colors along the chosen
    // orientation.
    var gd = GradientDrawable(
        orientation,
        intArrayOf(
            Color.TRANSPARENT,
            Color.parseColor("#3F000000"),
            Color.parseColor("#80000000")
        )
    )
    gd.gradientType = GradientDrawable.LINEAR_GRADIENT
    gd.setGradientCenter(.5f, if (xChunk == 1) .0f else .95f)
    // The bounds cover the whole bitmap, so the gradient spans the strip's full height.
    gd.bounds = Rect(0, 0, sentBitmap.width, sentBitmap.height)
    gd.draw(canvas)
    return mutableBitmap
}

// Forms of the helpers above that callers use.
fun requestLocationSettings(activity: Activity, action: () -> Unit) {
    // Forwards to the extension, so both call styles share one code path.
    activity.requestGeoSettings(action)
}

/**
 * Both requestLocationSettings functions would compile to static methods taking an Activity and a
 * function. The distinct JVM name keeps them from clashing.
 */
@JvmName("requestLocationSettingsOn")
fun Activity.requestLocationSettings(action: () -> Unit) {
    requestGeoSettings(action)
}

/**
 * The extension has the same JVM parameter list as the five-argument buildRunShareImage, hence the
 * separate JVM name. The five-argument call inside resolves to that function, not to this one.
 */
@JvmName("buildRunShareImageOf")
fun RunUI.buildRunShareImage(context: Context, scale: Float, mapStream: InputStream, showMetadata: Boolean): Uri? =
    buildRunShareImage(this, context, scale, mapStream, showMetadata)
}
