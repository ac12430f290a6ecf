/*
 * Holds the state that the fragment and the boundary callback share: the mediator that the
 * fragment fills, pages of 10 items, and the empty-state flag.
 */
package app.qualedex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.paging.PagedList
import app.challenge.usecase.RewardRepositoryDelegate
import app.ui.model.QualeDexUI

class QualeDexViewModel(val interactor: RewardRepositoryDelegate) : ViewModel() {

    val pagedListSource = MediatorLiveData<PagedList<QualeDexUI>>()
    val pagedList = pagedListSource as LiveData<PagedList<QualeDexUI>>
    val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(10)
        .build()

    val emptyInfoVisibleSource = MutableLiveData<Boolean>()
    /**
     * Each boundary event sets the flag again, so this keeps repeated values from re-running the
     * fragment's observer.
     */
    var emptyInfoVisible: LiveData<Boolean> = emptyInfoVisibleSource.distinctUntilChanged()
}
