/*
 * Implements the WalletApi run operations over three sources: Room DAOs reached through room,
 * request classes run against api, and the timer held by timerSession. Stored rows, server runs
 * and list items are turned into RunModel by private mappers. Writes go the other way through
 * toEntity and toRequest, which encode the route as text that toCheckpoints parses back. Timer
 * listeners are kept in timerListeners, keyed by the caller's callback, so that each add can later
 * be paired with its removal; getPendingCount wraps that pair into a Flow. observeRuns merges a
 * page of stored runs with a page from the server.
 */
package app.data.repository

import app.account.auth.RunRequest
import app.account.net.RunListItemNet
import app.account.net.RunNet
import app.challenge.error.NotFoundException
import app.challenge.model.LocationCheckpointModel
import app.challenge.model.Resource
import app.challenge.model.RunModel
import app.challenge.model.RunPhotoModel
import app.challenge.model.RunProgressModel
import app.challenge.model.ShortRunInfoModel
import app.challenge.repository.WalletApi
import app.common.apiFlow
import app.common.safeApiCall
import app.data.api.ApiBundle
import app.data.api.FetchRunPhotos
import app.data.api.RunCancelCall
import app.data.api.RunLimitCall
import app.data.api.RunStatusCall
import app.data.api.SubmitRunData
import app.data.api.UploadRunPhotos
import app.data.repository2.RunLocalRepository
import app.db.entity.RunEntity
import app.db.entity.RunPhotoEntity
import app.db.entity.RunProgressEntity
import app.db.entity.RunRelationEntity
import app.download.task.TimerSession
import app.flow.FORMAT_PAIR_LAMBDA
import app.review.listener.ProgressCallback
import app.ui.model.RunStatus
import e.a.api.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The runs: stored in Room (room) while they are tracked and until they are on the server, sent
 * through RunApi (api), and timed by the run timer of timerSession. A run's id is its local row
 * id; netId is its id on the server once it is uploaded.
 */
class RunRepository(
    private val api: ApiBundle,
    private val room: RunLocalRepository,
    private val timerSession: TimerSession
) : WalletApi {

    /** The timer listeners by the callback they forward to, so that they can be removed. */
    private val timerListeners = HashMap<ResultCallback, ProgressCallback>()

    /** The photos of stored runs that are on the server but whose photos are not. */
    override suspend fun getRunPhotos(): List<RunPhotoModel> =
        room.runDao.p().map { RunPhotoModel(it.id, it.uri, it.netId) }

    /**
     * The run: with refresh, id is its server id and it is loaded from the server; otherwise the
     * stored run, again on every change of it.
     */
    override fun fetchRun(id: Int, refresh: Boolean): Flow<Result<RunModel>> =
        if (refresh) {
            // A null server answer throws NotFoundException inside apiFlow, so the caller gets a
            // failure rather than a null model.
            apiFlow { RunCancelCall(api, id)()?.toModel() ?: throw NotFoundException() }
        } else {
            // A missing row maps to a failure value instead of ending the flow, so the flow keeps
            // running and reports the run as not found.
            room.runDao.l(id).map { run ->
                if (run != null) Result.success(run.toModel()) else Result.failure(NotFoundException())
            }
        }

    /** Stops the run timer and drops its listeners. */
    override suspend fun clearRuns() {
        // The timer is addressed by timerSession.timerId, the same id that addResultCallback and
        // removeResultCallback use.
        timerSession.timerManager.onStart(timerSession.timerId)
        // While activeTimer is null, finishRun and pauseRun do nothing because of their safe
        // calls.
        timerSession.activeTimer = null
    }

    /**
     * Sets up the run timer, counting up when withListeners is set (the run's time), else counting
     * down; with seconds it also starts it from them.
     */
    override fun setVisible(seconds: Int?, withListeners: Boolean) {
        // All timer state lives in timerSession, which this class shares with the listener methods
        // below; nothing is kept here.
        timerSession.start(seconds, withListeners)
    }

    /** The uris of the stored run's photos. */
    override suspend fun getRunNames(id: Int): List<String> = room.runDao.n(id)

    /** Uploads one photo, given by its uri, to the run with this server id. */
    override suspend fun updateRunName(id: Int, name: String): Resource<Unit> =
        safeApiCall { UploadRunPhotos(api, listOf(RunPhotoModel(null, name, id)), id).execute() }

    /** The start time of the stored run. */
    override suspend fun getStartTime(id: Int): Long? = room.runDao.o(id)

    /** Deletes the finished runs that are invalid or have no distance. */
    override suspend fun clearCache() = room.runDao.a()

    /** The run in progress and its status, or null. */
    override fun observeState(): Flow<RunProgressModel?> =
        room.runProgressDao.observeAll().map { it?.let { progress -> RunProgressModel(progress.runId, progress.status) } }

    /** The id of the run in progress (active or paused), or null. */
    override suspend fun getRunCount(): Int? = room.runProgressDao.getActiveRunId()

    /** Sets the run timer counting, on from where it stood (the timers start counting on pause()). */
    override suspend fun finishRun() {
        // The safe call makes this a no-op when no timer is active, for example after clearRuns.
        timerSession.activeTimer?.pause()
    }

    /** Stops the run timer's count, keeping where it stood (the timers hold on start()). */
    override suspend fun pauseRun() {
        timerSession.activeTimer?.start()
    }

    /**
     * The stored finished, valid runs that are not on the server, started between from and to;
     * without bounds those with figures, which the sync uploads.
     */
    override suspend fun getRunsBetween(from: Long?, to: Long?): List<RunModel> = withContext(Dispatchers.IO) {
        // The query is chosen by the bounds. Both are null: the unbounded set. Only to is given:
        // r(to). Otherwise s(from, to), with to defaulting to Long.MAX_VALUE. For example,
        // from=1000 and to=null calls s(1000, Long.MAX_VALUE).
        when {
            from == null && to == null -> room.runDao.q()
            // to!! holds because the first branch took the case where both are null, so here from
            // being null implies that to is set.
            from == null -> room.runDao.r(to!!)
            else -> room.runDao.s(from, to ?: Long.MAX_VALUE)
        }.map { it.toModel() }
    }

    /** Adds a photo, given by its uri, to the stored run. */
    override suspend fun addCheckpoint(id: Int, checkpoint: String) =
        room.runDao.z(RunPhotoEntity(runId = id, uri = checkpoint))

    /** Deletes the stored run with its photos. */
    override suspend fun deleteRun(id: Int?) = room.runDao.e(id)

    /** Stores the server id of the run. */
    override suspend fun updateProgress(id: Int, progress: Int) = room.runDao.A(id, progress)

    /** Whether a run is in progress (active or paused), and whether it counts for a challenge. */
    override fun isRunning(): Flow<ShortRunInfoModel> = room.runProgressDao.observeAll().map { progress ->
        val runId = progress?.runId
        // Any other status, such as DONE after removeRun, or no progress row at all, counts as not
        // running.
        val running = runId != null &&
            (progress.status == RunStatus.ACTIVE.code || progress.status == RunStatus.PAUSED.code)
        // runId!! holds because running implies runId != null. The && skips runDao.g when the run
        // is not running, and the second flag is then false.
        ShortRunInfoModel(running, running && room.runDao.g(runId!!) != null)
    }

    /** Whether the run is stored. */
    override suspend fun hasRun(id: Int): Boolean = room.runDao.w(id) != null

    /**
     * Stores the run, answering its id: a run without id is inserted with its photos; otherwise
     * its figures, state, server id and route are written (photos are added by addCheckpoint).
     */
    override suspend fun saveRun(runModel: RunModel): Int {
        // The entity is built once for both branches; toEntity fills null speed, calories and
        // duration with zeros.
        val entity = runModel.toEntity()
        // An existing run is rewritten with an empty photo list. Its photos are left to
        // addCheckpoint, and the returned id is whatever room.saveRun answers.
        if (runModel.id != null) return room.saveRun(RunRelationEntity(entity, listOf())).toInt()
        // A new run is saved first so that its generated row id can become the runId of its
        // photos.
        val id = room.saveRun(RunRelationEntity(entity, listOf())).toInt()
        // A null or empty image list skips the photo insert altogether.
        runModel.images?.takeIf { it.isNotEmpty() }?.let { images ->
            room.runDao.v(images.map { RunPhotoEntity(runId = id, uri = it.url, netId = it.netId) })
        }
        // The id returned is the local row id, not netId.
        return id
    }

    /** Deletes one photo of the stored run. */
    override suspend fun updateRunStatus(id: Int, status: Int) = room.runDao.b(id, status)

    /** Uploads the run (POST v1/apps/runs), emitting its server id. */
    override fun insertRun(runModel: RunModel): Flow<Result<Int>> =
        apiFlow { SubmitRunData(api, runModel.toRequest()).execute().id }

    /** Ends the run in progress if it is this one: its status becomes DONE. */
    override suspend fun removeRun(id: Int) = room.runProgressDao.resetByRunId(id)

    /** The seconds of the run timer, on every tick. */
    override fun getPendingCount(): Flow<Int> = callbackFlow {
        // Each collector gets its own callback. trySend never blocks the timer's thread; when the
        // channel buffer is full, that tick is dropped.
        val listener = ResultCallback { trySend(it) }
        // Registering through addResultCallback keeps this listener in the same timerListeners map
        // as direct callers.
        addResultCallback(listener)
        // awaitClose keeps the flow open until the collector cancels, then removes the same
        // callback so the timer no longer holds it.
        awaitClose { removeResultCallback(listener) }
    }

    /** Uploads the photos to the run with this server id. */
    override suspend fun uploadPhotos(id: Int, photos: List<RunPhotoModel>): Resource<Unit> =
        safeApiCall { UploadRunPhotos(api, photos, id).execute() }

    /**
     * Adds a listener of the run timer's seconds. The timer is created as the run's timer if it
     * was not started yet, so that a listener added first still hears it.
     */
    override fun addResultCallback(resultCallback: ResultCallback) {
        // The timer manager only sees this ProgressCallback wrapper, so the wrapper must be kept
        // to be removed later.
        val listener = ProgressCallback(resultCallback::onResult)
        // The map is only read or written inside synchronized on itself, so adds and removes from
        // different threads do not interleave.
        synchronized(timerListeners) { timerListeners[resultCallback] = listener }
        // This runs before onError so that the listener is attached to a timer that already
        // exists.
        timerSession.timerManager.onSubmit(timerSession.timerId, null, true)
        timerSession.timerManager.onError(timerSession.timerId, listener)
    }

    /**
     * Removes a listener added by addResultCallback; a callback never added, or already removed,
     * changes nothing.
     */
    override fun removeResultCallback(resultCallback: ResultCallback) {
        // The removal happens under the lock and answers the stored wrapper; null means the
        // callback is unknown, and the method returns before reaching the timer manager.
        val listener = synchronized(timerListeners) { timerListeners.remove(resultCallback) } ?: return
        // The very wrapper instance that was registered is handed back, so the timer manager can
        // match it.
        timerSession.timerManager.onSuccess(timerSession.timerId, listener)
    }

    /** Counts down from seconds to 0, one value a second (the countdown before a run). */
    override fun observeRunCount(id: Int): Flow<Int> = flow {
        // id is the start in seconds: 3 emits 3, 2, 1, 0 over three seconds, and a negative id
        // emits nothing because the range is empty.
        for (second in id downTo 0) {
            emit(second)
            // There is no delay after 0, so the flow completes right after its last value.
            if (second > 0) delay(1000)
        }
    }

    /** Deletes a stored photo by the server id of its run. */
    override suspend fun updateCalories(id: Int, calories: Int) = room.runDao.c(id, calories)

    /** Deletes the photo with this id on the server. */
    override suspend fun syncRun(id: Int): Resource<Unit> = safeApiCall { FetchRunPhotos(api, id).execute() }

    /** Deletes the run with this server id on the server. */
    override suspend fun uploadRun(id: Int): Resource<Unit> = safeApiCall { RunStatusCall(api, id)() }

    /** Whether the stored run is valid. */
    override suspend fun isRunValid(id: Int): Boolean = room.runDao.x(id) == true

    /**
     * One page of the run history, newest first: the runs on the server started before id (a
     * start time; null for the first page) and the stored runs not uploaded yet. Without the
     * server the stored runs are shown alone; the failure is emitted only when there are none.
     */
    override fun observeRuns(id: Long?, refresh: Boolean): Flow<Result<List<RunModel>>> = flow {
        // One of four stored queries is picked by refresh and by whether id is null (the first
        // page).
        val stored = when {
            refresh -> if (id == null) room.runDao.h() else room.runDao.i(id)
            else -> if (id == null) room.runDao.j() else room.runDao.k(id)
        }.map { it.toModel() }
        // The stored runs are already read, so a failed server call can still answer them instead
        // of failing the page.
        when (val remote = safeApiCall { RunLimitCall(api, id, refresh)() }) {
            is Resource.Error ->
                emit(if (stored.isEmpty()) Result.failure(remote.exception) else Result.success(stored))
            else -> {
                // A missing body is treated as an empty list.
                val uploaded = remote.getData().orEmpty().map { it.toModel() }
                // The merged list is sorted by startTime, newest first: stored 300 with remote 500
                // and 100 gives 500, 300, 100.
                emit(Result.success((stored + uploaded).sortedByDescending { it.startTime }))
            }
        }
    }.flowOn(Dispatchers.IO)

    /** The stored run, or null; it reads the database, so not on the main thread. */
    override fun findItem(id: Int): RunModel? = room.runDao.m(id)?.toModel()

    /** Stores the run in progress and its status. */
    override suspend fun setRunProgress(runProgressModel: RunProgressModel) =
        room.runProgressDao.insert(RunProgressEntity(runId = runProgressModel.runId, status = runProgressModel.runStatus))

    /**
     * Each photo keeps its own netId, which marks whether that photo is already on the server.
     */
    private fun RunRelationEntity.toModel() = RunModel(
        id = runEntity.runId,
        averageSpeed = runEntity.averageSpeed,
        calories = runEntity.calories,
        checkpointModels = runEntity.checkpoints.toCheckpoints(),
        distance = runEntity.distance,
        duration = runEntity.duration,
        startTime = runEntity.startTime,
        isFinished = runEntity.finished,
        netId = runEntity.netId,
        images = imagesList.map { RunPhotoModel(it.id, it.uri, it.netId) },
        challengeId = runEntity.challengeId,
        isValid = runEntity.valid
    )

    /**
     * Both id and netId are the server id, and isFinished is always true. Missing photos become an
     * empty list, and each photo's netId is the run's server id.
     */
    private fun RunNet.toModel() = RunModel(
        id = id,
        averageSpeed = speed,
        calories = calories,
        checkpointModels = checkpoints.toCheckpoints(),
        distance = distance,
        duration = duration,
        startTime = startedAt,
        isFinished = true,
        netId = id,
        images = photos.orEmpty().map { RunPhotoModel(it.id, it.url, id) }
    )

    /**
     * A list item carries only distance, start time and server id; every other field keeps
     * RunModel's default.
     */
    private fun RunListItemNet.toModel() = RunModel(distance = distance, startTime = startedAt, isFinished = true, netId = id)

    /**
     * Null figures become zeros. The checkpoints are formatted by FORMAT_PAIR_LAMBDA and joined
     * with no separator between them.
     */
    private fun RunModel.toEntity() = RunEntity(
        runId = id,
        challengeId = challengeId,
        averageSpeed = averageSpeed ?: 0.0,
        calories = calories ?: 0f,
        checkpoints = checkpointModels.orEmpty().joinToString("", transform = FORMAT_PAIR_LAMBDA),
        distance = distance,
        duration = duration ?: 0L,
        startTime = startTime,
        finished = isFinished == true,
        netId = netId,
        valid = isValid
    )

    /**
     * Only the figures, route, start time and challenge are sent; id, netId, finished and valid
     * stay local.
     */
    private fun RunModel.toRequest() = RunRequest(
        speed = averageSpeed ?: 0.0,
        calories = calories ?: 0f,
        checkpoints = checkpointModels.orEmpty().joinToString("", transform = FORMAT_PAIR_LAMBDA),
        distance = distance,
        duration = duration ?: 0L,
        startedAt = startTime,
        challenge = challengeId
    )

    /** The route from its "lat,lon;" text; malformed pairs are skipped. */
    private fun String.toCheckpoints(): List<LocationCheckpointModel> = split(';').mapNotNull { pair ->
        val coordinates = pair.split(',')
        val latitude = coordinates.getOrNull(0)?.trim()?.toDoubleOrNull()
        val longitude = coordinates.getOrNull(1)?.trim()?.toDoubleOrNull()
        // The piece must split into exactly two parts. "1.5,2.5" is kept, "1.5,2.5,3" is dropped,
        // and the empty piece after the last ';' is dropped as well.
        if (coordinates.size == 2 && latitude != null && longitude != null) {
            LocationCheckpointModel(latitude, longitude)
        } else null
    }
}
