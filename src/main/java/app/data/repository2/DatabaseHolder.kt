/*
 * Holds a single RoomDatabase instance, marked as a singleton for injection.
 */
package app.data.repository2

import androidx.room.RoomDatabase
import javax.inject.Singleton

@Singleton
class DatabaseHolder(
    val database: RoomDatabase
)
