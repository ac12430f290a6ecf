/*
 * Uploads a challenge participant photo as multipart data, using the token manager's cached
 * headers and a path built from challengeId.
 */
package app.data.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadChallengePhotoLambda(
    private val challengeApi: ChallengeRequestContext,
    private val photoBytes: ByteArray,
    private val challengeId: Int
) {
    suspend operator fun invoke() {
        // The same image body object goes both inside the form part and separately as
        // originalBody.
        val image = photoBytes.toRequestBody("image/*".toMediaType())
        // The part is named "photos" and the file name is fixed as challenge_pic.jpeg.
        val photoPart = MultipartBody.Part.createFormData("photos", "challenge_pic.jpeg", image)

        challengeApi.challengeApi.uploadChallengePhoto(
            headers = challengeApi.tokenManager.getCache(),
            updatedPart = photoPart,
            originalBody = image,
            path = "v1/apps/challenges/$challengeId/participants/photos"
        )
    }
}
