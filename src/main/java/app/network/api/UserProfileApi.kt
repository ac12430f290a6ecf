/*
 * Declares account endpoints for the current user: read, settings and profile updates, password
 * change, verification code, and profile picture upload and delete. The code endpoints and a token
 * delete are also here.
 */
package app.network.api

import app.account.auth.ConfirmationRequestNet
import app.account.auth.TrainingPlanRequest
import app.account.auth.UserPassRequest
import app.account.auth.UserProfileRequest
import app.account.net.TokenNet
import app.account.net.UserNet
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.HashMap

/**
 * updateProfileSettings and updateProfile both PUT to the same users path. The first sends
 * TrainingPlanRequest and returns the raw body. The second sends UserProfileRequest and parses
 * TokenNet, as changePassword does. sendVerificationCode is the only method with no header map,
 * and its email flag is always sent as true or false.
 */
interface UserProfileApi {

    @GET("v1/apps/users/me")
    suspend fun fetchCurrentUser(@HeaderMap token: HashMap<String, String>): UserNet?

    @PUT("v1/apps/users")
    suspend fun updateProfileSettings(
        @HeaderMap token: HashMap<String, String>,
        @Body request: TrainingPlanRequest?
    ): ResponseBody?

    @PUT("v1/apps/users")
    suspend fun updateProfile(
        @HeaderMap token: HashMap<String, String>,
        @Body request: UserProfileRequest
    ): TokenNet?

    @PUT("v1/apps/users/passwords")
    suspend fun changePassword(
        @HeaderMap token: HashMap<String, String>,
        @Body request: UserPassRequest
    ): TokenNet?

    @POST("v1/apps/users/codes")
    suspend fun sendVerificationCode(
        @Body requestBody: ConfirmationRequestNet,
        @Query("email") email: Boolean
    )

    /**
     * photo carries its own part name and headers. userPic is added as a part named picture. Both
     * are non-null, so both parts are always sent.
     */
    @Multipart
    @PUT("v1/apps/users/pictures")
    suspend fun uploadProfilePicture(
        @HeaderMap token: HashMap<String, String>,
        @Part photo: MultipartBody.Part,
        @Part("picture") userPic: RequestBody
    ): ResponseBody?

    @DELETE("v1/apps/users/pictures")
    suspend fun deleteProfilePicture(@HeaderMap token: HashMap<String, String>)

    /**
     * Sends DELETE to the tokens endpoint with the caller's headers. It returns Unit, so a failure
     * status surfaces only as an HttpException.
     */
    @DELETE("v1/apps/users/tokens")
    suspend fun deleteTokens(@HeaderMap token: HashMap<String, String>)
}
