/*
 * Maps EXIF orientation codes to degrees; flipped and unknown codes give 0, and a null stream or
 * any exception gives null.
 */
package app.ui

import android.content.Context
import android.media.ExifInterface
import android.net.Uri

/**
 * Rotation in degrees stored in the photo's EXIF data; null when it cannot be read.
 */
fun Context.getPhotoOrientation(uri: Uri): Float? = try {
    // use closes the stream even when parsing throws.
    contentResolver.openInputStream(uri)?.use { stream ->
        when (ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }
} catch (e: Exception) {
    null
}
