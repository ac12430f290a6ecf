package analytics.db

import androidx.room.RoomDatabase
import app.sba.store.BaseEventStore

/**
 * The clickstream analytics database: the events waiting to be sent (sba_data) and the common
 * (sba_meta) and profile (sba_profile) parameters they were recorded under. No annotation processor
 * runs, so Room.databaseBuilder finds the hand-written ClickstreamDatabase_Impl of this package by
 * its name.
 */
abstract class ClickstreamDatabase : RoomDatabase() {

    /** The Room store of the three tables (EventStoreImpl), which StatsRepositoryImpl works on. */
    abstract fun eventStore(): BaseEventStore
}
