/*
 * Decodes a picture from the stream, rotates it and rescales it, then stamps the app logo near the
 * top-left corner. It saves the result as a JPEG in the cache and posts a FileProvider Uri. The
 * logo is drawn on a screen-height tile whose width keeps the image's aspect ratio, and that tile
 * is then stretched over the scaled image. The brightness of the image's lower quarter decides
 * whether the logo keeps its colours or is tinted white over a gradient band. A failed decode
 * posts null instead.
 */
package app.challenge.details.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.FileProvider
import app.common.calculateBrightness
import app.common.scaleBitmap
import app.share.image.ShareImages
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import ru.melrano.green_marathon.R
import androidx.core.graphics.rotationMatrix

class WallpaperRenderer(
    private val sink: MutableLiveData<Any?>,
    private val owner: ChallengeDetailsViewModel,
    private val ratio: Float,
    private val imageStream: InputStream
) {
    suspend fun render() {
        val context = owner.getApplication<Application>()
        val resources = context.resources
        val options = BitmapFactory.Options().apply { inMutable = true }

        // Получаем размеры экрана
        val screenHeight = resources.displayMetrics.heightPixels

        // Декодируем изображение
        val original = BitmapFactory.decodeStream(imageStream, null, options)
            ?: return sink.postValue(null)

        // Поворачиваем если нужно
        val rotated = if (ratio != 0f) {
            // ratio is used as rotation degrees about the origin; createBitmap resizes the output
            // to fit the rotated bounds, and a value of zero skips the copy.
            Bitmap.createBitmap(
                original, 0, 0,
                original.width, original.height,
                rotationMatrix(ratio, 0f, 0f), true
            )
        } else original

        // Масштабируем до 1080px
        val scaledImage = scaleBitmap(rotated, 1080)
        // A screen height of 2400 and a 1080x1350 image give an aspect of 0.8 and a tile 1920 px
        // wide.
        val tileWidth = (screenHeight * (scaledImage.width.toFloat() / scaledImage.height)).toInt()
        val tile = Bitmap.createBitmap(tileWidth, screenHeight, Bitmap.Config.ARGB_8888)

        val iconBitmap = (resources.getDrawable(R.drawable.ic_logo_colored, context.theme) as BitmapDrawable).bitmap
        val margin = resources.getDimensionPixelSize(R.dimen.offset_x6).toFloat()
        // The logo is a third of the tile width, for example 640 px on a 1920 px tile.
        val scaledIcon = scaleBitmap(iconBitmap, tileWidth / 3)

        val canvas = Canvas(tile)
        // The crop starts at 75% of the height. For 1350 px it starts at row 1012 and is (1350 -
        // 1012.5).toInt() = 337 rows tall.
        val bottomPortion = Bitmap.createBitmap(
            scaledImage, 0, (scaledImage.height * 0.75f).toInt(),
            scaledImage.width, (scaledImage.height - scaledImage.height * 0.75f).toInt()
        )

        // A brightness of 160 or more counts as bright; bright images keep the logo's own colours
        // and get no band behind it.
        val isBright = calculateBrightness(bottomPortion, 100) >= 160
        // SRC_IN keeps the logo's alpha and replaces its colours with white.
        val tintFilter = if (!isBright) PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN) else null

        // The band is tall enough to hold the logo plus the margin above and below it.
        val backgroundHeight = (margin * 2 + scaledIcon.height).toInt()
        if (!isBright) {
            val stretched = Bitmap.createScaledBitmap(scaledImage, tile.width, tile.height, true)
            val cropped = Bitmap.createBitmap(stretched, 0, 0, stretched.width, backgroundHeight)
            // createScaledBitmap can return the same bitmap when the size already matches, so the
            // recycle is guarded to keep scaledImage alive.
            if (stretched != scaledImage) stretched.recycle()

            ShareImages.addGradientOverlay(cropped, 1)
            // Source and destination rects are equal, so the band is copied 1:1 to the top of the
            // tile.
            canvas.drawBitmap(cropped, Rect(0, 0, cropped.width, cropped.height), Rect(0, 0, cropped.width, cropped.height), null)
            cropped.recycle()
        }

        // Рисуем иконку
        val iconPaint = Paint().apply { colorFilter = tintFilter }
        canvas.drawBitmap(scaledIcon, margin, margin, iconPaint)
        scaledIcon.recycle()

        // Накладываем tile на оригинальное изображение
        val fullCanvas = Canvas(scaledImage)
        // The tile is screen-height tall, so this draw rescales it to the image size, and the logo
        // and band shrink or grow with it.
        fullCanvas.drawBitmap(
            tile,
            Rect(0, 0, tile.width, tile.height),
            Rect(0, 0, scaledImage.width, scaledImage.height),
            Paint().apply { isAntiAlias = true }
        )

        tile.recycle()

        // Сохраняем файл
        val dir = File(context.cacheDir, "images").apply {
            if (!exists()) mkdir()
        }

        // The timestamp in the name makes each save a separate file in cache/images.
        val imageFile = File(dir, "run_image_${System.currentTimeMillis()}.jpeg")
        val stream = FileOutputStream(imageFile)
        scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, stream)

        // The authority is read from a string resource and must match the FileProvider declared
        // for the app.
        val uri = FileProvider.getUriForFile(context, context.getString(R.string.app_file_provider_path), imageFile)
        sink.postValue(uri)
    }
}
