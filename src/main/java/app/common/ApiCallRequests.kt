/*
 * Adapts each request type of app.data.api to the generic safeApiCall and apiFlow of ApiCalls, so
 * every caller gets the same HTTP and network error mapping. Each overload only wraps its request
 * in a suspend lambda: some requests are invoked directly, the others through execute(). The
 * declared return type of an overload sets the data type of its result, for example TokenNet? for
 * the timezone request. Nothing is shared between calls, and each call runs its request once.
 */
package app.common

import app.challenge.model.Resource
import app.data.api.ChallengeResultSubmitAltRequest
import app.data.api.ChallengeResultSubmitAltTwoRequest
import app.data.api.ChallengeResultSubmitRequest
import app.data.api.ChallengeResultsLambda
import app.data.api.DeleteChallenge
import app.data.api.DeleteChallengePhotoLambda
import app.data.api.FetchChallenge
import app.data.api.FetchWithBearer
import app.data.api.ListParticipants
import app.data.api.MappedRequestLambda
import app.data.api.PostChallengeResultLambda
import app.data.api.ProfileUpdateCall
import app.data.api.RegisterPushToken
import app.data.api.SearchChallenges
import app.data.api.TimezoneRequestLambda
import app.data.api.TokenRequestLambda
import app.data.api.UpdateSettings
import app.data.api.UploadChallengePhotoLambda
import app.data.api.UploadProfilePicLambda
import app.account.net.ChallengeNet
import app.account.net.ChallengeListItemNet
import app.account.net.ChallengeStatusNet
import app.account.net.ParticipantTopicNet
import app.account.net.TokenNet
import kotlinx.coroutines.flow.Flow

/*
 * safeApiCall and apiFlow for the request objects of app.data.api, which are called rather than
 * being suspend lambdas themselves.
 */

suspend fun safeApiCall(request: DeleteChallengePhotoLambda): Resource<Unit> = safeApiCall { request() }

suspend fun safeApiCall(request: UploadChallengePhotoLambda): Resource<Unit> = safeApiCall { request() }

/**
 * Requests with execute() run through it. A null result still becomes Resource.Success with null
 * data, so callers must check the data as well as the type.
 */
suspend fun safeApiCall(request: DeleteChallenge): Resource<ChallengeNet?> = safeApiCall { request.execute() }

suspend fun safeApiCall(request: FetchChallenge): Resource<ChallengeStatusNet?> = safeApiCall { request.execute() }

/**
 * Both the list and its items may be null; this wrapper filters nothing out.
 */
suspend fun safeApiCall(request: SearchChallenges): Resource<List<ChallengeListItemNet?>?> =
    safeApiCall { request.execute() }

suspend fun safeApiCall(request: ListParticipants): Resource<ParticipantTopicNet?> = safeApiCall { request.execute() }

suspend fun safeApiCall(request: PostChallengeResultLambda): Resource<Unit> = safeApiCall { request() }

suspend fun safeApiCall(request: ChallengeResultSubmitAltTwoRequest): Resource<Unit> = safeApiCall { request() }

suspend fun safeApiCall(request: ChallengeResultSubmitAltRequest): Resource<Unit> = safeApiCall { request() }

suspend fun safeApiCall(request: ChallengeResultSubmitRequest): Resource<Unit> = safeApiCall { request() }

suspend fun safeApiCall(request: ChallengeResultsLambda): Resource<Unit> = safeApiCall { request() }

suspend fun safeApiCall(request: UpdateSettings): Resource<Unit> = safeApiCall { request.execute() }

/**
 * Unlike the other invoked requests, this one returns a TokenNet? instead of Unit.
 */
suspend fun safeApiCall(request: TimezoneRequestLambda): Resource<TokenNet?> = safeApiCall { request() }

suspend fun safeApiCall(request: FetchWithBearer): Resource<Unit> = safeApiCall { request.execute() }

suspend fun safeApiCall(request: ProfileUpdateCall): Resource<Unit> = safeApiCall { request() }

suspend fun safeApiCall(request: RegisterPushToken): Resource<Unit> = safeApiCall { request.execute() }

/**
 * Unlike safeApiCall, these are not suspend functions, because building the flow does not run the
 * request.
 */
fun apiFlow(request: MappedRequestLambda): Flow<Result<TokenNet?>> = apiFlow { request() }

fun apiFlow(request: TokenRequestLambda): Flow<Result<TokenNet?>> = apiFlow { request() }

fun apiFlow(request: UploadProfilePicLambda): Flow<Result<Unit>> = apiFlow { request() }
