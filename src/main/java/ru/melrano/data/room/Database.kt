/*
 * Declares the database's abstract DAO getters and provides one process-wide instance. getInstance
 * builds it lazily under a lock, with ReviewDatabaseCallback added. The short runDao, userDao,
 * runProgressDao and rateDao methods just forward to the abstract getters.
 */
package ru.melrano.data.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.dao.RateDao
import app.data.dao.RunDao
import app.data.dao.RunDao2
import app.data.dao.RunProgressDao
import app.review.db.ReviewDatabaseCallback

/**
 * The app's Room database: runs with their photos, the current run's progress, the user and the
 * rate-app state. No annotation processor runs, so Room.databaseBuilder finds the hand-written
 * Database_Impl of this package by its name.
 */
abstract class Database : RoomDatabase() {

    /** The rate-app prompt state (RateEntity). */
    abstract fun getRateDao(): RateDao

    /** Runs and their photos (RunEntity, RunPhotoEntity). */
    abstract fun getRunDao(): RunDao

    /** The current run and its status (RunProgressEntity). */
    abstract fun getRunProgressDao(): RunProgressDao

    /** The logged-in user (UserEntity). */
    abstract fun getUserDao(): RunDao2

    /** The names the DI definitions use for the DAOs. */
    fun runDao(): RunDao = getRunDao()

    /**
     * Returns RunDao2, the same DAO that getUserDao returns.
     */
    fun userDao(): RunDao2 = getUserDao()

    fun runProgressDao(): RunProgressDao = getRunProgressDao()

    fun rateDao(): RateDao = getRateDao()

    companion object {
        private const val NAME = "runner.db"

        // @Volatile makes an instance built on one thread visible to the unlocked first check on
        // other threads.
        @Volatile
        private var instance: Database? = null

        /**
         * The one database of the process, built on first use from the application context.
         */
        fun getInstance(context: Context): Database = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, Database::class.java, NAME)
                .addCallback(ReviewDatabaseCallback())
                .build()
                .also { instance = it }
        }
    }
}
