package app.data.dao;

import android.database.Cursor;

import app.db.entity.RateEntity;

import c0.x.c;
import c0.x.e_2;
import c0.x.j;
import c0.x.l;
import c0.z.a.f.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style DAO for RateEntity; queries run through the database helper with a Continuation.
 */
public final class RateDaoImpl implements RateDao {
	public final j database;

	public final e_2<RateEntity> insertionAdapter;

	public RateDaoImpl(final j database) {
		this.database = database;
		this.insertionAdapter = new e_2<RateEntity>(database) {
			@Override
			public String b() {
				// INSERT OR REPLACE means a row with an existing id is overwritten instead of
				// failing.
				return "INSERT OR REPLACE INTO `RateEntity` (`id`,`time`,`hasReview`) VALUES (?,?,?)";
			}

			@Override
			public void d(final f_2 statement, final RateEntity value) {
				statement.a.bindLong(1, value.getId());
				statement.a.bindLong(2, value.getTime());
				// The boolean is stored as 1 or 0 because SQLite has no boolean type.
				statement.a.bindLong(3, value.getHasReview() ? 1L : 0L);
			}
		};
	}

	@Override
	public Object insert(final RateEntity entity, final Continuation<? super Unit> cont) {
		// The true flag runs the write inside a transaction context.
		return c.b(database, true, new Callable<Unit>() {
			@Override
			public Unit call() {
				// Begin, mark successful, then end: the end call in finally rolls back if the
				// insert threw before success was marked.
				database.c();
				try {
					insertionAdapter.e(entity);
					database.m();
					return Unit.INSTANCE;
				} finally {
					database.h();
				}
			}
		}, cont);
	}

	@Override
	public Object getLastTime(final Continuation<? super Long> cont) {
		// No WHERE or ORDER BY, so with several rows the value comes from whichever row SQLite
		// returns first.
		final l query = l.c("SELECT time from RateEntity", 0);
		return c.b(database, false, new Callable<Long>() {
			@Override
			public Long call() {
				final Cursor cursor = c0.x.s.b.b(database, query, false, null);
				try {
					// Stays null when the table is empty or the first time is NULL.
					Long result = null;
					if (cursor.moveToFirst()) {
						if (!cursor.isNull(0)) {
							result = cursor.getLong(0);
						}
					}
					return result;
				} finally {
					cursor.close();
					// The query is released only after the cursor is closed.
					query.r();
				}
			}
		}, cont);
	}

	@Override
	public Object hasReview(final Continuation<? super Boolean> cont) {
		final l query = l.c("SELECT hasReview from RateEntity", 0);
		return c.b(database, false, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				final Cursor cursor = c0.x.s.b.b(database, query, false, null);
				try {
					// Null means no row or a NULL column; otherwise any nonzero integer reads as
					// true, for example 2 gives true.
					Boolean result = null;
					if (cursor.moveToFirst()) {
						final Integer _tmp;
						if (cursor.isNull(0)) {
							_tmp = null;
						} else {
							_tmp = cursor.getInt(0);
						}
						if (_tmp != null) {
							result = _tmp != 0;
						}
					}
					return result;
				} finally {
					cursor.close();
					query.r();
				}
			}
		}, cont);
	}
}
