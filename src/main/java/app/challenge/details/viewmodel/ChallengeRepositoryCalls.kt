/*
 * Thin extension aliases let the challenge details code call CardApi, TransferApi, SessionApi and
 * ChallengeUseCase under its own names. Each forwards its arguments unchanged and returns the
 * callee's result. The one exception is register, which passes the registration through
 * flatMapSuccess with a lambda that returns null as its ChallengeResultExtras.
 */
package app.challenge.details.viewmodel

import app.challenge.repository.CardApi
import app.challenge.repository.SessionApi
import app.challenge.repository.TransferApi
import app.challenge.usecase.ChallengeUseCase
import app.common.flatMapSuccess
import app.ui.model.ChallengeResultExtras

/*
 * The details screen's jobs name the repository calls by what they do for a challenge; these map
 * them onto the repository interfaces.
 */

/**
 * GET v1/apps/challenges/{id}: the whole challenge with the user's progress.
 */
internal suspend fun CardApi.getChallenge(id: Int) = fetchCardStatus(id)

/**
 * POST v1/apps/challenges/{id}/participants. The registration carries no result extras.
 */
internal suspend fun CardApi.register(id: Int) =
    unblockCard(id).flatMapSuccess<Unit, ChallengeResultExtras> { null }

/**
 * POST v1/apps/challenges/{id}: finishes the challenge and gives the status code it ended with.
 */
internal suspend fun CardApi.fetchParticipationStatus(id: Int) = fetchCardLimit(id)

/**
 * PUT v1/apps/challenges/{id}/results with share = true.
 */
internal suspend fun CardApi.markShareDone(id: Int) = closeCard(id)

/**
 * DELETE of one challenge photo by its id.
 */
internal suspend fun CardApi.refreshState(photoId: Int) = blockCard(photoId)

/**
 * Hands the challenge id and the raw image bytes to uploadCardImage as they are. No size or format
 * check is made here.
 */
internal suspend fun CardApi.uploadChallengeImage(id: Int, image: ByteArray) = uploadCardImage(id, image)

/**
 * The challenge repository of the use case.
 */
internal val ChallengeUseCase.repository: CardApi get() = challengeRepository

/**
 * POST v1/apps/users/shares: counts a share of the user.
 */
internal suspend fun TransferApi.refresh() = joinChallenge()

/**
 * Whether the user's physical data is complete, which a challenge run needs.
 */
internal suspend fun SessionApi.isRegistered() = isLoggedIn()
