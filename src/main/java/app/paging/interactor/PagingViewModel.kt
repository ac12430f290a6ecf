package app.paging.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import app.challenge.usecase.RunsUseCase
import app.ui.model.RunListItem

class PagingViewModel(val interactor: RunsUseCase) : ViewModel() {
    private var initialized: Boolean = false

    internal val mutableLoading = MutableLiveData<Boolean>()
    internal val mutablePagedList = MediatorLiveData<PagedList<RunListItem>>()

    /**
     * The first load hints at 30 items, three pages of 10; placeholders are off, so the list size
     * grows only as pages arrive.
     */
    private val pagedListConfig = PagedList.Config.Builder()
            .setInitialLoadSizeHint(10 * 3)
            .setPageSize(10)
            .setEnablePlaceholders(false)
            .build()

    /**
     * Read-only views over the mutable holders that the source callbacks and reload logic write
     * to.
     */
    val pagedList: LiveData<PagedList<RunListItem>> = mutablePagedList
    var loading: LiveData<Boolean> = mutableLoading
}
