/*
 * Renders the first page of a PDF file into a bitmap of the given size and emits it to the
 * LiveData scope. A null file emits nothing.
 */
package e.a.d.pdfdownload

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveDataScope
import java.io.File

internal suspend inline fun LiveDataScope<Bitmap>.renderPageLambda(
    file: File?,
    width: Int,
    height: Int,
) {
    if (file != null) {
        val parcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(parcelFileDescriptor)

        val page: PdfRenderer.Page = pdfRenderer.openPage(0)

        // Fits the page width to the bitmap width: a width of 600 and a page 300 wide give a scale
        // of 2.
        val scale: Float = width / page.width.toFloat()

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // Centres the scaled page vertically; a page taller than the bitmap is cropped equally at
        // the top and bottom.
        matrix.postTranslate(0f, (height - page.height * scale) / 2)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        page.close()
        pdfRenderer.close()

        emit(bitmap)
        }
    }
