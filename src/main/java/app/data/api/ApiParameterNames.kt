/*
 * Extension wrappers that give ChallengeApi, TrainingApi, UserProfileApi, ReviewSource and
 * ApiBundle the call and parameter names the request classes use. Each body passes its arguments
 * unchanged and in the same order to exactly one call. Return values and thrown failures are
 * therefore those of that call.
 */
package app.data.api

import android.content.Context
import app.account.net.ChallengeResultNet
import app.account.net.ChallengeShareResultNet
import app.network.api.ChallengeApi
import app.network.api.TrainingApi
import app.network.api.UserProfileApi
import app.review.repository.ReviewSource
import okhttp3.MultipartBody
import okhttp3.RequestBody

/*
 * The Retrofit calls under the parameter names and names the request classes call them by.
 */

internal suspend fun ChallengeApi.deleteChallenge(headers: HashMap<String, String>, path: String) =
    deleteChallenge(headers, path)

/**
 * result may be null and is passed on as it is.
 */
internal suspend fun ChallengeApi.postChallengeResult(
    headers: HashMap<String, String>,
    path: String,
    result: ChallengeResultNet?
) = postChallengeResult(headers, path, result)

/**
 * The share result may be null and is passed on as it is.
 */
internal suspend fun ChallengeApi.updateChallengeResult(
    headers: HashMap<String, String>,
    path: String,
    result: ChallengeShareResultNet?
) = updateChallengeResult(headers, path, result)

/**
 * The argument order is fixed by the forwarded call: headers, the updated part, the original body,
 * then path.
 */
internal suspend fun ChallengeApi.uploadChallengePhoto(
    headers: HashMap<String, String>,
    updatedPart: MultipartBody.Part?,
    originalBody: RequestBody?,
    path: String
) = uploadChallengePhoto(headers, updatedPart, originalBody, path)

/**
 * url comes after params, in the order the forwarded call takes them.
 */
internal suspend fun TrainingApi.fetchTraining(params: HashMap<String, String>, url: String) = fetchTraining(params, url)

internal suspend fun TrainingApi.fetchFavoriteTrainings(params: HashMap<String, String>) = fetchFavoriteTrainings(params)

/** DELETE v1/apps/users/tokens: ends the session of the token in the headers. */
internal suspend fun UserProfileApi.logout(headers: HashMap<String, String>) = deleteTokens(headers)

/** The auth headers of the stored access token (ReviewSource.getCache()). */
internal fun ReviewSource.authHeaders(): HashMap<String, String> = getCache()

/** The application context the run photos are read with. */
internal val ApiBundle.context: Context get() = applicationContext
