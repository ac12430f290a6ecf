/*
 * Captures the file and size when constructed and applies them to whatever LiveDataScope it is
 * later invoked with, so it can serve as a liveData builder block. A null file is passed on
 * unchanged.
 */
package e.a.d.pdfdownload

import android.graphics.Bitmap
import androidx.lifecycle.LiveDataScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * liveData block that renders the first page of the PDF at the given size (renderPageLambda). The
 * continuation argument is accepted for the shape of a suspend lambda and is not used.
 */
class ThumbnailRenderBlock(
    private val file: File?,
    private val width: Int,
    private val height: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (LiveDataScope<Bitmap>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Bitmap>) {
        scope.renderPageLambda(file, width, height)
    }
}
