/*
 * Gives paging a new ChallengeKeyedDataSource on each create call, and every source shares one
 * scope and interactor, so an invalidated source can be replaced.
 */
package app.qualedex.paging

import androidx.paging.DataSource
import app.challenge.usecase.RewardRepositoryDelegate
import app.ui.model.QualeDexUI
import kotlinx.coroutines.CoroutineScope

class ChallengeDataSourceFactory(
    private val scope: CoroutineScope,
    private val interactor: RewardRepositoryDelegate
) : DataSource.Factory<Long, QualeDexUI>() {

    override fun create(): DataSource<Long, QualeDexUI>  = ChallengeKeyedDataSource(scope, interactor)
}
