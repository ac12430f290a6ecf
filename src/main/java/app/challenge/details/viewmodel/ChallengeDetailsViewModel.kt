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
import android.content.Context
import android.net.Uri
import androidx.lifecycle.liveData
import app.challenge.model.ShortRunInfoModel
import app.ui.model.ChallengePhotoUI
import app.ui.model.ChallengeType
import java.io.InputStream
import kotlinx.coroutines.withContext

class ChallengeDetailsViewModel(
    val interactor: ChallengeUseCase,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Both id flows are cleared to null after each value is taken, so setting the same id again
     * still emits and triggers a new load.
     */
    private val idState = MutableStateFlow<Int?>(null)
    val idTrigger = MutableStateFlow<Int?>(null)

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

    var pendingId: Int? = null
    private var currentId: Int? = null

    init {
        viewModelScope.launch(Dispatchers.Default) {
            idState
                .filterNotNull()
                .transformLatest {
                    idState.value = null
                    emitAll(interactor.runRepository.observeRunCount(it))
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

    /**
     * The loaded challenge, as the details screen names it.
     */
    val detailsResult: LiveData<Resource<ChallengeUI>> get() = challengeResult

    /**
     * The id of the challenge last asked for; the share link points at it.
     */
    val challengeIdCache: Int? get() = pendingId

    /**
     * Registers the user; a success reloads the details, which unlocks the screen, and an error goes
     * to the result observers.
     */
    fun registerToChallenge(details: ChallengeUI) {
        val registration = register()
        registrationResult.addSource(registration) { result ->
            registrationResult.removeSource(registration)
            registrationResult.value = result
            if (result !is Resource.Error) idTrigger.value = details.id
        }
    }

    /**
     * Finishes the challenge: the participation status comes back as result extras, which open the
     * result screen.
     */
    fun performAction() {
        viewModelScope.launch(Dispatchers.IO) {
            ImagePreloader(registrationResult, this@ChallengeDetailsViewModel).preload()
        }
    }

    /**
     * Reloads the challenge last asked for.
     */
    fun initState() {
        idTrigger.value = pendingId
    }

    /**
     * Marks the share condition done once something of the challenge has been shared.
     */
    fun refreshState() {
        viewModelScope.launch {
            ItemSyncer(this@ChallengeDetailsViewModel).sync()
        }
    }

    private var pendingShareImage: LiveData<Uri>? = null

    /**
     * The image shared with the challenge link: a rendered card once the challenge has started,
     * before that the challenge picture. It is built once and kept until cleared.
     */
    fun createShareDialog(context: Context): LiveData<Uri> = pendingShareImage ?: MutableLiveData<Uri>().also { sink ->
        pendingShareImage = sink
        viewModelScope.launch(Dispatchers.IO) {
            UriResolver(sink, this@ChallengeDetailsViewModel, context).resolve()
            ItemSyncer(this@ChallengeDetailsViewModel).sync()
        }
    }

    fun clearPendingShareImage() {
        pendingShareImage = null
    }

    /**
     * Stamps the picked photo with the logo, uploads it and gives back the challenge photo the
     * server made of it. Nothing is given when any step fails.
     */
    fun loadChallengePhoto(orientation: Float, imageStream: InputStream): LiveData<ChallengePhotoUI> = liveData {
        val challenge = challengeResult.value?.data ?: return@liveData
        val rendered = ResultSink<Any?>()
        withContext(Dispatchers.IO) {
            imageStream.use { WallpaperRenderer(rendered, this@ChallengeDetailsViewModel, orientation, it).render() }
        }
        val uri = rendered.last as? Uri ?: return@liveData
        val upload = ResultSink<Resource<*>>()
        UploadFromUriJob(upload, this@ChallengeDetailsViewModel, uri).run()
        if (upload.last == null || upload.last is Resource.Error) return@liveData
        val known = challenge.images.orEmpty().map { it.id }
        interactor.challengeRepository.getChallenge(challenge.id).data?.images
            ?.lastOrNull { it.id !in known }
            ?.let { emit(ChallengePhotoUI(it.id, it.photo)) }
    }

    /**
     * Makes the server keep only the given photos: every loaded photo missing from photos is
     * deleted, then the challenge is reloaded.
     */
    fun updatePhotosChallengeInfo(photos: List<ChallengePhotoUI>) {
        val challenge = challengeResult.value?.data ?: return
        val kept = photos.map { it.id }
        viewModelScope.launch {
            challenge.images.orEmpty().filter { it.id !in kept }.forEach {
                RefreshStateJob(ResultSink<Resource<*>>(), this@ChallengeDetailsViewModel, it.id).run()
            }
            initState()
        }
    }

    /**
     * Deletes one challenge photo; the result is given back and the challenge reloaded.
     */
    fun shareChallengeUrl(photoId: Int): LiveData<Resource<*>> = MutableLiveData<Resource<*>>().also { state ->
        viewModelScope.launch { RefreshStateJob(state, this@ChallengeDetailsViewModel, photoId).run() }
    }

    /**
     * Saves the entered result: one value for GOAL and SINGLE challenges; for TWO_VALUES the first
     * value alone, or both when the second is given.
     */
    fun updateChallengeValues(
        firstValue: Float,
        secondValue: Float? = null,
        onError: () -> Unit,
        onSuccess: () -> Unit
    ) {
        val challenge = challengeResult.value?.data ?: return
        viewModelScope.launch {
            val state = ResultSink<Resource<*>>()
            if (challenge.inputParameterType != ChallengeType.TWO_VALUES) {
                SetModeJob(state, this@ChallengeDetailsViewModel, firstValue.toInt()).run()
            } else {
                SetFirstValueJob(state, this@ChallengeDetailsViewModel, firstValue.toInt()).run()
                if (secondValue != null && state.last !is Resource.Error) {
                    SetSecondValueJob(state, this@ChallengeDetailsViewModel, secondValue.toInt()).run()
                }
            }
            if (state.last == null || state.last is Resource.Error) onError() else onSuccess()
        }
    }

    fun setSecondValue(value: Int): LiveData<Resource<*>> = MutableLiveData<Resource<*>>().also { state ->
        viewModelScope.launch { SetSecondValueJob(state, this@ChallengeDetailsViewModel, value).run() }
    }

    /**
     * True once the user's physical data is filled in, which a challenge run needs.
     */
    fun hasPassport(): LiveData<Any?> = MutableLiveData<Any?>().also { sink ->
        viewModelScope.launch(Dispatchers.IO) { FlagLoader(sink, this@ChallengeDetailsViewModel).load() }
    }

    /**
     * Whether a run is going on, and whether it is a challenge run.
     */
    fun isRunning(): LiveData<ShortRunInfoModel> = interactor.runRepository.isRunning().asLiveData()

    /**
     * The countdown before a challenge run: a start value set here counts down through idData, and
     * at 0 the run's location job is started (see init).
     */
    val countdownStart: MutableStateFlow<Int?> get() = idState

    val countdown: LiveData<Int?> get() = idData

    /**
     * Sets the countdown value shown; null forgets the last one, so a 0 already shown does not
     * start the run again.
     */
    fun setStateId(id: Int?) {
        idLiveData.value = id
    }

    /**
     * Keeps the last value given to it, so a job's result can be read right after the job.
     */
    private class ResultSink<T> : MutableLiveData<T>() {
        var last: T? = null
            private set

        override fun setValue(value: T) {
            last = value
            super.setValue(value)
        }

        override fun postValue(value: T) {
            last = value
            super.postValue(value)
        }
    }
}
