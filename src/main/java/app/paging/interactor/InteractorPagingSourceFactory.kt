/*
 * Builds a fresh InteractorPagingSource on each create call with the same scope, use case and
 * filterEnabled, so a source that replaces an invalidated one queries runs the same way.
 */
package app.paging.interactor

import androidx.paging.DataSource
import app.challenge.usecase.RunsUseCase
import app.ui.model.RunListItem
import kotlinx.coroutines.CoroutineScope

class InteractorPagingSourceFactory(
        private val scope: CoroutineScope,
        private val interactor: RunsUseCase,
        private val filterEnabled: Boolean
) : DataSource.Factory<Long, RunListItem>() {
    override fun create(): DataSource<Long, RunListItem> {
        return InteractorPagingSource(scope, interactor, filterEnabled)
    }
}
