package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.db.entity.RunEntity
import app.db.entity.RunPhotoEntity
import app.db.entity.RunRelationEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class RunDao {
    @Query("SELECT * FROM runs") @Transaction
    abstract fun getAllRunEntities(): List<RunRelationEntity>

    @Query("SELECT * FROM runs WHERE finished = 0")
    abstract fun getUnfinishedRuns(): List<RunRelationEntity>

    @Query("SELECT * FROM runs WHERE timestamp > :timestamp") @Transaction
    abstract fun getRunsAfter(timestamp: Long): List<RunRelationEntity>

    @Query("SELECT * FROM runs WHERE timestamp < :timestamp") @Transaction
    abstract fun getRunsBefore(timestamp: Long): List<RunRelationEntity>

    @Query("SELECT * FROM runs WHERE timestamp BETWEEN :startTime AND :endTime") @Transaction
    abstract fun getRunsBetween(startTime: Long, endTime: Long): List<RunRelationEntity>

    @Query("SELECT * FROM runs WHERE timestamp >= :timestamp") @Transaction
    abstract fun getRunsSince(timestamp: Long): List<RunRelationEntity>

    @Query("SELECT * FROM runs WHERE runId = :runId") @Transaction
    abstract fun observeRuns(runId: Int): Flow<RunRelationEntity>

    @Query("SELECT * FROM runs WHERE runId = :runId") @Transaction
    abstract fun getRunById(runId: Int): RunRelationEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertRun(run: RunEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertImages(images: List<RunPhotoEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertPhoto(photo: RunPhotoEntity)

    /**
     * The run is written before its images. The returned value is the run's row id from insertRun.
     */
    suspend fun insertRunWithImages( runRelation: RunRelationEntity): Long {
        val runId = insertRun(runRelation.runEntity)
        insertImages(runRelation.imagesList)
        return runId
    }
    /**
     * Deletes by runId. With null, SQL "= NULL" is never true, so nothing is deleted.
     */
    @Query("DELETE FROM runs WHERE runId = :runId")
    abstract suspend fun deleteRun(runId: Int?)

    @Query("UPDATE runs SET finished = 1, valid = 0 WHERE runId = :runId")
    abstract suspend fun markRunDeleted(runId:Int)


    @Query("UPDATE runs SET status = :status WHERE runId = :runId")
    abstract suspend fun updateRunStatus(runId: Int, status: Int)

    @Query("SELECT status FROM runs WHERE runId = :runId")
    abstract suspend fun getRunStatus(runId: Int): Int?


    // Очистка всех данных
    @Query("DELETE FROM runs")
    abstract suspend fun clearRuns()

    /**
     * Writes the same status column as updateRunStatus, so progress steps and status values share
     * one range.
     */
    @Query("UPDATE runs SET status = :step WHERE runId = :runId")
    abstract suspend fun updateRunProgressStep(runId: Int, step: Int)



    @Query("""
        UPDATE runs 
         SET 
        distance = :distance,
        averageSpeed = :averageSpeed,
        calories = :calories,
        duration = :duration,
        finished = :finished,
        netId = :netId,
        checkpoints = :checkpoints
        WHERE runId = :runId
    """)
    abstract suspend fun updateRunStats(
        runId: Int, averageSpeed: Double,calories: Float, distance: Double,
        duration: Long, finished: Int,
        netId: Int?, checkpoints: String?
    )



    /**
     * Status 3 is the uploaded value that getRunsNotUploaded excludes.
     */
    @Query("UPDATE runs SET status = 3 WHERE runId = :runId")
    abstract suspend fun markRunUploaded(runId: Int)


    @Query("SELECT checkpoints FROM runs WHERE runId = :runId")
    abstract suspend fun getCheckpoints(runId: Int): List<String>

    /**
     * Checkpoints are read before the status changes, so the caller gets the stored values even
     * though the run is now marked uploaded.
     */
    suspend fun loadAndStoreCheckpoints(runId: Int): List<String> {
        val checkpoints = getCheckpoints(runId)
        markRunUploaded(runId)
        return checkpoints
    }

    /**
     * Integer division turns milliseconds into whole seconds, for example 65432 becomes 65. A
     * missing row sums to NULL, which COALESCE turns into 0.
     */
    @Query("SELECT COALESCE(SUM(duration), 0) / 1000 FROM runs WHERE runId = :runId")
    abstract suspend fun getRunDuration(runId: Int): Long


    @Query("SELECT RunPhotoEntity.* FROM RunPhotoEntity INNER JOIN runprogressentity ON runprogressentity.runId = RunPhotoEntity.run_id WHERE runprogressentity.status = 1")
    abstract suspend fun getPendingRuns(): List<RunPhotoEntity>


    /**
     * A NULL status fails the != comparison in SQL, so those rows are not returned.
     */
    @Query("SELECT * FROM runs WHERE status!= 3")
    abstract fun getRunsNotUploaded(): List<RunRelationEntity>


    /**
     * Returns null when no row has this runId.
     */
    @Query("SELECT finished FROM runs WHERE runId= :runId")
    abstract suspend fun isRunFinished(runId: Int): Boolean?

    @Query("SELECT case when status >= 3 then 1 else 0 end from runs WHERE runId = :runId")
    abstract suspend fun isRunUploaded(runId:Int): Boolean?

    /*
     * The DAO as RunDaoImpl implements it, under the names it was compiled with. Tables:
     * RunEntity (run_id, challenge_id, average_speed, calories, checkpoints, distance, duration,
     * start_time, finished, net_id, valid) and RunPhotoEntity (id, run_id, uri, net_id). A run
     * without net_id is not on the server yet.
     */

    /** Inserts or replaces the run, answering its row id. */
    abstract suspend fun t(run: RunEntity): Long

    /** Inserts or replaces the photos. */
    abstract suspend fun v(photos: List<RunPhotoEntity>)

    /** Inserts or replaces one photo. */
    abstract suspend fun z(photo: RunPhotoEntity)

    /** Marks the run invalid (valid = 0). */
    abstract suspend fun y(runId: Int)

    /** Deletes the finished runs that are invalid or have no distance. */
    abstract suspend fun a()

    /** Writes the figures of the run, its net id and its route. */
    abstract suspend fun B(
        runId: Int, averageSpeed: Double, calories: Float, distance: Double,
        duration: Long, finished: Int, netId: Int?, checkpoints: String?
    )

    /** Stores the server id of the run. */
    abstract suspend fun A(runId: Int, netId: Int)

    /** Deletes one photo of the run. */
    abstract suspend fun b(runId: Int, photoId: Int)

    /** Deletes one photo by the net id it carries. */
    abstract suspend fun c(netId: Int, photoId: Int)

    /** Deletes the run; its photos go with it (foreign key cascade). */
    abstract suspend fun e(runId: Int?)

    /** Deletes the photos of the run. */
    abstract suspend fun d(runId: Int)

    /** Finished, valid challenge runs with figures that are not on the server. */
    abstract fun h(): List<RunRelationEntity>

    /** Finished, valid free runs with figures that are not on the server. */
    abstract fun j(): List<RunRelationEntity>

    /** As h, started before the given time. */
    abstract fun i(operationTime: Long): List<RunRelationEntity>

    /** As j, started before the given time. */
    abstract fun k(operationTime: Long): List<RunRelationEntity>

    /** Finished, valid runs with figures that are not on the server. */
    abstract fun q(): List<RunRelationEntity>

    /** Finished, valid runs not on the server, started before the given time. */
    abstract fun r(operationTime: Long): List<RunRelationEntity>

    /** Finished, valid runs not on the server, started between the given times. */
    abstract fun s(start: Long, end: Long): List<RunRelationEntity>

    /** The run with its photos, again on every change. */
    abstract fun l(runId: Int): Flow<RunRelationEntity?>

    /** The run with its photos, or null. */
    abstract fun m(runId: Int): RunRelationEntity?

    /** The start time of the run. */
    abstract suspend fun o(runId: Int): Long?

    /** Whether the run is valid; null without the run. */
    abstract suspend fun x(runId: Int): Boolean?

    /** The challenge the run counts for, or null. */
    abstract suspend fun g(runId: Int): Int?

    /** Whether the run is finished; null without the run. */
    abstract suspend fun w(runId: Int): Boolean?

    /** The uris of the run's photos. */
    abstract suspend fun n(runId: Int): List<String>

    /** The photos of finished, valid runs that are on the server: they wait for their upload. */
    abstract suspend fun p(): List<RunPhotoEntity>
}
