/*
 * Works like the image job but is keyed by run id. With no image it calls updateRunStatus and
 * reports success. Otherwise it posts the result of syncRun.
 */
package app.map.staticmap

import androidx.lifecycle.MutableLiveData
import app.challenge.model.Resource

internal suspend fun deleteRunJob(
    result: MutableLiveData<Resource<Any>>,
    viewModel: RoutePreviewViewModel,
    runId: Int
) {
    val selectedIndex = viewModel.selectedIndex ?: return
    if (!viewModel.hasImage) {
        viewModel.interactor.runRepository.updateRunStatus(selectedIndex, runId)
        result.value = Resource.Success()
        viewModel.pageIndex.value = viewModel.selectedIndex
        return
    }
    val deleteResource = viewModel.interactor.runRepository.syncRun(runId)
    // Unlike the image job, an error result is posted before the early return, and the page index
    // then stays unchanged.
    result.value = deleteResource
    if (deleteResource is Resource.Error) {
        return
    }
    viewModel.pageIndex.value = viewModel.selectedIndex
}
