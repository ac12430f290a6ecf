/*
 * Implements RateDao on Room. Each method wraps its work in a Callable that CoroutinesRoom.execute
 * runs while the caller's Continuation waits for the result. The insert runs inside a database
 * transaction. Both reads look only at the first row and yield null when the table is empty or the
 * column is NULL.
 */
package app.data.dao;

import android.database.Cursor;

import app.db.entity.RateEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RateDaoImpl implements RateDao {
	public final RoomDatabase database;

	public final EntityInsertionAdapter<RateEntity> insertionAdapter;

	public RateDaoImpl(final RoomDatabase database) {
		this.database = database;
		// bind fills the three placeholders in column order. On a constraint conflict SQLite
		// replaces the existing row instead of failing.
		this.insertionAdapter = new EntityInsertionAdapter<RateEntity>(database) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `RateEntity` (`id`,`time`,`hasReview`) VALUES (?,?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement, final RateEntity value) {
				statement.bindLong(1, value.getId());
				statement.bindLong(2, value.getTime());
				// Stored as 1 or 0, and hasReview reads any nonzero integer back as true.
				statement.bindLong(3, value.getHasReview() ? 1L : 0L);
			}
		};
	}

	@Override
	public Object insert(final RateEntity entity, final Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				database.beginTransaction();
				try {
					insertionAdapter.insert(entity);
					// Marking success before endTransaction commits the row. If insert throws,
					// this step is skipped and endTransaction rolls the insert back.
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}, cont);
	}

	@Override
	public Object getLastTime(final Continuation<? super Long> cont) {
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT time from RateEntity", 0);
		return CoroutinesRoom.execute(database, false, new Callable<Long>() {
			@Override
			public Long call() {
				final Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					Long result = null;
					// The query has no ORDER BY, so SQLite decides which row comes first.
					if (cursor.moveToFirst()) {
						if (!cursor.isNull(0)) {
							result = cursor.getLong(0);
						}
					}
					return result;
				} finally {
					// Closing the cursor and releasing the pooled query in finally keeps both from
					// leaking when the read throws.
					cursor.close();
					query.release();
				}
			}
		}, cont);
	}

	@Override
	public Object hasReview(final Continuation<? super Boolean> cont) {
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT hasReview from RateEntity", 0);
		return CoroutinesRoom.execute(database, false, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				final Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					Boolean result = null;
					if (cursor.moveToFirst()) {
						final Integer _tmp;
						if (cursor.isNull(0)) {
							_tmp = null;
						} else {
							// For example, a stored 1 gives true, 0 gives false, and NULL leaves
							// the result null.
							_tmp = cursor.getInt(0);
						}
						if (_tmp != null) {
							result = _tmp != 0;
						}
					}
					return result;
				} finally {
					cursor.close();
					query.release();
				}
			}
		}, cont);
	}
}
