/*
 * Loads pages of challenges keyed by a challenge id. Each load runs fetchChallengesByIds on the IO
 * dispatcher with the stored status filter. It then maps the results with mapToSummary and hands
 * them to the paging callback on the Main dispatcher. A result without data gives an empty page,
 * and errors from the initial and later loads are posted to the shared error LiveData.
 */
package app.challenge.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import app.challenge.model.ChallengeStatus
import app.challenge.usecase.ChallengeFetchUseCase
import app.common.mapToSummary
import app.ui.model.ChallengeListItemUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every load is launched in the given scope and passes the same filter array, spread into the
 * vararg parameter.
 */
class ChallengePageDataSource(
    private val scope: CoroutineScope,
    private val interactor: ChallengeFetchUseCase,
    private val error: MutableLiveData<Exception>,
    private val filter: Array<out ChallengeStatus>
) :
    PageKeyedDataSource<Long, ChallengeListItemUI>() {
    override fun loadBefore(
        params: PageKeyedDataSource.LoadParams<Long>,
        callback: PageKeyedDataSource.LoadCallback<Long, ChallengeListItemUI>
    ) {
        scope.launch(Dispatchers.IO) {
            val data = interactor.fetchChallengesByIds(
                lastIndex = params.key,
                filter = *filter
            ).data ?: listOf()

            withContext(Dispatchers.Main) {
                val result = data.map { it.mapToSummary() }
                // The key for the previous page is the first returned item's id. An empty result
                // gives a null key, which tells the paging library there is nothing further
                // before.
                callback.onResult(result, data.firstOrNull()?.id?.toLong())
            }
        }
    }

    override fun loadAfter(
        params: PageKeyedDataSource.LoadParams<Long>,
        callback: PageKeyedDataSource.LoadCallback<Long, ChallengeListItemUI>
    ) {
        scope.launch(Dispatchers.IO) {
            val data = interactor.fetchChallengesByIds(
                lastIndex = params.key,
                filter = *filter
            ).also { it.error?.let(error::postValue) }.data ?: listOf()

            withContext(Dispatchers.Main) {
                val result = data.map { it.mapToSummary() }
                // The next key is the last item's id. For example, a page ending with id 42 makes
                // the next load call fetchChallengesByIds with lastIndex 42, and an empty page
                // gives null, which ends forward loading.
                callback.onResult(result, data.lastOrNull()?.id?.toLong())
            }
        }
    }

    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<Long>,
        callback: PageKeyedDataSource.LoadInitialCallback<Long, ChallengeListItemUI>
    ) {
        scope.launch(Dispatchers.IO) {
            // A null lastIndex asks for the first page.
            val data = interactor.fetchChallengesByIds(
                null,
                filter = *filter
            ).also { it.error?.let(error::postValue) }.data ?: listOf()

            withContext(Dispatchers.Main) {
                val result = data.map { it.mapToSummary() }
                // Null is passed as the previous-page key, so nothing is loaded before the initial
                // page.
                callback.onResult(result, null, data.lastOrNull()?.id?.toLong())
            }
        }
    }
}
