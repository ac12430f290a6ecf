package app.location.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.challenge.model.ShortRunInfoModel
import app.challenge.usecase.RunProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ru.melrano.challenge.run.background.LocationForegroundJob

class LocationViewModel(
    val interactor: RunProfile,
    application: Application
) : AndroidViewModel(application) {

    private val countState = MutableStateFlow<Int?>(null)

    private val textLiveData = MutableLiveData<String>()
    private val countLiveData = MutableLiveData<Int>()
    val text: LiveData<String> = textLiveData
    var count: LiveData<Int> = countLiveData

    private var lastCount: Int? = null

    init {
        // loadText is called on Main, so it must not block; postValue still defers the update to
        // the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val loadedText = interactor.profile.loadText()
            textLiveData.postValue(loadedText)
        }
        viewModelScope.launch(Dispatchers.Default) {
            countState
                .filterNotNull()
                .transformLatest { count ->
                    countState.value = null
                    // transformLatest cancels this collection when a newer non-null count arrives,
                    // so only the latest request feeds the collector.
                    emitAll(interactor.runs.observeRunCount(count))
                }
                .collect { count ->
                    lastCount = count
                    countLiveData.postValue(count)
                    // get() blocks until WorkManager answers, which is why this coroutine runs on
                    // Dispatchers.Default rather than Main.
                    val workInfos = WorkManager.getInstance(getApplication<Application>()).getWorkInfosForUniqueWork("location").get()
                    val hasWorking = workInfos.any { it.state == WorkInfo.State.RUNNING }
                    // Start the location job only when none is running and the count is zero
                    if (!hasWorking && lastCount == 0) {
                        val locationWork = OneTimeWorkRequestBuilder<LocationForegroundJob>().addTag("location").build()
                        // REPLACE cancels any enqueued but not running "location" work before
                        // adding the new request.
                        WorkManager.getInstance(getApplication<Application>()).enqueueUniqueWork("location", ExistingWorkPolicy.REPLACE, locationWork)
                    }
                }
        }
    }

    /** Whether a run is going on, and whether it is a challenge run. */
    val isRunningOrChallenge: LiveData<ShortRunInfoModel> by lazy {
        interactor.runs.isRunning().asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)
    }

    /** Answers once whether the runner's physical data (needed for the run figures) is filled in. */
    fun isHealthDataFilled(): LiveData<Boolean> = MutableLiveData<Boolean>().also { result ->
        viewModelScope.launch(Dispatchers.IO) { checkFlagSuspend(result) }
    }

    /** Starts the countdown before the run from count. */
    fun setCount(count: Int) {
        countState.value = count
    }

    /** Forgets the last count, so a 0 already shown does not start the run again. */
    fun resetCount() {
        countLiveData.value = null
    }
}
