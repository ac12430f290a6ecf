/*
 * Supplies pages of run items to a paged list, keyed by each run's startTime. Each load launches
 * an IO coroutine in the given scope. That coroutine collects observeRuns with the page key and
 * filterEnabled, maps the runs with mapToListItem and passes them to the paging callback on the
 * Main dispatcher.
 */
package app.paging.interactor

import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import app.challenge.usecase.RunsUseCase
import app.common.mapToListItem
import app.ui.model.RunListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InteractorPagingSource(
        private val scope: CoroutineScope,
        private val interactor: RunsUseCase,
        private val filterEnabled: Boolean
) : PageKeyedDataSource<Long, RunListItem>() {
    /**
     * The first page is queried with a null key and gets a null previous key, so nothing loads
     * before it. Its next key is the last run's startTime: if that run started at 500, loadAfter
     * queries with key 500.
     */
    override fun loadInitial(params: LoadInitialParams<Long>, callback: LoadInitialCallback<Long, RunListItem>) {
        scope.launch(Dispatchers.IO) {
            interactor.observeRuns(null, filterEnabled).collect {
                // A failed or empty result becomes an empty list, and an empty page gives a null
                // adjacent key, which stops paging in that direction.
                val items = it.getOrNull() ?: listOf()

                // The callback runs once for each value the flow emits, always switched to the
                // Main dispatcher.
                withContext(Dispatchers.Main) {
                    callback.onResult(
                            items.map { run -> run.mapToListItem() },
                            null,
                            items.lastOrNull()?.startTime
                    )
                }
            }
        }
    }

    override fun loadBefore(params: LoadParams<Long>, callback: LoadCallback<Long, RunListItem>) {
        scope.launch(Dispatchers.IO) {
            interactor.observeRuns(params.key, filterEnabled).collect {
                val items = it.getOrNull() ?: listOf()

                withContext(Dispatchers.Main) {
                    // For earlier pages, the first run's startTime becomes the key for the page
                    // before this one.
                    callback.onResult(
                            items.map { run -> run.mapToListItem() },
                            items.firstOrNull()?.startTime
                    )
                }
            }
        }
    }

    override fun loadAfter(params: LoadParams<Long>, callback: LoadCallback<Long, RunListItem>) {
        scope.launch(Dispatchers.IO) {
            interactor.observeRuns(params.key, filterEnabled).collect {
                val items = it.getOrNull() ?: listOf()

                withContext(Dispatchers.Main) {
                    callback.onResult(
                            items.map { run -> run.mapToListItem() },
                            items.lastOrNull()?.startTime
                    )
                }
            }
        }
    }
}
