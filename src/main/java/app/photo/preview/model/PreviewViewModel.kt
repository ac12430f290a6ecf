package app.photo.preview.model

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.challenge.model.RunModel
import app.challenge.model.RunProgressModel
import app.challenge.usecase.RunRepositoryDelegate
import app.common.mapToRunModel
import app.common.updateWithDefaults
import app.ui.model.RunProgressUI
import app.ui.model.RunStatus
import app.ui.model.RunUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class PreviewViewModel(
    val interactor: RunRepositoryDelegate,
    application: Application
) : AndroidViewModel(application) {

    private class LoadPageTransform(private val viewModel: PreviewViewModel) {

        private class ResultFlow(private val source: Flow<Result<RunModel>>) : Flow<RunUI?> {

            @InternalCoroutinesApi
            override suspend fun collect(collector: FlowCollector<RunUI?>) {
                source.collect(ResultCollector(collector))
            }

            private class ResultCollector(private val collector: FlowCollector<RunUI?>) :
                FlowCollector<Result<RunModel>> {
                override suspend fun emit(value: Result<RunModel>) {
                    // A failed Result becomes null here rather than throwing, so an error never
                    // ends the collection.
                    val model = value.getOrNull()
                    val ui = model?.mapToRunModel()
                    collector.emit(ui)
                }
            }
        }

        @InternalCoroutinesApi
        suspend fun transform(collector: FlowCollector<RunUI?>, value: Int) {
            val run = value

            // Each new page number starts a fresh observeRun; the old one is cancelled by
            // transformLatest.
            val result = viewModel.interactor.fetchRun(run, false)
            val dataFlow = ResultFlow(result)
            dataFlow.collect(collector)
        }
    }

    private class StatusFlow(private val source: Flow<RunProgressModel>) : Flow<RunProgressUI> {

        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<RunProgressUI>) {
            source.collect(StatusCollector(collector))
        }

        private class StatusCollector(private val collector: FlowCollector<RunProgressUI>) :
            FlowCollector<RunProgressModel> {
            override suspend fun emit(value: RunProgressModel) {
                // Unknown status codes fall back to PREPARING
                val status = RunStatus.values().firstOrNull { it.code == value.runStatus }
                    ?: RunStatus.PREPARING

                val ui = RunProgressUI(
                    runId = value.runId,
                    status = status
                )

                collector.emit(ui)
            }
        }
    }

    /**
     * Starts null so nothing loads until a page number is set; the filterNotNull below drops that
     * initial value.
     */
    val pageRequests = MutableStateFlow<Int?>(null)

    @ExperimentalCoroutinesApi
    @InternalCoroutinesApi
    val currentPage =
        pageRequests.filterNotNull().transformLatest(LoadPageTransform(this)::transform).filterNotNull().asLiveData(
            context = viewModelScope.coroutineContext + Dispatchers.IO
        ).distinctUntilChanged()

    /**
     * The state of the run in progress. A DONE state stored before any other is the previous run's,
     * left until the new run's worker stores its own: it is skipped, or the screen would show that
     * finished run and stop the run timer.
     */
    @ExperimentalCoroutinesApi
    val statusData =
        StatusFlow(interactor.observeState().filterNotNull().dropWhile { it.runStatus == RunStatus.DONE.code }).asLiveData(context = viewModelScope.coroutineContext + Dispatchers.IO)

    /**
     * Collected on the main dispatcher, unlike the other streams, which run on IO.
     */
    val countData = interactor.run.pendingCount.asLiveData(context = viewModelScope.coroutineContext + Dispatchers.Main)

    init {
        // Runs once when the view model is created, before any observer attaches.
        interactor.updateWithDefaults()
    }

    /** Id of the run the screen shows; setting it loads that run into currentPage. */
    val runId: MutableStateFlow<Int?> get() = pageRequests

    /** Attaches the image to the current run. */
    fun uploadImage(imageUri: Uri) {
        viewModelScope.launch(Dispatchers.IO) { UploadImageTask(this@PreviewViewModel, imageUri).upload() }
    }

    fun pauseRun() = saveStatus(RunStatus.PAUSED)

    fun resumeRun() = saveStatus(RunStatus.ACTIVE)

    /** Ends the current run; the tracking worker then finishes and uploads it. */
    fun finishRun() {
        viewModelScope.launch(Dispatchers.IO) { SyncTask(this@PreviewViewModel).sync() }
    }

    private fun saveStatus(status: RunStatus) {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.run.setRunProgress(RunProgressModel(pageRequests.value, status.code))
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // The run is done (see PauseStateObserver), so its timer is stopped.
            interactor.run.clearRuns()
        }
    }
}
