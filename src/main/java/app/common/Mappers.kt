/*
 * Converts between the app's layers: network and database types to domain models, domain models to
 * UI models, and a run UI back to a request model. The mappers keep no state and build new
 * objects, often with positional constructor arguments, so any change to a constructor's parameter
 * order must be mirrored here. Status codes go through mapToStatus, and challenge parameters go
 * through toParameterUI, which needs a Context for localized names. mapToRunModel and
 * mapToRequestModel convert a run in both directions.
 */
package app.common

import android.content.Context
import android.location.Location
import app.account.net.UserNet
import app.account.net.VideoDetailNet
import app.account.net.VideoPreviewItemNet
import app.challenge.model.ChallengeInfoModel
import app.challenge.model.ChallengeListModel
import app.challenge.model.ChallengeProgressParameterModel
import app.challenge.model.GoalValueType
import app.challenge.model.LocationCheckpointModel
import app.challenge.model.MetricType
import app.challenge.model.RewardChallengeModel
import app.challenge.model.RunModel
import app.challenge.model.RunPhotoModel
import app.challenge.model.TrainingPlanModel
import app.challenge.model.UserGeneralInfoModel
import app.challenge.model.UserModel
import app.challenge.model.VideoDetailModel
import app.challenge.model.VideoPreviewItemModel
import app.db.entity.UserEntity
import app.ui.model.ChallengeListItemUI
import app.ui.model.ChallengePhotoUI
import app.ui.model.ChallengeProgressParameterUI
import app.ui.model.ChallengeRewardUI
import app.ui.model.ChallengeType
import app.ui.model.ChallengeUI
import app.ui.model.ParticipationStatus
import app.ui.model.QualeDexUI
import app.ui.model.RunListItem
import app.ui.model.RunPhotoUI
import app.ui.model.RunUI
import app.ui.model.TrainingPlanUI
import app.ui.model.UserGeneralUI
import app.ui.model.VideoDetailUI
import app.ui.model.VideoPreviewItemUI
import ru.melrano.green_marathon.R

/**
 * Keeps list order; each reward carries its update time, name and picture.
 */
fun List<RewardChallengeModel>.mapToAchievementUI(): List<QualeDexUI> =
    map { QualeDexUI(it.updatedAt, it.name, it.picture) }

/**
 * Status codes as in ChallengeStatus: null none, 1 participant, 2 pending, 3 moderation,
 * 4 success, 5 failed.
 */
fun Int?.mapToStatus(): ParticipationStatus = when (this) {
    // Any code outside 1..5, such as 0, gives NONE, the same as null.
    1 -> ParticipationStatus.STATUS_PARTICIPANT
    2 -> ParticipationStatus.PENDING
    3 -> ParticipationStatus.MODERATION
    4 -> ParticipationStatus.SUCCESSES
    5 -> ParticipationStatus.FAILED
    else -> ParticipationStatus.NONE
}

/**
 * The list item's status is derived from progress; for example, progress 4 gives SUCCESSES.
 */
fun ChallengeListModel.mapToSummary(): ChallengeListItemUI = ChallengeListItemUI(id, banner, progress.mapToStatus())

/**
 * Arguments are positional and must follow ChallengeUI's parameter order. A null progress or image
 * list stays null rather than becoming an empty list.
 */
fun ChallengeInfoModel.mapToChallengeUI(context: Context): ChallengeUI = ChallengeUI(
    id, challengeImage, title, description, startDate, endDate, status.mapToStatus(), isImageAllowed,
    isRunningChallenge, progress?.map { it.toParameterUI(context, title) }, images?.map { ChallengePhotoUI(it.id, it.photo) },
    when (inputParameterType) {
        // Any other input parameter type becomes ChallengeType.NONE.
        GoalValueType.GOAL -> ChallengeType.GOAL
        GoalValueType.SINGLE -> ChallengeType.SINGLE
        GoalValueType.TWO_VALUES -> ChallengeType.TWO_VALUES
        else -> ChallengeType.NONE
    },
    isIndividual,
    reward?.run { ChallengeRewardUI(description, url, promoCodesFallback, promoCode, image, achievementImage) },
    lessResult, greaterResult, singleResult?.toInt(), isShareImageCondition, isShareDone, shareDescription, runsCount
)

/**
 * A goal parameter is named after its challenge and has no unit; a time condition comes in seconds and shows in minutes.
 */
private fun ChallengeProgressParameterModel.toParameterUI(context: Context, goalName: String): ChallengeProgressParameterUI {
    // Only duration, distance and speed get localized names and units.
    val (name, unit) = when (units) {
        MetricType.DURATION -> context.getString(R.string.run_time) to context.getString(R.string.run_minutes)
        MetricType.DISTANCE -> context.getString(R.string.run_distance) to context.getString(R.string.run_kilometers)
        MetricType.SPEED -> context.getString(R.string.run_average_speed) to context.getString(R.string.run_kilometers_per_hour)
        else -> goalName to ""
    }
    // For example, a duration with max 1800 and progress 900 seconds shows as 30 and 15 minutes.
    // Other units are divided by 1.
    val perUnit = if (units == MetricType.DURATION) 60f else 1f
    return ChallengeProgressParameterUI(name, max / perUnit, progress / perUnit, unit)
}

/**
 * Positional, in UserEntity's parameter order.
 */
fun UserNet.mapToEntity(): UserEntity = UserEntity(
    id, name, email, picture, phoneNumber, gender, age, weight, height, lifestyle, employee, trainingPlan
)

fun UserGeneralInfoModel.mapToUI(): UserGeneralUI =
    UserGeneralUI(code, name, email, avatar, phone, employee, trainingPlan)

/**
 * Only the user's general info reaches the UI.
 */
fun UserModel.mapToUI(): UserGeneralUI = general.mapToUI()

/**
 * A synced run is listed under its server id.
 */
fun RunModel.mapToListItem(): RunListItem = RunListItem(netId ?: id ?: 0, startTime, distance, netId != null)

/**
 * Duration and time are both in seconds.
 */
fun RunModel.mapToRunModel(): RunUI = RunUI(
    id = id,
    netId = netId,
    challengeId = challengeId,
    polyline = checkpointModels.orEmpty().map { point ->
        Location("").apply {
            // Only the coordinates are set; all other Location fields keep their defaults.
            latitude = point.latitude
            longitude = point.longitude
        }
    },
    averageSpeed = averageSpeed?.toFloat() ?: 0f,
    distance = distance.toFloat(),
    time = duration?.toInt() ?: 0,
    isRunning = isFinished != true,
    startTime = startTime,
    calories = calories ?: 0f,
    images = images.orEmpty().map { RunPhotoUI(it.id, it.url) },
    isValid = isValid
)

/**
 * runId becomes the model id and stageId its challengeId, while netId is carried over. isFinished
 * comes from the caller, not from isRunning, and the third photo field is always null.
 */
fun RunUI.mapToRequestModel(stageId: Int?, runId: Int?, isFinished: Boolean): RunModel = RunModel(
    id = runId,
    averageSpeed = averageSpeed.toDouble(),
    calories = calories,
    checkpointModels = polyline.map { LocationCheckpointModel(it.latitude, it.longitude) },
    distance = distance.toDouble(),
    duration = time.toLong(),
    startTime = startTime,
    isFinished = isFinished,
    netId = netId,
    images = images.map { RunPhotoModel(it.id, it.url, null) },
    challengeId = stageId,
    isValid = isValid
)

fun VideoDetailNet.mapToVideoItem(): VideoDetailModel =
    VideoDetailModel(id, name, video, photo, detailUrl, description, favorite)

/**
 * Null entries are dropped, so [a, null, b] gives two models.
 */
fun List<VideoPreviewItemNet?>.mapToVideoPreviewItemModel(): List<VideoPreviewItemModel> =
    mapNotNull { it?.run { VideoPreviewItemModel(id, name, preview, favorite) } }

fun List<VideoPreviewItemModel>.mapToVideoPreviewItemUI(): List<VideoPreviewItemUI> =
    map { VideoPreviewItemUI(it.id, it.name, it.preview, it.favorite) }

fun VideoDetailModel.mapToVideoUI(): VideoDetailUI =
    VideoDetailUI(id, name, video, photo, detailUrl, description, favorite)

/**
 * Keeps list order and each plan's passed flag.
 */
fun List<TrainingPlanModel>.mapToTrainingPlanUI(): List<TrainingPlanUI> =
    map { TrainingPlanUI(it.id, it.banner, it.file, it.passed) }
