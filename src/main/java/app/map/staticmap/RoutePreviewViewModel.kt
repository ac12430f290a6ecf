package app.map.staticmap

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.model.Resource
import app.challenge.usecase.RunRewards
import app.common.mapToRunModel
import app.core.util.mapResultData
import app.ui.model.RunUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class RoutePreviewViewModel(
    val interactor: RunRewards,
    application: Application,
) : AndroidViewModel(application) {
    val pageIndex = MutableStateFlow<Int?>(null)

    var hasImage = false

    private var currentIndex: Int? = null

    val mapData: LiveData<Result<RunUI?>> = pageIndex
        .filterNotNull()
        .transformLatest { index ->
            currentIndex = index
            // Clearing the state flow lets the same index be posted again later; a StateFlow
            // ignores a value equal to the one it already holds.
            pageIndex.value = null
            // The repository is synced only when the requested index is the one it already treats
            // as current.
            if (interactor.runRepository.getRunCount() == index) {
                interactor.runRepository.clearRuns()
            }

            // transformLatest cancels the previous run's collection as soon as a new index
            // arrives, so only the newest run is emitted.
            emitAll(
                interactor.runRepository.fetchRun(index, hasImage).mapResultData { it?.mapToRunModel() }
            )
        }
        .onEach {
            val netId = it.getOrNull()?.netId
            // Only the first loaded run triggers a reload with its own index
            if (!hasImage && netId != null) {
                // The flag is set before posting the index, so the reload happens once and
                // requests the run flow with hasImage true.
                hasImage = true
                pageIndex.value = netId
            }
        }
        .asLiveData(viewModelScope.coroutineContext + Dispatchers.Main)

    /** The run on screen: its index, or null before the first run is asked for. */
    val selectedIndex: Int? get() = currentIndex

    /** Loads the run; a synced run is asked for by its server id. */
    fun showRun(index: Int, isSynced: Boolean) {
        hasImage = isSynced
        pageIndex.value = index
    }

    /** Adds the image to the run on screen; the result is posted when it is stored. */
    fun deleteImage(imageUri: Uri): LiveData<Resource<Any>> = MutableLiveData<Resource<Any>>().also { result ->
        viewModelScope.launch(Dispatchers.Main) { deleteImageJob(result, this@RoutePreviewViewModel, imageUri) }
    }

    /** Removes the photo with this id from the run on screen. */
    fun deleteRun(photoId: Int): LiveData<Resource<Any>> = MutableLiveData<Resource<Any>>().also { result ->
        viewModelScope.launch(Dispatchers.Main) { deleteRunJob(result, this@RoutePreviewViewModel, photoId) }
    }

    /** The share image of the route (the static map with the run's figures when fullSize is set). */
    fun routeImage(fullSize: Boolean): LiveData<Uri?> = MutableLiveData<Uri?>().also { result ->
        viewModelScope.launch(Dispatchers.IO) { RouteImageFetcher(result, this@RoutePreviewViewModel, fullSize).fetch() }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.Main) {
            interactor.rewardRepository.joinChallenge()
        }
    }
}
