/*
 * Subclasses RoomDatabase.Callback without overriding any hook, so the inherited empty callbacks
 * apply.
 */
package app.review.db;

import androidx.room.RoomDatabase;

public final class ReviewDatabaseCallback extends RoomDatabase.Callback {}
