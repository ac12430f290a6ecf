package app.data.dao;

import android.database.Cursor;

import app.db.entity.RunProgressEntity;

import c0.x.c;
import c0.x.e_2;
import c0.x.j;
import c0.x.l;
import c0.x.o;
import c0.z.a.f.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for RunProgressEntity; each update statement is prepared once and reused.
 */
public final class RunProgressDaoImpl implements RunProgressDao {
	public final j database;

	public final e_2<RunProgressEntity> insertionAdapter;

	public final o clearRunIdsStatement;

	public final o resetStatusStatement;

	public final o resetByRunIdStatement;

	public final o markFinishedStatement;

	public final o markRunningStatement;

	public RunProgressDaoImpl(final j database) {
		this.database = database;
		this.insertionAdapter = new e_2<RunProgressEntity>(database) {
			@Override
			public String b() {
				// INSERT OR REPLACE overwrites any existing row with the same id.
				return "INSERT OR REPLACE INTO `RunProgressEntity` (`id`,`runId`,`status`) VALUES (?,?,?)";
			}

			@Override
			public void d(final f_2 statement, final RunProgressEntity value) {
				statement.a.bindLong(1, value.getId());
				// A null runId is bound as SQL NULL so the column can stay empty.
				if (value.getRunId() == null) {
					statement.a.bindNull(2);
				} else {
					statement.a.bindLong(2, value.getRunId());
				}
				statement.a.bindLong(3, value.getStatus());
			}
		};
		this.clearRunIdsStatement = new o(database) {
			@Override
			public String b() {
				// Clears the run link as well as the status, so observeAll no longer returns the
				// row.
				final String _query = "UPDATE runprogressentity SET runId = NULL, status = 0";
				return _query;
			}
		};
		this.resetStatusStatement = new o(database) {
			@Override
			public String b() {
				final String _query = "UPDATE runprogressentity SET status = 0";
				return _query;
			}
		};
		this.resetByRunIdStatement = new o(database) {
			@Override
			public String b() {
				// The single placeholder is bound to the runId argument before execution.
				final String _query = "UPDATE runprogressentity SET status = 0 WHERE runId = ?";
				return _query;
			}
		};
		this.markFinishedStatement = new o(database) {
			@Override
			public String b() {
				final String _query = "UPDATE runprogressentity SET status = 3";
				return _query;
			}
		};
		this.markRunningStatement = new o(database) {
			@Override
			public String b() {
				final String _query = "UPDATE runprogressentity SET status = 1";
				return _query;
			}
		};
	}

	@Override
	public Object insert(final RunProgressEntity runProgress, final Continuation<? super Unit> cont) {
		return c.b(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				// The end call in finally rolls back unless the insert reached the success mark.
				database.c();
				try {
					insertionAdapter.e(runProgress);
					database.m();
					return Unit.INSTANCE;
				} finally {
					database.h();
				}
			}
		}, cont);
	}

	@Override
	public Object resetRunIds(final Continuation<? super Unit> cont) {
		return c.b(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				// The statement is acquired before the transaction and released in finally so it
				// can be reused.
				final f_2 sqliteStatement = clearRunIdsStatement.a();
				database.c();
				try {
					sqliteStatement.b();
					database.m();
					return Unit.INSTANCE;
				} finally {
					database.h();
					// Release happens after the transaction ends so the shared statement is
					// returned even on failure.
					clearRunIdsStatement.c(sqliteStatement);
				}
			}
		}, cont);
	}

	@Override
	public Object resetAll(final Continuation<? super Unit> cont) {
		return c.b(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				final f_2 sqliteStatement = markRunningStatement.a();
				database.c();
				try {
					sqliteStatement.b();
					database.m();
					return Unit.INSTANCE;
				} finally {
					database.h();
					markRunningStatement.c(sqliteStatement);
				}
			}
		}, cont);
	}

	@Override
	public Object resetByRunId(final int runId, final Continuation<? super Unit> cont) {
		return c.b(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				final f_2 sqliteStatement = resetByRunIdStatement.a();
				// Binding happens before the transaction opens; the statement is reused, so each
				// call rebinds its own runId.
				sqliteStatement.a.bindLong(1, runId);
				database.c();
				try {
					sqliteStatement.b();
					database.m();
					return Unit.INSTANCE;
				} finally {
					database.h();
					// Releasing lets the next caller acquire the same prepared statement.
					resetByRunIdStatement.c(sqliteStatement);
				}
			}
		}, cont);
	}

	@Override
	public Object deleteAll(final Continuation<? super Unit> cont) {
		return c.b(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				final f_2 sqliteStatement = markFinishedStatement.a();
				database.c();
				try {
					sqliteStatement.b();
					database.m();
					return Unit.INSTANCE;
				} finally {
					database.h();
					markFinishedStatement.c(sqliteStatement);
				}
			}
		}, cont);
	}

	@Override
	public Object resetStatuses(final Continuation<? super Unit> cont) {
		return c.b(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				final f_2 sqliteStatement = resetStatusStatement.a();
				database.c();
				try {
					sqliteStatement.b();
					database.m();
					return Unit.INSTANCE;
				} finally {
					database.h();
					resetStatusStatement.c(sqliteStatement);
				}
			}
		}, cont);
	}

	@Override
	public a0.a.k2.d<RunProgressEntity> observeAll() {
		// Rows with a NULL runId are skipped.
		final l query = l.c("SELECT * FROM runprogressentity WHERE runId IS NOT NULL", 0);
		// The table name list tells the flow which table changes trigger a new query.
		return c.a(database, false, new String[]{"runprogressentity"}, new Callable<RunProgressEntity>() {
			@Override
			public RunProgressEntity call() {
				final Cursor cursor = c0.x.s.b.b(database, query, false, null);
				try {
					// Columns are looked up by name, so their order in the table does not matter.
					final int idColumn = c0.q.x0.a.i(cursor, "id");
					final int runIdColumn = c0.q.x0.a.i(cursor, "runId");
					final int statusColumn = c0.q.x0.a.i(cursor, "status");
					// Only the first row is mapped; an empty result emits null.
					if (cursor.moveToFirst()) {
						final int id = cursor.getInt(idColumn);

						Integer runId = null;
						// runId is checked for NULL separately because it is the only nullable
						// column.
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
				// The query is shared by every emission, so it is released only when the callable
				// is finalized, not after each run.
				query.r();
			}
		});
	}

	@Override
	public a0.a.k2.d<Integer> observeActiveRunId() {
		final l query = l.c("SELECT runId FROM runprogressentity INNER JOIN RunEntity ON runprogressentity.runId == RunEntity.run_id WHERE status = 1 OR status = 3 AND RunEntity.finished = 0", 0);
		// Both tables are watched because the result depends on the join.
		return c.a(database, false, new String[]{"runprogressentity", "RunEntity"}, new Callable<Integer>() {
			@Override
			public Integer call() {
				final Cursor cursor = c0.x.s.b.b(database, query, false, null);
				try {
					// Null when no row matches or the first runId is NULL.
					Integer result = null;
					if (cursor.moveToFirst()) {
						if (!cursor.isNull(0)) {
							result = cursor.getInt(0);
						}
					}
					return result;
				} finally {
					cursor.close();
				}
			}

			@Override
			public void finalize() {
				query.r();
			}
		});
	}

	@Override
	public Object getActiveRunId(final Continuation<? super Integer> cont) {
		final l query = l.c("SELECT runId FROM runprogressentity INNER JOIN RunEntity ON runprogressentity.runId == RunEntity.run_id WHERE status = 1 OR status = 3 AND RunEntity.finished = 0", 0);
		return c.b(database, false, new Callable<Integer>() {
			@Override
			public Integer call() {
				final Cursor cursor = c0.x.s.b.b(database, query, false, null);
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
					// This one-shot query is released right after its single use.
					query.r();
				}
			}
		}, cont);
	}
}
