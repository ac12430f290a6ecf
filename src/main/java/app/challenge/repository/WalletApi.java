package app.challenge.repository;

import java.util.List;

import e.a.api.ResultCallback;
import app.challenge.model.Resource;
import app.challenge.model.RunModel;
import app.challenge.model.RunPhotoModel;
import app.challenge.model.RunProgressModel;
import app.challenge.model.ShortRunInfoModel;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Local run storage mixes suspend calls returning plain values with flows that keep emitting
 * updates.
 */
public interface WalletApi {

    Object getRunPhotos(Continuation<? super List<RunPhotoModel>> continuation);

    Flow<Result<RunModel>> fetchRun(int id, boolean refresh);

    Object clearRuns(Continuation<? super Unit> continuation);

    /**
     * The id is boxed, so null can be passed here and to deleteRun.
     */
    void setVisible(Integer id, boolean visible);

    Object getRunNames(int id, Continuation<? super List<String>> continuation);

    Object updateRunName(int id, String name, Continuation<? super Resource<Unit>> continuation);

    Object getStartTime(int id, Continuation<? super Long> continuation);

    Object clearCache(Continuation<? super Unit> continuation);

    Flow<RunProgressModel> observeState();

    Object getRunCount(Continuation<? super Integer> continuation);

    Object finishRun(Continuation<? super Unit> continuation);

    Object pauseRun(Continuation<? super Unit> continuation);

    /**
     * Both bounds are boxed Longs and may be null.
     */
    Object getRunsBetween(Long from, Long to, Continuation<? super List<RunModel>> continuation);

    Object addCheckpoint(int id, String checkpoint, Continuation<? super Unit> continuation);

    Object deleteRun(Integer id, Continuation<? super Unit> continuation);

    Object updateProgress(int id, int progress, Continuation<? super Unit> continuation);

    Flow<ShortRunInfoModel> isRunning();

    Object hasRun(int id, Continuation<? super Boolean> continuation);

    /**
     * saveRun yields an Integer, while insertRun emits it inside a Result flow.
     */
    Object saveRun(RunModel runModel, Continuation<? super Integer> continuation);

    Object updateRunStatus(int id, int status, Continuation<? super Unit> continuation);

    Flow<Result<Integer>> insertRun(RunModel runModel);

    Object removeRun(int id, Continuation<? super Unit> continuation);

    Flow<Integer> getPendingCount();

    Object uploadPhotos(int id, List<RunPhotoModel> photos, Continuation<? super Resource<Unit>> continuation);

    /**
     * Callbacks added here stay registered until passed to removeResultCallback.
     */
    void addResultCallback(ResultCallback resultCallback);

    void removeResultCallback(ResultCallback resultCallback);

    Flow<Integer> observeRunCount(int id);

    Object updateCalories(int id, int calories, Continuation<? super Unit> continuation);

    Object syncRun(int id, Continuation<? super Resource<Unit>> continuation);

    Object uploadRun(int id, Continuation<? super Resource<Unit>> continuation);

    Object isRunValid(int id, Continuation<? super Boolean> continuation);

    /**
     * refresh is passed through together with a nullable id.
     */
    Flow<Result<List<RunModel>>> observeRuns(Long id, boolean refresh);

    /**
     * findItem is not suspending, so it returns at once.
     */
    RunModel findItem(int id);

    Object setRunProgress(RunProgressModel runProgressModel, Continuation<? super Unit> continuation);

    // The names the run delegates use.

    /** The photos waiting for their upload (getRunPhotos). */
    default Object fetchPhotos(Continuation<? super List<RunPhotoModel>> continuation) {
        return getRunPhotos(continuation);
    }

    /** The run, from the server when refresh is set (fetchRun). */
    default Flow<Result<RunModel>> getRun(int id, boolean refresh) {
        return fetchRun(id, refresh);
    }

    /** Stops the run timer (clearRuns). */
    default Object stopTimer(Continuation<? super Unit> continuation) {
        return clearRuns(continuation);
    }

    /** The uris of the run's photos (getRunNames). */
    default Object getPhotoPaths(int id, Continuation<? super List<String>> continuation) {
        return getRunNames(id, continuation);
    }

    /** Uploads one photo, given by its uri, to the run on the server (updateRunName). */
    default Object renameRun(int id, String uri, Continuation<? super Resource<Unit>> continuation) {
        return updateRunName(id, uri, continuation);
    }

    /** The start time of the run (getStartTime). */
    default Object getRunDuration(int id, Continuation<? super Long> continuation) {
        return getStartTime(id, continuation);
    }

    /** Deletes the stored runs that are invalid or empty (clearCache). */
    default Object startTimer(Continuation<? super Unit> continuation) {
        return clearCache(continuation);
    }

    /** The id of the run in progress, or null (getRunCount). */
    default Object getCurrentRunId(Continuation<? super Integer> continuation) {
        return getRunCount(continuation);
    }

    /** Stops the run timer's count (pauseRun). */
    default Object pauseTimer(Continuation<? super Unit> continuation) {
        return pauseRun(continuation);
    }

    /** Sets the run timer counting on (finishRun). */
    default Object resumeTimer(Continuation<? super Unit> continuation) {
        return finishRun(continuation);
    }

    /** Adds a photo, given by its uri, to the stored run (addCheckpoint). */
    default Object saveNote(int id, String uri, Continuation<? super Unit> continuation) {
        return addCheckpoint(id, uri, continuation);
    }

    /** Deletes the stored run (deleteRun). */
    default Object setCurrentRun(Integer id, Continuation<? super Unit> continuation) {
        return deleteRun(id, continuation);
    }

    /** Stores the server id of the run (updateProgress). */
    default Object updateSpeed(int id, int netId, Continuation<? super Unit> continuation) {
        return updateProgress(id, netId, continuation);
    }

    /** Whether the run is stored (hasRun). */
    default Object isSynced(int id, Continuation<? super Boolean> continuation) {
        return hasRun(id, continuation);
    }

    /** Deletes one photo of the stored run (updateRunStatus). */
    default Object updateLap(int id, int photoId, Continuation<? super Unit> continuation) {
        return updateRunStatus(id, photoId, continuation);
    }

    /** Uploads the run, emitting its server id (insertRun). */
    default Flow<Result<Integer>> uploadRun(RunModel runModel) {
        return insertRun(runModel);
    }

    /** Ends the run in progress if it is this one (removeRun). */
    default Object deleteRun(int id, Continuation<? super Unit> continuation) {
        return removeRun(id, continuation);
    }

    /** Adds a listener of the run timer's seconds (addResultCallback). */
    default void setTimerListener(ResultCallback resultCallback) {
        addResultCallback(resultCallback);
    }

    /** Removes a listener of the run timer (removeResultCallback). */
    default void setOnTickListener(ResultCallback resultCallback) {
        removeResultCallback(resultCallback);
    }

    /** Counts down from the given seconds to 0 (observeRunCount). */
    default Flow<Integer> observeRunProgress(int seconds) {
        return observeRunCount(seconds);
    }

    /** Deletes the run on the server (uploadRun). */
    default Object deleteRemoteRun(int id, Continuation<? super Resource<Unit>> continuation) {
        return uploadRun(id, continuation);
    }

    /** Whether the stored run is valid (isRunValid). */
    default Object hasPhotos(int id, Continuation<? super Boolean> continuation) {
        return isRunValid(id, continuation);
    }

    /** One page of the run history (observeRuns). */
    default Flow<Result<List<RunModel>>> getRuns(Long after, boolean challenge) {
        return observeRuns(after, challenge);
    }

    /** One page of the run history (observeRuns). */
    default Flow<Result<List<RunModel>>> observeRunsSince(Long after, boolean challenge) {
        return observeRuns(after, challenge);
    }

    /** Stores the state of the run in progress (setRunProgress). */
    default Object saveState(RunProgressModel runProgressModel, Continuation<? super Unit> continuation) {
        return setRunProgress(runProgressModel, continuation);
    }

    // The names the run sync uses.

    /** The photos waiting for their upload (getRunPhotos). */
    default Object getPendingImages(Continuation<? super List<RunPhotoModel>> continuation) {
        return getRunPhotos(continuation);
    }

    /** Uploads the photos to the run with this server id (uploadPhotos). */
    default Object uploadImages(int netId, List<RunPhotoModel> photos, Continuation<? super Resource<Unit>> continuation) {
        return uploadPhotos(netId, photos, continuation);
    }

    /** Deletes a stored photo by the server id of its run, once uploaded (updateCalories). */
    default Object removePendingImage(int netId, int photoId, Continuation<? super Unit> continuation) {
        return updateCalories(netId, photoId, continuation);
    }

    /** Deletes one photo of the stored run, once uploaded (updateRunStatus). */
    default Object removeImage(int id, int photoId, Continuation<? super Unit> continuation) {
        return updateRunStatus(id, photoId, continuation);
    }

    /** Stores the server id of the run (updateProgress). */
    default Object markSynced(int id, int netId, Continuation<? super Unit> continuation) {
        return updateProgress(id, netId, continuation);
    }

    /** Deletes the stored runs that are invalid or empty (clearCache). */
    default Object clearOutdated(Continuation<? super Unit> continuation) {
        return clearCache(continuation);
    }
}
