package app.challenge.repository;

import java.util.List;

import e.a.api.ResultCallback;
import app.challenge.model.ApiResult;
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

    Object updateRunName(int id, String name, Continuation<? super ApiResult<Unit>> continuation);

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

    Object uploadPhotos(int id, List<RunPhotoModel> photos, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * Callbacks added here stay registered until passed to removeResultCallback.
     */
    void addResultCallback(ResultCallback resultCallback);

    void removeResultCallback(ResultCallback resultCallback);

    Flow<Integer> observeRunCount(int id);

    Object updateCalories(int id, int calories, Continuation<? super Unit> continuation);

    Object syncRun(int id, Continuation<? super ApiResult<Unit>> continuation);

    Object uploadRun(int id, Continuation<? super ApiResult<Unit>> continuation);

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
}
