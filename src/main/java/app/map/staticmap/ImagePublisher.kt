/*
 * Builds a share image, with the run's figures shown, from the current run in the owner's map data
 * and an already opened map stream. It then sets that image on the result.
 */
package app.map.staticmap

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.share.image.ShareImages.buildRunShareImage
import java.io.InputStream

class ImagePublisher(
    private val result: MutableLiveData<Uri?>,
    private val owner: RoutePreviewViewModel,
    private val scale: Float,
    private val stream: InputStream,
) {
    fun publish() {
        val data = owner.mapData.value?.getOrNull()
        val image = data?.buildRunShareImage(
            context = owner.getApplication<Application>(),
            scale = scale,
            mapStream = stream,
            showMetadata = true,
        )
        // Assigns value directly, so publish must be called on the main thread. A missing run sets
        // null.
        result.value = image
    }
}
