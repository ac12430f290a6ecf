package app.challenge.details.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.common.flatMapSuccess
import app.common.mapToChallengeUI
import app.challenge.error.ConflictException
import app.challenge.model.Resource
import app.challenge.usecase.ChallengeUseCase
import app.ui.model.ChallengeResultExtras
import app.ui.model.ChallengeUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.melrano.challenge.run.background.LocationForegroundJob

class ChallengeDetailsViewModel(
    val interactor: ChallengeUseCase,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Both id flows are cleared to null after each value is taken, so setting the same id again
     * still emits and triggers a new load.
     */
    private val idState = MutableStateFlow<Int?>(null)
    private val idTrigger = MutableStateFlow<Int?>(null)

    val challengeResult: LiveData<Resource<ChallengeUI>> = idTrigger
        .filterNotNull()
        .mapLatest {
            // Setting idTrigger back to null here lets a repeat of the same id reload later;
            // filterNotNull drops the null.
            idTrigger.value = null
            pendingId = it
            interactor.challengeRepository
                .getChallenge(it)
                .flatMapSuccess { it?.mapToChallengeUI(application) }
        }
        .asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)

    val registrationResult = MediatorLiveData<Resource<ChallengeResultExtras>>()

    private val idLiveData = MutableLiveData<Int?>()
    val idData: LiveData<Int?> = idLiveData
    val resultData: LiveData<Resource<ChallengeResultExtras>> = registrationResult

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.rewardRepository.refresh()
        }
    }

    private var pendingId: Int? = null
    private var currentId: Int? = null

    init {
        viewModelScope.launch(Dispatchers.Default) {
            idState
                .filterNotNull()
                .transformLatest {
                    idState.value = null
                    emitAll(interactor.runRepository.observeRuns(it))
                }
                .collect { id ->
                    currentId = id
                    idLiveData.postValue(id)

                    // get() blocks until the query finishes, which is why this collector runs on
                    // Dispatchers.Default and not on the main thread.
                    val isActive = WorkManager.getInstance(getApplication<Application>())
                        .getWorkInfosByTag("location")
                        .get()
                        .any { it.state == WorkInfo.State.RUNNING }

                    // location tracking is started only when no job is running and the id is 0
                    if (!isActive && currentId == 0) {
                        // Enqueuing needs the loaded challenge; if challengeResult has no data
                        // yet, no job is started for this emission.
                        challengeResult.value?.data?.let {
                            val request = OneTimeWorkRequestBuilder<LocationForegroundJob>()
                                .addTag("location")
                                .setInputData(workDataOf(
                                    "CHALLENGE_TITLE" to it.title,
                                    "CHALLENGE_ID" to it.id
                                ))
                                .build()

                            // REPLACE under the unique name "location" keeps at most one tracking
                            // job queued.
                            WorkManager.getInstance(getApplication<Application>()).enqueueUniqueWork(
                                "location",
                                ExistingWorkPolicy.REPLACE,
                                request
                            )
                        }
                    }
                }
        }
    }

    fun register(): LiveData<Resource<ChallengeResultExtras>> {
        val registration = MutableLiveData<Resource<ChallengeResultExtras>>()
        viewModelScope.launch(Dispatchers.IO) {
            // With no loaded challenge id the coroutine returns early and the returned LiveData
            // never emits.
            val mapped = challengeResult.value?.data?.id?.let {
                interactor.challengeRepository
                    .register(it).let { result ->
                        if (result is Resource.Error && result.exception is ConflictException) {
                            // an already existing registration counts as success
                            return@let Resource.Success<ChallengeResultExtras>()
                        }

                        result
                    }
            } ?: return@launch

            // postValue is used because this runs on Dispatchers.IO and not on the main thread.
            registration.postValue(mapped)
        }
        return registration
    }
}
