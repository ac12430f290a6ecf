package app.challenge.paging

import app.challenge.model.ChallengeStatus
import app.challenge.usecase.ChallengeFetchUseCase

/**
 * The data source names the page key and the status filter; the use case takes them in the same
 * order.
 */
internal suspend fun ChallengeFetchUseCase.fetchChallengesByIds(lastIndex: Long?, vararg filter: ChallengeStatus) =
    fetchChallengesByIds(lastIndex, *filter)
