/*
 * Stores an image URI against the selected index through the run repository and posts the outcome
 * to result. When an image already exists, the URI's content is deleted only after updateRunName
 * returns a non-error result.
 */
package app.map.staticmap

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.challenge.model.Resource

internal suspend fun deleteImageJob(
    result: MutableLiveData<Resource<Any>>, viewModel: RoutePreviewViewModel, imageUri: Uri
) {
    // With no selected index, nothing is posted and result keeps its previous value.
    val selectedIndex = viewModel.selectedIndex ?: return
    val uriString = imageUri.toString()
    if (!viewModel.hasImage) {
        viewModel.interactor.runRepository.addCheckpoint(selectedIndex, uriString)
        result.value = Resource.Success()
        viewModel.pageIndex.value = viewModel.selectedIndex
        return
    }
    val updateResult = viewModel.interactor.runRepository.updateRunName(selectedIndex, uriString)

    // An error result is posted to result and the file is left in place.
    if (updateResult is Resource.Error) {
        result.value = updateResult
        return
    }
    // The delete runs after the repository update, so a failed update leaves the file where it is.
    viewModel.getApplication<Application>()
        .contentResolver.delete(imageUri, null, null)
    result.value = updateResult
    viewModel.pageIndex.value = viewModel.selectedIndex
}
