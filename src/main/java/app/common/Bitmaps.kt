/*
 * Bitmap helpers for sampling brightness, scaling to a width, and loading an image from a URL,
 * optionally saved as a shareable file. downloadImageToUri builds on downloadBitmap, and both do
 * their blocking network and file work on Dispatchers.IO.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.melrano.green_marathon.R

/**
 * Average brightness (0..255) of every skipPixel-th pixel.
 */
fun calculateBrightness(bitmap: Bitmap, skipPixel: Int): Int {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    var sum = 0L
    var count = 0
    // A skipPixel of 0 or less is treated as 1, so every pixel is read.
    for (i in pixels.indices step skipPixel.coerceAtLeast(1)) {
        val pixel = pixels[i]
        sum += Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)
        count++
    }
    // One pixel adds at most 765. For example, one white and one black pixel give 765 / (2 * 3) =
    // 127. The count is 0 only for an empty bitmap.
    return if (count == 0) 0 else (sum / (count * 3)).toInt()
}

/**
 * Scales the bitmap to the given width, keeping its aspect ratio.
 */
fun scaleBitmap(bitmap: Bitmap, width: Int): Bitmap {
    // For example, a 600x400 bitmap scaled to width 300 gets a height of 400 * 300 / 600 = 200;
    // the height is never below 1.
    val height = (bitmap.height * width.toFloat() / bitmap.width).roundToInt().coerceAtLeast(1)
    return Bitmap.createScaledBitmap(bitmap, width, height, true)
}

/**
 * Null when the url is null or the image cannot be loaded.
 */
suspend fun downloadBitmap(url: String?): Bitmap? = withContext(Dispatchers.IO) {
    url ?: return@withContext null
    try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}

/**
 * Saves the downloaded image as a JPEG in the cache "images" folder and returns its content URI.
 */
suspend fun downloadImageToUri(url: String?, context: Context): Uri? {
    val bitmap = downloadBitmap(url) ?: return null
    return withContext(Dispatchers.IO) {
        val dir = File(context.cacheDir, "images").apply { mkdirs() }
        val imageFile = File(dir, "shared_image_${System.currentTimeMillis()}.jpeg")
        FileOutputStream(imageFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // The authority string must match a FileProvider declared for this app, or getUriForFile
        // throws.
        FileProvider.getUriForFile(context, context.getString(R.string.app_file_provider_path), imageFile)
    }
}
