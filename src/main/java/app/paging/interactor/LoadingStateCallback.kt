/*
 * Sets the view model's loading flag from paging boundary events: true when the source returns no
 * items, false once an item at either end has loaded.
 */
package app.paging.interactor

import androidx.paging.PagedList
import app.ui.model.RunListItem

class LoadingStateCallback(private val viewModel: PagingViewModel) : PagedList.BoundaryCallback<RunListItem>() {
    override fun onItemAtEndLoaded(itemAtEnd: RunListItem) {
        viewModel.mutableLoading.value = false
    }

    override fun onItemAtFrontLoaded(itemAtFront: RunListItem) {
        viewModel.mutableLoading.value = false
    }

    override fun onZeroItemsLoaded() {
        viewModel.mutableLoading.value = true
    }
}
