/*
 * Uploads a profile picture as a multipart "picture" part with the fixed file name user_pic.jpeg.
 */
package app.data.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadProfilePicLambda(
    private val session: ProfileApiHolder,
    private val token: String,
    private val imageBytes: ByteArray
) {
    suspend operator fun invoke() {
        // The Bearer Authorization header is built from the token on each call.
        val headers = HashMap<String, String>().apply { put("Authorization", "Bearer $token") }
        val body = imageBytes.toRequestBody("image/*".toMediaType())
        val multi = MultipartBody.Part.createFormData("picture", "user_pic.jpeg", body)

        session.profileApi.uploadProfilePicture(headers, multi, body)
    }
}
