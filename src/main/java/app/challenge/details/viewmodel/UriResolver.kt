/*
 * Chooses a share image for the loaded challenge and posts its Uri. Once the start date is earlier
 * than now it builds a generated share image; otherwise it downloads the challenge image.
 */
package app.challenge.details.viewmodel

import android.content.Context
import android.net.Uri
import app.common.downloadImageToUri
import app.share.image.ShareImages
import androidx.lifecycle.MutableLiveData

class UriResolver(
    private val sink: MutableLiveData<Uri>,
    private val owner: ChallengeDetailsViewModel,
    private val context: Context
) {
    suspend fun resolve() {
        // Without loaded challenge data, no image is built and nothing is posted.
        val challenge = owner.challengeResult.value?.data ?: return

        // Определяем, завершен ли challenge
        val isCompleted = challenge.startDate < System.currentTimeMillis()

        val uri = if (isCompleted) {
            ShareImages.buildChallengeShareImage(context, challenge)
        } else {
            // Если challenge активен, используем URL изображения
            downloadImageToUri(challenge.challengeImage, context)
        }

        // If either path returns a null Uri, nothing is posted and the sink keeps its last value.
        uri?.let { sink.postValue(it) }
    }
}
