/*
 * Reads each photo URI's bytes through the content resolver and uploads them in one multipart
 * request, with auth headers and the photo count as a plain-text part.
 */
package app.data.api

import android.net.Uri
import app.challenge.model.RunPhotoModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadRunPhotos(
    private val runService: ApiBundle,
    private val photos: List<RunPhotoModel>,
    private val runId: Int
) {

    suspend fun execute() {
        val mediaType = "image/*".toMediaType()

        // Counts photos.size, so with three photos and one unreadable, this sends 3 while only two
        // parts go out.
        val photosRequestBody =
            "${photos.size}".toRequestBody("text/plain".toMediaTypeOrNull())

        val photoParts = ArrayList<MultipartBody.Part>()
        photos.forEach { photoURI ->
            val image: RequestBody? =
                runService.context.contentResolver
                    ?.openInputStream(Uri.parse(photoURI.url))
                    ?.readBytes()?.toRequestBody(mediaType)

            // A null resolver or stream yields null and that photo is skipped; every part shares
            // the field name photos.
            image?.let {
                val imagePart = MultipartBody.Part.createFormData("photos", "challenge_pic.jpeg", it)
                photoParts.add(imagePart)
            }
        }

        return runService.runApi.uploadRunPhotos(
            runService.tokenManager.authHeaders(),
            photoParts,
            photosRequestBody,
            "v1/apps/runs/$runId/photos"
        )
    }
}
