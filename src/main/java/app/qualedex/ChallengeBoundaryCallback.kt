/*
 * Turns paging boundary events into the view model's empty-state flag: it is set to true when the
 * first load returns nothing, and to false once an item reaches the front or the end of the list.
 */
package app.qualedex

import androidx.paging.PagedList
import app.ui.model.QualeDexUI

class ChallengeBoundaryCallback(private val viewModel: QualeDexViewModel) :
    PagedList.BoundaryCallback<QualeDexUI>() {


    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        viewModel.emptyInfoVisibleSource.value = true
    }


    override fun onItemAtEndLoaded(itemAtEnd: QualeDexUI) {
        super.onItemAtEndLoaded(itemAtEnd)
        viewModel.emptyInfoVisibleSource.value = false
    }

    override fun onItemAtFrontLoaded(itemAtFront: QualeDexUI) {
        super.onItemAtFrontLoaded(itemAtFront)
        viewModel.emptyInfoVisibleSource.value = false
    }
}
