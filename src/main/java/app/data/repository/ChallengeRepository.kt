/*
 * Implements the card operations on top of one shared request context. Each method builds a
 * request object for its call and runs it through safeApiCall, which yields a Resource. Where the
 * call returns a payload, flatMapSuccess turns it into a model. fetchCardStatus does most of the
 * mapping: it builds a ChallengeInfoModel from conditions and progress, scales timestamps up by
 * 1000 and distances down by 1000. unblockCard also subscribes to a messaging topic that the
 * call's payload carries.
 */
package app.data.repository

import app.account.net.ParticipantTopicNet
import app.challenge.model.ChallengeInfoModel
import app.challenge.model.ChallengeListModel
import app.challenge.model.ChallengePhotoModel
import app.challenge.model.ChallengeProgressParameterModel
import app.challenge.model.ChallengeRewardModel
import app.challenge.model.ChallengeStatus
import app.challenge.model.GoalValueType
import app.challenge.model.MetricType
import app.challenge.model.MetricValues
import app.challenge.model.Resource
import app.challenge.repository.CardApi
import app.common.flatMapSuccess
import app.common.safeApiCall
import app.core.util.data
import app.data.api.ChallengeRequestContext
import app.data.api.ChallengeResultSubmitAltRequest
import app.data.api.ChallengeResultSubmitAltTwoRequest
import app.data.api.ChallengeResultSubmitRequest
import app.data.api.ChallengeResultsLambda
import app.data.api.DeleteChallengePhotoLambda
import app.data.api.FetchCardLimitLambda
import app.data.api.FetchCardStatusLambda
import app.data.api.GetChallengesLambda
import app.data.api.PostChallengeResultLambda
import app.data.api.UnblockCardLambda
import app.data.api.UploadChallengePhotoLambda
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The only state is the request context, which every request object receives; nothing is cached
 * between calls.
 */
class ChallengeRepository(
    private val challengeNetDataSource: ChallengeRequestContext,
) : CardApi {
    /**
     * The request sent is the photo-delete request for cardId, and its Resource is returned
     * unchanged.
     */
    override suspend fun blockCard(cardId: Int): Resource<Unit> =
        safeApiCall(DeleteChallengePhotoLambda(challengeNetDataSource, cardId))

    /**
     * The request object takes the image before the id, the reverse of this method's parameter
     * order.
     */
    override suspend fun uploadCardImage(cardId: Int, image: ByteArray): Resource<Unit> =
        safeApiCall(UploadChallengePhotoLambda(challengeNetDataSource, image, cardId))

    /**
     * A null challenge payload maps to a null model inside the Resource, because the mapping runs
     * through challenge?.run.
     */
    override suspend fun fetchCardStatus(cardId: Int): Resource<ChallengeInfoModel?> =
        safeApiCall(FetchCardStatusLambda(challengeNetDataSource, cardId)).flatMapSuccess { challenge ->
            challenge?.run {
                // Progress is shown for multi-run challenges (or a single run not yet matched) that have a measured condition
                val showProgress = (progress?.runs != conditions?.runs && conditions?.runs == 1 || conditions?.runs != null && conditions.runs > 1) &&
                    (conditions.duration != null || conditions.distance != null || conditions.speed != null)
                // The Long factor keeps the product in Long; for example, 90 becomes 90000.
                val start = startsAt * 1000L
                // end stays null when endsAt is absent, unlike start, which is always present.
                val end = endsAt?.times(1000L)
                val imageEnable = conditions?.photo ?: false
                // Photos missing either an id or a url are dropped, and a missing photo list
                // leaves images null.
                val images = progress?.photos?.mapNotNull { photo ->
                    val id = photo?.id
                    val url = photo?.url
                    if (id != null && url != null) ChallengePhotoModel(id, url) else null
                }
                val individual = !`public`
                // Each parameter model exists only when its condition is set, and missing progress
                // counts as 0f.
                val fixed = conditions?.goal?.let { progressValue ->
                    ChallengeProgressParameterModel(progressValue, progress?.goal ?: 0f, MetricType.GOAL)
                }
                val seconds = conditions?.duration?.let { progressValue ->
                    ChallengeProgressParameterModel(progressValue, progress?.duration ?: 0f, MetricType.DURATION)
                }
                val distance = conditions?.distance?.let { progressValue ->
                    ChallengeProgressParameterModel(progressValue / 1000, (progress?.distance ?: 0f) / 1000, MetricType.DISTANCE)
                }
                val speed = conditions?.speed?.let { progressValue ->
                    ChallengeProgressParameterModel(progressValue, progress?.speed ?: 0f, MetricType.SPEED)
                }
                // The order is goal, duration, distance, speed, with absent entries skipped; with
                // no conditions the list is empty.
                val resultModels = listOfNotNull(fixed, seconds, distance, speed)
                // A goal wins outright. With result=true and results=true, or with neither set,
                // the type falls through to NONE.
                val valueType = when {
                    conditions?.goal != null -> GoalValueType.GOAL
                    conditions?.result == true && conditions?.results != true -> GoalValueType.SINGLE
                    conditions?.result != true && conditions?.results == true -> GoalValueType.TWO_VALUES
                    else -> GoalValueType.NONE
                }
                val status = progress?.status
                val reward = reward?.let { rewardValue ->
                    ChallengeRewardModel(
                        rewardValue.description,
                        rewardValue.url,
                        rewardValue.promoCodesFallback,
                        rewardValue.promoCode,
                        rewardValue.image,
                        rewardValue.achievement,
                    )
                }
                val lessResult = progress?.lessResult
                val greaterResult = progress?.greaterResult
                // participantGoal takes precedence, and result is used only when it is null.
                val goalResult = progress?.participantGoal ?: progress?.result

                // A missing share condition counts as disabled, separately from the participant's
                // own share flag read below.
                val shareEnabled = conditions?.share ?: false
                val shareDescription = shareDescription
                val shareEnabledValue = progress?.share ?: false
                // runs is 0 when there is no progress.
                val runs = progress?.runs ?: 0

                // Arguments are positional, so their order must match the ChallengeInfoModel
                // constructor.
                ChallengeInfoModel(
                    id,
                    image,
                    name,
                    description,
                    start,
                    end,
                    showProgress,
                    imageEnable,
                    images,
                    resultModels,
                    valueType,
                    individual,
                    status,
                    reward,
                    lessResult,
                    greaterResult,
                    goalResult,
                    shareEnabled,
                    shareEnabledValue,
                    shareDescription,
                    runs,
                )
            }
        }

    /**
     * Only the status field of the limit payload is kept, and a null payload gives null.
     */
    override suspend fun fetchCardLimit(cardId: Int): Resource<Int?> =
        safeApiCall(FetchCardLimitLambda(challengeNetDataSource, cardId)).flatMapSuccess { challengeLimit ->
            challengeLimit?.status
        }

    override suspend fun getChallenges(
        participantId: Long?,
        statuses: Array<out ChallengeStatus>
    ): Resource<List<ChallengeListModel>?> {
        // Statuses with a null value are skipped and the rest are comma-joined; an empty array
        // gives an empty string.
        val statusJoiner = statuses.mapNotNull { it.value }.joinToString(",")
        // The flag is false only when NONE is among the statuses, so an empty array gives true.
        val typeJoiner = !statuses.contains(ChallengeStatus.NONE)
        // Null entries are dropped, and a null list stays null.
        return safeApiCall(GetChallengesLambda(challengeNetDataSource, participantId, statusJoiner, typeJoiner)).flatMapSuccess { challenges ->
            challenges?.filterNotNull()?.map { challenge ->
                ChallengeListModel(challenge.id, challenge.banner, challenge.progress?.status, challenge.startsAt)
            }
        }
    }

    /**
     * The payload is read through data and cast before success is checked, so a subscription
     * happens whenever a topic payload is present.
     */
    override suspend fun unblockCard(cardId: Int): Resource<Unit> =
        safeApiCall(UnblockCardLambda(challengeNetDataSource, cardId)).run {
            (data as ParticipantTopicNet?)?.run {
                // The subscription Task is started but not awaited, so the Resource returns before
                // it completes.
                FirebaseMessaging.getInstance().subscribeToTopic(topic)
            }
            // The topic payload is discarded and replaced with Unit on success.
            flatMapSuccess { }
        }

    override suspend fun updateMetrics(
        cardId: Int,
        values: MetricValues
    ): Resource<Unit> {
        // Only the first non-null value, checked from first to fourth, is sent; any later values
        // are ignored.
        when {
            values.first != null -> return safeApiCall(PostChallengeResultLambda(challengeNetDataSource, cardId, values.first!!))
            values.second != null -> return safeApiCall(ChallengeResultSubmitAltTwoRequest(challengeNetDataSource, cardId, values.second!!))
            values.third != null -> return safeApiCall(ChallengeResultSubmitAltRequest(challengeNetDataSource, cardId, values.third!!))
            values.fourth != null -> return safeApiCall(ChallengeResultSubmitRequest(challengeNetDataSource, cardId, values.fourth!!))
        }
        // When all four values are null, no request is made and success is reported.
        return Resource.Success()
    }

    /**
     * The Resource from the results request is returned unchanged.
     */
    override suspend fun closeCard(cardId: Int): Resource<Unit> =
        safeApiCall(ChallengeResultsLambda(challengeNetDataSource, cardId))
}
