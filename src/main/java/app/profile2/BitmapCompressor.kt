/*
 * Decodes an image stream, passes it through scaleBitmap with 600, rotates it by scale degrees and
 * writes full-quality JPEG bytes into the owner's avatarState, which starts the upload.
 */
package app.profile2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.graphics.rotationMatrix
import app.common.scaleBitmap
import java.io.ByteArrayOutputStream
import java.io.InputStream

internal class BitmapCompressor(
        private val owner: AvatarViewModel,
        private val input: InputStream,
        private val scale: Float
) {
    fun compress() {
        val originalBitmap = BitmapFactory.decodeStream(input)
        val scaledBitmap = scaleBitmap(originalBitmap, 600)
        val bitmap = Bitmap.createBitmap(
                scaledBitmap,
                0,
                0,
                scaledBitmap.width,
                scaledBitmap.height,
                rotationMatrix(scale),
                true
        )
        // createBitmap can return its source unchanged, so the scaled copy is recycled only when a
        // new bitmap was made.
        if (bitmap !== scaledBitmap) scaledBitmap.recycle()

        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)

        owner.avatarState.value = bos.toByteArray()
    }
}
