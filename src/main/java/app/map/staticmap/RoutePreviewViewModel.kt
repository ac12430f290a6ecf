package app.map.staticmap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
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
    private val interactor: RunRewards,
    application: Application,
) : AndroidViewModel(application) {
    private val pageIndex = MutableStateFlow<Int?>(null)

    private var hasImage = false

    private var currentIndex: Int? = null

    val mapData: LiveData<Result<RunUI>> = pageIndex
        .filterNotNull()
        .transformLatest { index ->
            currentIndex = index
            // Clearing the state flow lets the same index be posted again later; a StateFlow
            // ignores a value equal to the one it already holds.
            pageIndex.value = null
            // The repository is synced only when the requested index is the one it already treats
            // as current.
            if (interactor.runRepository.getCurrentIndex() == index) {
                interactor.runRepository.syncIndex()
            }

            // transformLatest cancels the previous run's collection as soon as a new index
            // arrives, so only the newest run is emitted.
            emitAll(
                interactor.runRepository.getRunFlow(index, hasImage).mapResultData { it?.mapToRunModel() }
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

    fun refresh() {
        viewModelScope.launch(Dispatchers.Main) {
            interactor.rewardRepository.refreshRewards()
        }
    }
}
