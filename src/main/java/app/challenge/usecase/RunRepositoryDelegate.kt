package app.challenge.usecase

import e.a.api.ResultCallback
import app.challenge.model.Resource
import app.challenge.model.RunModel
import app.challenge.model.RunPhotoModel
import app.challenge.model.RunProgressModel
import app.challenge.model.ShortRunInfoModel
import app.challenge.repository.PaymentApi
import app.challenge.repository.SessionApi
import app.challenge.repository.WalletApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Only run backs the WalletApi members; login and profile are held but never called here, so the
 * outcome of every method depends on run alone.
 */
class RunRepositoryDelegate(
        val run: WalletApi, val login: PaymentApi, val profile: SessionApi
) : WalletApi by run {

    override suspend fun fetchPhotos(): List<RunPhotoModel> = run.fetchPhotos()

    override fun getRun(id: Int, v: Boolean): Flow<Result<RunModel>> = run.getRun(id, v)

    override suspend fun stopTimer() = run.stopTimer()

    override fun setVisible(id: Int?, v: Boolean) = run.setVisible(id, v)

    override suspend fun getPhotoPaths(id: Int): List<String> = run.getPhotoPaths(id)

    override suspend fun renameRun(id: Int, name: String): Resource<Unit> = run.renameRun(id, name)

    override suspend fun getRunDuration(id: Int): Long = run.getRunDuration(id)

    override suspend fun startTimer() = run.startTimer()

    override fun observeState(): Flow<RunProgressModel> = run.observeState()

    override suspend fun getCurrentRunId(): Int = run.getCurrentRunId()

    override suspend fun pauseTimer() = run.pauseTimer()

    override suspend fun resumeTimer() = run.resumeTimer()

    override suspend fun getRunsBetween(from: Long?, to: Long?): List<RunModel> = run.getRunsBetween(from, to)

    override suspend fun saveNote(id: Int, note: String) = run.saveNote(id, note)

    override suspend fun setCurrentRun(id: Int?) = run.setCurrentRun(id)

    override suspend fun updateSpeed(id: Int, speed: Int) = run.updateSpeed(id, speed)

    override fun isRunning(): Flow<ShortRunInfoModel> = run.isRunning()

    override suspend fun isSynced(id: Int): Boolean = run.isSynced(id)

    /**
     * The parameter run shadows the property, so this.run is needed to reach the delegate; calling
     * run.saveRun here would call the model instead and not compile as intended.
     */
    override suspend fun saveRun(run: RunModel): Int = this.run.saveRun(run)

    override suspend fun updateLap(id: Int, lap: Int) = run.updateLap(id, lap)

    /**
     * Same shadowing as saveRun: this.run selects the WalletApi field over the RunModel
     * argument.
     */
    override fun uploadRun(run: RunModel): Flow<Result<Int>> = this.run.uploadRun(run)

    override suspend fun deleteRun(id: Int) = run.deleteRun(id)

    override fun getPendingCount(): Flow<Int> = run.getPendingCount()

    override suspend fun uploadPhotos(id: Int, splits: List<RunPhotoModel>): Resource<Unit> = run.uploadPhotos(id, splits)

    /**
     * Listeners are registered on run, not on this wrapper, so replacing run after setup leaves
     * earlier listeners on the old instance.
     */
    override fun setTimerListener(timerListener: ResultCallback) = run.setTimerListener(timerListener)

    override fun setOnTickListener(onTick: ResultCallback) = run.setOnTickListener(onTick)

    override fun observeRunProgress(id: Int): Flow<Int> = run.observeRunProgress(id)

    override suspend fun updateProgress(id: Int, progress: Int) = run.updateProgress(id, progress)

    override suspend fun syncRun(id: Int): Resource<Unit> = run.syncRun(id)

    override suspend fun deleteRemoteRun(id: Int): Resource<Unit> = run.deleteRemoteRun(id)

    override suspend fun hasPhotos(id: Int): Boolean = run.hasPhotos(id)

    override fun getRuns(since: Long?, v: Boolean): Flow<Result<List<RunModel>>> = run.getRuns(since, v)

    /**
     * Unlike its neighbours this is neither suspend nor wrapped in Resource, so whatever
     * run.findItem does for an unknown id reaches the caller directly.
     */
    override fun findItem(id: Int): RunModel = run.findItem(id)

    override suspend fun saveState(v: RunProgressModel) = run.saveState(v)

    /*
     * The run worker's names for the run calls.
     */

    /** Whether the run is stored and not finished yet. */
    suspend fun isRunSaved(id: Int): Boolean =
        run.hasRun(id) && withContext(Dispatchers.IO) { run.findItem(id)?.isFinished } != true

    /** Stops the run timer's count: the run is over. */
    suspend fun resumeRun() = run.pauseTimer()

    /** Uploads the photos to the run with this server id. */
    suspend fun saveRunSplits(netId: Int, photos: List<RunPhotoModel>): Resource<Unit> = run.uploadPhotos(netId, photos)

    /** Deletes one photo of the stored run, once it is uploaded. */
    suspend fun setRunSpeed(id: Int, photoId: Int) = run.updateRunStatus(id, photoId)

    /** The uris of the stored run's photos. */
    suspend fun fetchRunSplits(id: Int): List<String> = run.getRunNames(id)
}
