/*
 * Implements RunProgressDao on Room. The constructor builds one insertion adapter and five shared
 * statements. Each write acquires its statement, runs it inside a transaction through
 * CoroutinesRoom.execute and then releases it. Reads either run once for a Continuation or become
 * Flows that query again when the watched tables change.
 */
package app.data.dao;

import android.database.Cursor;

import app.db.entity.RunProgressEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RunProgressDaoImpl implements RunProgressDao {
	public final RoomDatabase database;

	public final EntityInsertionAdapter<RunProgressEntity> insertionAdapter;

	/**
	 * Sets runId to NULL and status to 0 on every row, and is run by resetRunIds.
	 */
	public final SharedSQLiteStatement clearRunIdsStatement;

	/**
	 * Sets status to 0 on every row, and is run by resetStatuses.
	 */
	public final SharedSQLiteStatement resetStatusStatement;

	/**
	 * Sets status to 0 only where runId equals its single bound argument, and is run by
	 * resetByRunId.
	 */
	public final SharedSQLiteStatement resetByRunIdStatement;

	/**
	 * Deletes every runprogressentity row, and is run by deleteAll.
	 */
	public final SharedSQLiteStatement markFinishedStatement;

	/**
	 * Sets status to 1 on every row, and is run by resetAll.
	 */
	public final SharedSQLiteStatement markRunningStatement;

	public RunProgressDaoImpl(final RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<RunProgressEntity>(database) {
			@Override
			public String createQuery() {
				return "INSERT OR REPLACE INTO `RunProgressEntity` (`id`,`runId`,`status`) VALUES (?,?,?)";
			}

			@Override
			public void bind(final SupportSQLiteStatement statement, final RunProgressEntity value) {
				statement.bindLong(1, value.getId());
				// A null runId is bound as SQL NULL, and the WHERE clause in observeAll then skips
				// that row.
				if (value.getRunId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindLong(2, value.getRunId());
				}
				statement.bindLong(3, value.getStatus());
			}
		};
		this.clearRunIdsStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "UPDATE runprogressentity SET runId = NULL, status = 0";
				return _query;
			}
		};
		this.resetStatusStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "UPDATE runprogressentity SET status = 0";
				return _query;
			}
		};
		this.resetByRunIdStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "UPDATE runprogressentity SET status = 0 WHERE runId = ?";
				return _query;
			}
		};
		this.markFinishedStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "DELETE FROM runprogressentity";
				return _query;
			}
		};
		this.markRunningStatement = new SharedSQLiteStatement(database) {
			@Override
			public String createQuery() {
				final String _query = "UPDATE runprogressentity SET status = 1";
				return _query;
			}
		};
	}

	@Override
	public Object insert(final RunProgressEntity runProgress, final Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				database.beginTransaction();
				try {
					insertionAdapter.insert(runProgress);
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
				}
			}
		}, cont);
	}

	@Override
	public Object resetRunIds(final Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				// acquire hands out the shared compiled statement. Releasing it in finally returns
				// it even if the update throws, so later calls can reuse it.
				final SupportSQLiteStatement sqliteStatement = clearRunIdsStatement.acquire();
				database.beginTransaction();
				try {
					// executeUpdateDelete returns the number of changed rows, which is ignored
					// here.
					sqliteStatement.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
					clearRunIdsStatement.release(sqliteStatement);
				}
			}
		}, cont);
	}

	@Override
	public Object resetAll(final Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				final SupportSQLiteStatement sqliteStatement = markRunningStatement.acquire();
				database.beginTransaction();
				try {
					sqliteStatement.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
					markRunningStatement.release(sqliteStatement);
				}
			}
		}, cont);
	}

	@Override
	public Object resetByRunId(final int runId, final Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				final SupportSQLiteStatement sqliteStatement = resetByRunIdStatement.acquire();
				// Bound before the transaction starts. For example, resetByRunId(7) sets status 0
				// on rows whose runId is 7, while rows with NULL runId never match.
				sqliteStatement.bindLong(1, runId);
				database.beginTransaction();
				try {
					sqliteStatement.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
					resetByRunIdStatement.release(sqliteStatement);
				}
			}
		}, cont);
	}

	/**
	 * Leaves the table empty, whereas resetRunIds keeps the rows and only clears their runId and
	 * status.
	 */
	@Override
	public Object deleteAll(final Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				final SupportSQLiteStatement sqliteStatement = markFinishedStatement.acquire();
				database.beginTransaction();
				try {
					sqliteStatement.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
					markFinishedStatement.release(sqliteStatement);
				}
			}
		}, cont);
	}

	@Override
	public Object resetStatuses(final Continuation<? super Unit> cont) {
		return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				final SupportSQLiteStatement sqliteStatement = resetStatusStatement.acquire();
				database.beginTransaction();
				try {
					sqliteStatement.executeUpdateDelete();
					database.setTransactionSuccessful();
					return Unit.INSTANCE;
				} finally {
					database.endTransaction();
					resetStatusStatement.release(sqliteStatement);
				}
			}
		}, cont);
	}

	@Override
	public Flow<RunProgressEntity> observeAll() {
		// Acquired once per Flow rather than once per emission, because call runs again on every
		// invalidation. It is released only in finalize.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM runprogressentity WHERE runId IS NOT NULL", 0);
		// The false flag keeps this read out of a transaction. Any write to runprogressentity
		// makes Room run call again and emit the new result.
		return CoroutinesRoom.createFlow(database, false, new String[]{"runprogressentity"}, new Callable<RunProgressEntity>() {
			@Override
			public RunProgressEntity call() {
				final Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
					final int runIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "runId");
					final int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
					// Only the first matching row becomes an entity, and an empty result emits
					// null.
					if (cursor.moveToFirst()) {
						final int id = cursor.getInt(idColumn);

						Integer runId = null;
						if (!cursor.isNull(runIdColumn)) {
							runId = cursor.getInt(runIdColumn);
						}

						final int status = cursor.getInt(statusColumn);
						return new RunProgressEntity(id, runId, status);
					} else {
						return null;
					}
				} finally {
					cursor.close();
				}
			}

			@Override
			public void finalize() {
				query.release();
			}
		});
	}

	@Override
	public Flow<Integer> observeActiveRunId() {
		// AND binds tighter than OR, so the filter is status = 1 OR (status = 3 AND finished = 0).
		// A status 1 row matches even when its run is finished, and a status 3 row matches only
		// while finished is 0. The inner join drops rows whose runId is NULL or has no RunEntity.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT runId FROM runprogressentity INNER JOIN RunEntity ON runprogressentity.runId == RunEntity.run_id WHERE status = 1 OR status = 3 AND RunEntity.finished = 0", 0);
		// Both joined tables are watched, so a change to RunEntity alone also triggers a new
		// emission.
		return CoroutinesRoom.createFlow(database, false, new String[]{"runprogressentity", "RunEntity"}, new Callable<Integer>() {
			@Override
			public Integer call() {
				final Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					Integer result = null;
					if (cursor.moveToFirst()) {
						if (!cursor.isNull(0)) {
							result = cursor.getInt(0);
						}
					}
					// Null when no row meets the filter.
					return result;
				} finally {
					cursor.close();
				}
			}

			@Override
			public void finalize() {
				query.release();
			}
		});
	}

	@Override
	public Object getActiveRunId(final Continuation<? super Integer> cont) {
		// Uses the same query as observeActiveRunId but reads it once, so the query is released in
		// finally after that single call instead of in finalize.
		final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT runId FROM runprogressentity INNER JOIN RunEntity ON runprogressentity.runId == RunEntity.run_id WHERE status = 1 OR status = 3 AND RunEntity.finished = 0", 0);
		return CoroutinesRoom.execute(database, false, new Callable<Integer>() {
			@Override
			public Integer call() {
				final Cursor cursor = DBUtil.query(database, query, false, null);
				try {
					Integer result = null;
					if (cursor.moveToFirst()) {
						if (!cursor.isNull(0)) {
							result = cursor.getInt(0);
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
