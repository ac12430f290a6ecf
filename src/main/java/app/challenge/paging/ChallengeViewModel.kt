package app.challenge.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.challenge.model.ChallengeStatus
import app.challenge.usecase.ChallengeFetchUseCase
import app.ui.model.ChallengeListItemUI
import kotlinx.coroutines.Dispatchers

/**
 * Challenge list screen: pages the challenges of the chosen statuses, tells when a filter has none,
 * and gives the user's avatar for the toolbar.
 */
class ChallengeViewModel(private val challengeFetchUseCase: ChallengeFetchUseCase) : ViewModel() {

    private val pagedListConfig: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(10)
        .build()

    private val filter = MutableLiveData<Array<out ChallengeStatus>>()
    private val emptySource = MutableLiveData<Boolean>()
    private val errorSource = MutableLiveData<Exception>()

    /**
     * Every filter set starts a new paged list from the first page.
     */
    val items: LiveData<PagedList<ChallengeListItemUI>> = filter.switchMap { statuses ->
        emptySource.value = false
        LivePagedListBuilder(
            ChallengePageDataSourceFactory(viewModelScope, challengeFetchUseCase, errorSource, *statuses),
            pagedListConfig
        )
            .setBoundaryCallback(EmptyListCallback(emptySource))
            .build()
    }

    val emptyVisible: LiveData<Boolean> = emptySource.distinctUntilChanged()

    /** A page that could not be fetched. */
    val error: LiveData<Exception> = errorSource

    /**
     * Emits nothing while the user has no avatar.
     */
    val actionIconUrl: LiveData<String> = liveData(Dispatchers.IO) {
        challengeFetchUseCase.getAvatarUrl()?.let { emit(it) }
    }

    /**
     * ChallengeStatus.NONE alone stands for all challenges.
     */
    fun filterBy(vararg statuses: ChallengeStatus) {
        filter.value = statuses
    }

    private class EmptyListCallback(
        private val emptySource: MutableLiveData<Boolean>
    ) : PagedList.BoundaryCallback<ChallengeListItemUI>() {
        override fun onZeroItemsLoaded() {
            emptySource.postValue(true)
        }

        override fun onItemAtFrontLoaded(itemAtFront: ChallengeListItemUI) {
            emptySource.postValue(false)
        }
    }
}
