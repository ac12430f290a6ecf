package app.data.repository2

import app.data.dao.RunDao
import app.data.dao.RunProgressDao
import app.db.entity.RunRelationEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RunRepository @Inject constructor(
    val runDao: RunDao, val runProgressDao: RunProgressDao
) {
    suspend fun saveRun(runRelationEntity: RunRelationEntity): Long {
        val run = runRelationEntity.runEntity

        // A null or 0 runId (RunEntity's default) means a new run, so it is inserted with its
        // images and the new row id is returned. Otherwise only the stats columns are updated,
        // images are not written, and the existing id is returned.
        return if (run.runId == null || run.runId == 0) {
            runDao.insertRunWithImages(runRelationEntity)
        } else {
            runDao.updateRunStats(
                runId = run.runId!!,
                distance = run.distance,
                averageSpeed = run.averageSpeed,
                duration = run.duration,
                calories = run.calories,
                finished = if (run.finished) 1 else 0,
                netId = run.netId,
                checkpoints = run.checkpoints
            )
            run.runId!!.toLong()
        }
    }

    /**
     * True only if the row exists and its status is not null.
     */
    suspend fun hasRunProgress(runId: Int): Boolean {
        return runDao.getRunStatus(runId) != null
    }

    suspend fun isRunUnfinished(runId: Int): Boolean {
        // Нет записи — пробежка считается завершённой
        return !(runDao.isRunFinished(runId) ?: true)
    }
    /**
     * A missing row or a null result counts as not uploaded.
     */
    suspend fun isRunUploaded(runId:Int): Boolean {
        return runDao.isRunUploaded(runId) == true
    }



}
