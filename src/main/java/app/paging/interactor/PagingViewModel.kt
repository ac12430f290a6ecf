package app.paging.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.challenge.usecase.RunsUseCase
import app.ui.model.RunListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PagingViewModel(val interactor: RunsUseCase) : ViewModel() {
    var initialized: Boolean = false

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

    /** Every list built by the paging source lands here; pagedList shows it. */
    @JvmField
    val pages: MediatorLiveData<PagedList<RunListItem>> = mutablePagedList

    /**
     * Starts paging the runs; initialized picks challenge runs (true) or free runs (false).
     */
    fun fetchLivePagedList() {
        val livePagedList = LivePagedListBuilder(
            InteractorPagingSourceFactory(viewModelScope, interactor, initialized), pagedListConfig
        ).setBoundaryCallback(LoadingStateCallback(this)).build()
        mutablePagedList.addSource(livePagedList, StateObserver<PagedList<RunListItem>>(this))
    }

    /**
     * Deletes the run and reloads the list; the result (a Resource) is posted to the returned
     * data.
     */
    fun fetchRun(runId: Int): LiveData<Any> {
        val result = MutableLiveData<Any>()
        viewModelScope.launch(Dispatchers.Main) {
            ReloadCoroutine(result, this@PagingViewModel, runId).reload()
        }
        return result
    }
}
