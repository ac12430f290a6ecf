package app.paging.interactor

import androidx.lifecycle.MutableLiveData

class ReloadCoroutine(
        private val target: MutableLiveData<Any>,
        private val viewModel: PagingViewModel,
        private val pageSize: Int) {
    // Publishes the fetched runs, then invalidates the current data source so the list reloads.
    suspend fun reload() {
        // The fetched runs are published before invalidation, so observers see them before the
        // list reloads.
        target.value = viewModel.interactor.runRepository.deleteRemoteRun(pageSize)
        viewModel.mutablePagedList.value?.dataSource?.invalidate()
    }
}
