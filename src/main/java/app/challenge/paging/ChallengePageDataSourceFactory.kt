/*
 * Builds a new ChallengePageDataSource whenever the paging library asks for one. Each source
 * shares the same scope, fetcher, error LiveData and status filter, so the replacement for an
 * invalidated source loads with the same settings. The vararg filter is kept as an array and
 * passed on unchanged.
 */
package app.challenge.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import app.challenge.model.ChallengeStatus
import app.challenge.usecase.ChallengeFetchUseCase
import app.ui.model.ChallengeListItemUI
import kotlinx.coroutines.CoroutineScope

class ChallengePageDataSourceFactory(
    private val scope: CoroutineScope,
    private val interactor: ChallengeFetchUseCase,
    private val error: MutableLiveData<Exception>,
    private vararg val filter: ChallengeStatus
) : DataSource.Factory<Long, ChallengeListItemUI>() {
    override fun create() : DataSource<Long, ChallengeListItemUI> {
        return ChallengePageDataSource(
            scope,
            interactor,
            error,
            filter
        )
    }
}
