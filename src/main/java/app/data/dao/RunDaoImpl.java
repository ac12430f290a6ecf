/*
 * Stores and reads runs and their photos through Room on Android, for the abstract RunDao it
 * extends. Writes bind a shared prepared statement, an insertion adapter or a freshly compiled
 * statement, each in its own transaction, and run as suspend calls through CoroutinesRoom.execute.
 * Reads hand back a value through a continuation, block the calling thread, or emit through a Flow
 * that reruns when runentity or RunPhotoEntity change. Every reader of whole runs walks its cursor
 * twice: first to collect run_id keys, then, after loadPhotos has filled a photo list for each
 * key, to build one RunRelationEntity per row. The word-named members delegate to the short-named
 * ones or to three private helpers, and several of them use a runprogressentity table that no
 * other method touches.
 */
package app.data.dao;

import android.database.Cursor;

import app.db.entity.RunEntity;
import app.db.entity.RunPhotoEntity;
import app.db.entity.RunRelationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

/**
 * One instance serves every caller of the database. The adapters and shared statements built in
 * the constructor are reused across calls; the shared ones are checked out with acquire() and
 * handed back with release(), so concurrent coroutines never bind into the same statement object
 * at once.
 */
public final class RunDaoImpl extends RunDao {
    /**
     * Every statement compiles against this database, and each write begins and ends its
     * transaction on it directly.
     */
    public final RoomDatabase db;

    /**
     * Writes a whole RunEntity with INSERT OR REPLACE; t(), and through it insertRun, is the only
     * user.
     */
    public final EntityInsertionAdapter<RunEntity> __insertionAdapterOfRunEntity;

    /**
     * Writes RunPhotoEntity rows with INSERT OR REPLACE; v() passes a list and z() a single photo.
     */
    public final EntityInsertionAdapter<RunPhotoEntity> __insertionAdapterOfRunPhotoEntity;

    /**
     * Overwrites the statistics, finished, net_id and checkpoints of one run; only B() binds and
     * runs it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateRunStats;

    /**
     * Changes net_id alone for one run; used by A().
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateNetId;

    /**
     * Sweeps finished runs that are invalid or have zero distance; used by a().
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteInvalidRuns;

    /**
     * Deletes one photo matched by run id and photo id; used by b().
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteRunPhoto;

    /**
     * Deletes one photo matched by net id and photo id; used by c().
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteRunPhotoByNetId;

    /**
     * Deletes a run row by run_id; used by e().
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteRun;

    /**
     * Clears valid on one run without deleting it; used by y().
     */
    public final SharedSQLiteStatement __preparedStmtOfInvalidateRun;

    /**
     * Deletes every photo of one run; used by d().
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteRunPhotos;

    /**
     * Only creates the adapter and statement objects. Room compiles each one's SQL on its first
     * acquire, not here, so an error in a query string surfaces on the first call that uses it.
     */
    public RunDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfRunEntity = new EntityInsertionAdapter<RunEntity>(__db) {
            @Override
            public String createQuery() {
                // Eleven placeholders, filled by bind() in this exact order. Adding a column means
                // changing this list, the bind indexes, and every RunEntity constructor call in
                // the readers together. With OR REPLACE, a row that clashes with an existing row
                // on a unique or primary key replaces it instead of failing.
                return "INSERT OR REPLACE INTO `RunEntity` (`run_id`,`challenge_id`,`average_speed`,`calories`,`checkpoints`,`distance`,`duration`,`start_time`,`finished`,`net_id`,`valid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RunEntity entity) {
                // Boxed fields are checked for null first because bindLong takes a primitive;
                // unboxing a null Integer would throw NullPointerException instead of storing
                // NULL.
                if (entity.getRunId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getRunId());
                }
                if (entity.getChallengeId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getChallengeId());
                }
                // Non-nullable numeric fields bind directly with no null check; bindDouble and
                // bindLong are chosen to match how the readers later fetch them with getDouble,
                // getFloat and getLong.
                statement.bindDouble(3, entity.getAverageSpeed());
                statement.bindDouble(4, entity.getCalories());
                if (entity.getCheckpoints() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getCheckpoints());
                }
                statement.bindDouble(6, entity.getDistance());
                statement.bindLong(7, entity.getDuration());
                statement.bindLong(8, entity.getStartTime());
                final int _tmp;
                // Booleans are stored as 1 or 0. Readers turn any non-zero value back into true,
                // so the two ends stay consistent as long as only 0 and 1 are written.
                _tmp = entity.getFinished() ? 1 : 0;
                statement.bindLong(9, _tmp);
                if (entity.getNetId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, entity.getNetId());
                }
                final int _tmp_1;
                _tmp_1 = entity.getValid() ? 1 : 0;
                statement.bindLong(11, _tmp_1);
            }
        };
        this.__insertionAdapterOfRunPhotoEntity = new EntityInsertionAdapter<RunPhotoEntity>(__db) {
            @Override
            public String createQuery() {
                // Four placeholders in the order bind() fills them: id, run_id, uri, net_id.
                return "INSERT OR REPLACE INTO `RunPhotoEntity` (`id`,`run_id`,`uri`,`net_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final RunPhotoEntity entity) {
                // A null id binds NULL, leaving SQLite to supply the key if the schema allows it;
                // a given id replaces any photo row it clashes with.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId());
                }
                // run_id is a primitive, so every photo row is written with a run id; only id, uri
                // and net_id may be NULL.
                statement.bindLong(2, entity.getRunId());
                if (entity.getUri() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUri());
                }
                if (entity.getNetId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getNetId());
                }
            }
        };
        // The object is created and immediately discarded, so nothing in this class reads or
        // shares it.
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateRunStats = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter order: 1 average_speed, 2 calories, 3 distance, 4 duration, 5
                // finished, 6 net_id, 7 checkpoints, 8 run_id. start_time, challenge_id and valid
                // are not touched by this update.
                final String _query = "UPDATE RunEntity SET average_speed = ?, calories = ?, distance = ?, duration = ?, finished = ?, net_id = ?, checkpoints = ? WHERE run_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNetId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A() must bind net_id at 1 and run_id at 2; swapping them would write the run id
                // into net_id of whichever row has the net id as its run_id.
                final String _query = "UPDATE runentity SET net_id = ? WHERE run_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteInvalidRuns = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A row is removed only when finished = 1 and either distance is 0 or valid is 0.
                // Example: finished 1, distance 0, valid 1 is deleted; finished 0, valid 0 is kept
                // until it is also marked finished.
                final String _query = "DELETE FROM RunEntity WHERE (distance == 0 OR valid == 0) AND finished = 1";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRunPhoto = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold, so a photo id that belongs to another run is left
                // alone.
                final String _query = "DELETE FROM runphotoentity WHERE run_id = ? AND id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRunPhotoByNetId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on net_id and id together; a photo whose net_id is NULL can't match,
                // since NULL = ? is never true.
                final String _query = "DELETE FROM runphotoentity WHERE net_id = ? AND id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRun = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This statement touches only runentity; d() removes the photo rows of a run id
                // separately.
                final String _query = "DELETE FROM runentity WHERE run_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfInvalidateRun = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The row stays in place with valid 0. Every reader that filters on valid = 1
                // skips it from then on, and a() deletes it once finished is also 1.
                final String _query = "UPDATE runentity SET valid = 0 WHERE run_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRunPhotos = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes all photos of the run in one statement; a run with no photos makes it a
                // no-op.
                final String _query = "DELETE FROM runphotoentity WHERE run_id = ?";
                return _query;
            }
        };
    }

    /**
     * Suspend insert of one run. The result is the rowid SQLite reports for the stored row, which
     * insertRun passes on to its caller unchanged.
     */
    @Override
    public Object t(RunEntity run, Continuation<? super Long> continuation) {
        // The second argument is true for every write in this class and false for every read, so
        // writes go through Room's transaction dispatcher.
        return CoroutinesRoom.execute(db, true, new Callable<Long>() {
            @Override
            public Long call() {
                db.beginTransaction();
                try {
                    final long _result = __insertionAdapterOfRunEntity.insertAndReturnId(run);
                    // Reached only when the insert did not throw. endTransaction in finally then
                    // commits, or rolls back when an exception skipped this call.
                    db.setTransactionSuccessful();
                    return _result;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts the whole list in one transaction, so a failure on any photo rolls back those
     * already written by this call; an empty list commits without writing anything.
     */
    @Override
    public Object v(List<RunPhotoEntity> photos, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.beginTransaction();
                try {
                    __insertionAdapterOfRunPhotoEntity.insert(photos);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Single-photo form of v(), with the same replace-on-clash behavior from the adapter.
     */
    @Override
    public Object z(RunPhotoEntity photo, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.beginTransaction();
                try {
                    __insertionAdapterOfRunPhotoEntity.insert(photo);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Marks one run invalid through the shared statement; it does not touch finished, so an
     * unfinished run stays until it is finished and then a() can sweep it.
     */
    @Override
    public Object y(final int runId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // acquire() comes before binding and the transaction, and release() runs in
                // finally after endTransaction. The statement stays checked out until the update
                // is done and is returned even when the update throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateRun.acquire();
                _stmt.bindLong(1, runId);
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfInvalidateRun.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Takes no arguments because its criteria live entirely in the SQL; it removes runs marked by
     * y() or markRunDeleted once they also count as finished.
     */
    @Override
    public Object a(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Nothing to bind, since the sweep statement has no placeholders.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInvalidRuns.acquire();
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfDeleteInvalidRuns.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Writes every statistic in one update. finished is an int bound as given, and readers treat
     * any non-zero as true. A null netId or checkpoints clears that column instead of leaving it
     * unchanged.
     */
    @Override
    public Object B(final int runId, final double averageSpeed, final float calories,
            final double distance, final long duration, final int finished, final Integer netId,
            final String checkpoints, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRunStats.acquire();
                _stmt.bindDouble(1, averageSpeed);
                _stmt.bindDouble(2, calories);
                _stmt.bindDouble(3, distance);
                _stmt.bindLong(4, duration);
                _stmt.bindLong(5, finished);
                // netId is boxed, so null is bound as NULL explicitly; unboxing it for bindLong
                // would throw.
                if (netId == null) {
                    _stmt.bindNull(6);
                } else {
                    _stmt.bindLong(6, netId);
                }
                if (checkpoints == null) {
                    _stmt.bindNull(7);
                } else {
                    _stmt.bindString(7, checkpoints);
                }
                // run_id binds last because the WHERE clause follows the seven SET placeholders.
                _stmt.bindLong(8, runId);
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfUpdateRunStats.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Sets net_id on one run; an unknown runId updates no row and still commits.
     */
    @Override
    public Object A(final int runId, final int netId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNetId.acquire();
                // netId goes to placeholder 1 and runId to 2, matching SET before WHERE in the
                // shared statement.
                _stmt.bindLong(1, netId);
                _stmt.bindLong(2, runId);
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfUpdateNetId.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes at most the photos that match both runId and photoId; nothing happens if either is
     * wrong.
     */
    @Override
    public Object b(final int runId, final int photoId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRunPhoto.acquire();
                _stmt.bindLong(1, runId);
                _stmt.bindLong(2, photoId);
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfDeleteRunPhoto.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Same as b(), but the first key is the photo's net_id instead of its run_id.
     */
    @Override
    public Object c(final int netId, final int photoId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRunPhotoByNetId.acquire();
                _stmt.bindLong(1, netId);
                _stmt.bindLong(2, photoId);
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfDeleteRunPhotoByNetId.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * runId is boxed; null binds NULL, and because run_id = NULL is never true in SQL, a null id
     * deletes nothing.
     */
    @Override
    public Object e(final Integer runId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRun.acquire();
                if (runId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindLong(1, runId);
                }
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfDeleteRun.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Clears every photo of the run; pairing it with e() removes a run together with its photos.
     */
    @Override
    public Object d(final int runId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRunPhotos.acquire();
                _stmt.bindLong(1, runId);
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    __preparedStmtOfDeleteRunPhotos.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Blocking read of runs with no net_id that are finished and valid, have a challenge_id, and
     * have average_speed, calories, distance and duration all above 0. Each run comes with its
     * photos.
     */
    @Override
    public List<RunRelationEntity> h() {
        // A row with any of the four statistics at 0 or below is left out, even when it is
        // finished and valid.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 "
                + " AND  valid = 1 AND challenge_id IS NOT NULL";
        // No placeholders, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room's check that this blocking read is not made inside a coroutine transaction; the
        // other blocking readers call it before querying too.
        db.assertNotSuspendingTransaction();
        // The third argument is true in every reader that rewinds its cursor for a second pass,
        // and false in the single-pass readers.
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            // Indexes are looked up by name, so the reads below don't depend on the column order
            // SELECT * returns; a missing column throws IllegalArgumentException.
            final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
            final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            // Keyed by run_id as long. 10 is only the starting capacity; the array grows as keys
            // are added.
            final LongSparseArray<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
            // First pass: each distinct non-null run_id gets one empty list, so loadPhotos knows
            // which ids to fetch. Rows with the same run id share that list.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.get(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.put(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            // Rewinds to before the first row so the second pass's moveToNext starts at row 0
            // again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. The second pass takes the same ArrayList objects back out
            // of the array, so the photos reach each RunRelationEntity without copying.
            loadPhotos(_collectionRunPhotos);
            // getCount() only sizes the list; one entry is added per cursor row.
            final List<RunRelationEntity> _result = new ArrayList<RunRelationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RunEntity _tmpRun;
                // The RunEntity is null only when every column of the row is NULL. One non-null
                // column is enough to build it, with nullable ids kept as null and primitive
                // columns read directly.
                if (!(_cursor.isNull(_cursorIndexOfRunId) && _cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfCheckpoints) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfNetId) && _cursor.isNull(_cursorIndexOfValid))) {
                    final Integer _tmpRunId;
                    // run_id is read with getInt here but with getLong for the photo key; both
                    // give the same number for values in int range.
                    if (_cursor.isNull(_cursorIndexOfRunId)) {
                        _tmpRunId = null;
                    } else {
                        _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                    }
                    final Integer _tmpChallengeId;
                    if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                        _tmpChallengeId = null;
                    } else {
                        _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
                    }
                    final double _tmpAverageSpeed;
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                    final float _tmpCalories;
                    _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                    final String _tmpCheckpoints;
                    _tmpCheckpoints = _cursor.getString(_cursorIndexOfCheckpoints);
                    final double _tmpDistance;
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpStartTime;
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                    final boolean _tmpFinished;
                    final Integer _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfFinished);
                    // Any non-zero value becomes true, such as 1 or 2; only 0 is false. The same
                    // holds for valid below.
                    _tmpFinished = _tmp != 0;
                    final Integer _tmpNetId;
                    if (_cursor.isNull(_cursorIndexOfNetId)) {
                        _tmpNetId = null;
                    } else {
                        _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                    }
                    final boolean _tmpValid;
                    final Integer _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
                    _tmpValid = _tmp_1 != 0;
                    _tmpRun = new RunEntity(_tmpRunId,_tmpChallengeId,_tmpAverageSpeed,_tmpCalories,_tmpCheckpoints,_tmpDistance,_tmpDuration,_tmpStartTime,_tmpFinished,_tmpNetId,_tmpValid);
                } else {
                    _tmpRun = null;
                }
                // A row without run_id, or whose id has no entry, gets a fresh empty list. The
                // photo list of each RunRelationEntity is therefore never null.
                ArrayList<RunPhotoEntity> _tmpRunPhotosCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRunId);
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.get(_tmpKey_1);
                }
                if (_tmpRunPhotosCollection_1 == null) {
                    _tmpRunPhotosCollection_1 = new ArrayList<RunPhotoEntity>();
                }
                final RunRelationEntity _item;
                _item = new RunRelationEntity(_tmpRun,_tmpRunPhotosCollection_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are both freed in finally, so an exception while
            // mapping doesn't leak either one.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as h() except that it keeps only runs whose challenge_id IS NULL. Together, h() and j()
     * cover every finished, valid, positive-stat row with no net_id.
     */
    @Override
    public List<RunRelationEntity> j() {
        // The doubled spaces in "AND  valid" and "IS  NULL" make no difference to SQLite.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 "
                + " AND  valid = 1 AND challenge_id IS  NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
            final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            // As in h(), the map holds only the run ids this query matched, so loadPhotos fetches
            // photos for those runs alone.
            final LongSparseArray<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.get(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.put(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            // Without the rewind, the cursor would sit after the last row and the second loop
            // would add nothing.
            _cursor.moveToPosition(-1);
            loadPhotos(_collectionRunPhotos);
            final List<RunRelationEntity> _result = new ArrayList<RunRelationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RunEntity _tmpRun;
                // Same all-NULL test as in h(). Since challenge_id IS NULL holds for every row
                // here, the entity is built from the other columns.
                if (!(_cursor.isNull(_cursorIndexOfRunId) && _cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfCheckpoints) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfNetId) && _cursor.isNull(_cursorIndexOfValid))) {
                    final Integer _tmpRunId;
                    if (_cursor.isNull(_cursorIndexOfRunId)) {
                        _tmpRunId = null;
                    } else {
                        _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                    }
                    final Integer _tmpChallengeId;
                    if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                        _tmpChallengeId = null;
                    } else {
                        _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
                    }
                    final double _tmpAverageSpeed;
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                    final float _tmpCalories;
                    _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                    final String _tmpCheckpoints;
                    _tmpCheckpoints = _cursor.getString(_cursorIndexOfCheckpoints);
                    final double _tmpDistance;
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpStartTime;
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                    final boolean _tmpFinished;
                    final Integer _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfFinished);
                    _tmpFinished = _tmp != 0;
                    final Integer _tmpNetId;
                    if (_cursor.isNull(_cursorIndexOfNetId)) {
                        _tmpNetId = null;
                    } else {
                        _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                    }
                    final boolean _tmpValid;
                    final Integer _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
                    _tmpValid = _tmp_1 != 0;
                    _tmpRun = new RunEntity(_tmpRunId,_tmpChallengeId,_tmpAverageSpeed,_tmpCalories,_tmpCheckpoints,_tmpDistance,_tmpDuration,_tmpStartTime,_tmpFinished,_tmpNetId,_tmpValid);
                } else {
                    _tmpRun = null;
                }
                // The id is fetched from the cursor again rather than kept from the first pass,
                // because the first pass stored only map keys, not row positions.
                ArrayList<RunPhotoEntity> _tmpRunPhotosCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRunId);
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.get(_tmpKey_1);
                }
                if (_tmpRunPhotosCollection_1 == null) {
                    _tmpRunPhotosCollection_1 = new ArrayList<RunPhotoEntity>();
                }
                final RunRelationEntity _item;
                _item = new RunRelationEntity(_tmpRun,_tmpRunPhotosCollection_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like h(), with the extra strict bound start_time < operationTime. Example: with
     * operationTime 5000, a run starting at 5000 is excluded and one at 4999 is kept.
     */
    @Override
    public List<RunRelationEntity> i(final long operationTime) {
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 AND start_time < ? "
                + " AND  valid = 1 AND challenge_id IS NOT NULL";
        // One placeholder; operationTime fills index 1, the only ? in the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, operationTime);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
            final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            // The mapping from here on is the same two-pass walk as in h(); only the WHERE clause
            // and the bound argument differ.
            final LongSparseArray<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.get(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.put(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            _cursor.moveToPosition(-1);
            loadPhotos(_collectionRunPhotos);
            final List<RunRelationEntity> _result = new ArrayList<RunRelationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RunEntity _tmpRun;
                if (!(_cursor.isNull(_cursorIndexOfRunId) && _cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfCheckpoints) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfNetId) && _cursor.isNull(_cursorIndexOfValid))) {
                    final Integer _tmpRunId;
                    if (_cursor.isNull(_cursorIndexOfRunId)) {
                        _tmpRunId = null;
                    } else {
                        _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                    }
                    final Integer _tmpChallengeId;
                    if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                        _tmpChallengeId = null;
                    } else {
                        _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
                    }
                    final double _tmpAverageSpeed;
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                    final float _tmpCalories;
                    _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                    final String _tmpCheckpoints;
                    _tmpCheckpoints = _cursor.getString(_cursorIndexOfCheckpoints);
                    final double _tmpDistance;
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpStartTime;
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                    final boolean _tmpFinished;
                    final Integer _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfFinished);
                    _tmpFinished = _tmp != 0;
                    final Integer _tmpNetId;
                    if (_cursor.isNull(_cursorIndexOfNetId)) {
                        _tmpNetId = null;
                    } else {
                        _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                    }
                    final boolean _tmpValid;
                    final Integer _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
                    _tmpValid = _tmp_1 != 0;
                    _tmpRun = new RunEntity(_tmpRunId,_tmpChallengeId,_tmpAverageSpeed,_tmpCalories,_tmpCheckpoints,_tmpDistance,_tmpDuration,_tmpStartTime,_tmpFinished,_tmpNetId,_tmpValid);
                } else {
                    _tmpRun = null;
                }
                ArrayList<RunPhotoEntity> _tmpRunPhotosCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRunId);
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.get(_tmpKey_1);
                }
                if (_tmpRunPhotosCollection_1 == null) {
                    _tmpRunPhotosCollection_1 = new ArrayList<RunPhotoEntity>();
                }
                final RunRelationEntity _item;
                _item = new RunRelationEntity(_tmpRun,_tmpRunPhotosCollection_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like j(), limited to runs whose start_time is strictly below operationTime; h(), j(), i()
     * and k() differ only in the challenge_id test and this optional bound.
     */
    @Override
    public List<RunRelationEntity> k(final long operationTime) {
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 AND start_time < ? "
                + " AND  valid = 1 AND challenge_id IS  NULL";
        // One placeholder, bound to operationTime before the assertion and query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, operationTime);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
            final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            final LongSparseArray<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.get(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.put(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            _cursor.moveToPosition(-1);
            loadPhotos(_collectionRunPhotos);
            final List<RunRelationEntity> _result = new ArrayList<RunRelationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RunEntity _tmpRun;
                if (!(_cursor.isNull(_cursorIndexOfRunId) && _cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfCheckpoints) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfNetId) && _cursor.isNull(_cursorIndexOfValid))) {
                    final Integer _tmpRunId;
                    if (_cursor.isNull(_cursorIndexOfRunId)) {
                        _tmpRunId = null;
                    } else {
                        _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                    }
                    final Integer _tmpChallengeId;
                    if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                        _tmpChallengeId = null;
                    } else {
                        _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
                    }
                    final double _tmpAverageSpeed;
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                    final float _tmpCalories;
                    _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                    final String _tmpCheckpoints;
                    _tmpCheckpoints = _cursor.getString(_cursorIndexOfCheckpoints);
                    final double _tmpDistance;
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpStartTime;
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                    final boolean _tmpFinished;
                    final Integer _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfFinished);
                    _tmpFinished = _tmp != 0;
                    final Integer _tmpNetId;
                    if (_cursor.isNull(_cursorIndexOfNetId)) {
                        _tmpNetId = null;
                    } else {
                        _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                    }
                    final boolean _tmpValid;
                    final Integer _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
                    _tmpValid = _tmp_1 != 0;
                    _tmpRun = new RunEntity(_tmpRunId,_tmpChallengeId,_tmpAverageSpeed,_tmpCalories,_tmpCheckpoints,_tmpDistance,_tmpDuration,_tmpStartTime,_tmpFinished,_tmpNetId,_tmpValid);
                } else {
                    _tmpRun = null;
                }
                ArrayList<RunPhotoEntity> _tmpRunPhotosCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRunId);
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.get(_tmpKey_1);
                }
                if (_tmpRunPhotosCollection_1 == null) {
                    _tmpRunPhotosCollection_1 = new ArrayList<RunPhotoEntity>();
                }
                final RunRelationEntity _item;
                _item = new RunRelationEntity(_tmpRun,_tmpRunPhotosCollection_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Drops the challenge_id filter, so it returns the rows of h() and j() combined, each with its
     * photos.
     */
    @Override
    public List<RunRelationEntity> q() {
        // No placeholders; the trailing space in the string has no effect.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 AND valid = 1 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
            final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            final LongSparseArray<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.get(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.put(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            _cursor.moveToPosition(-1);
            loadPhotos(_collectionRunPhotos);
            final List<RunRelationEntity> _result = new ArrayList<RunRelationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RunEntity _tmpRun;
                if (!(_cursor.isNull(_cursorIndexOfRunId) && _cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfCheckpoints) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfNetId) && _cursor.isNull(_cursorIndexOfValid))) {
                    final Integer _tmpRunId;
                    if (_cursor.isNull(_cursorIndexOfRunId)) {
                        _tmpRunId = null;
                    } else {
                        _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                    }
                    final Integer _tmpChallengeId;
                    if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                        _tmpChallengeId = null;
                    } else {
                        _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
                    }
                    final double _tmpAverageSpeed;
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                    final float _tmpCalories;
                    _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                    final String _tmpCheckpoints;
                    _tmpCheckpoints = _cursor.getString(_cursorIndexOfCheckpoints);
                    final double _tmpDistance;
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpStartTime;
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                    final boolean _tmpFinished;
                    final Integer _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfFinished);
                    _tmpFinished = _tmp != 0;
                    final Integer _tmpNetId;
                    if (_cursor.isNull(_cursorIndexOfNetId)) {
                        _tmpNetId = null;
                    } else {
                        _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                    }
                    final boolean _tmpValid;
                    final Integer _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
                    _tmpValid = _tmp_1 != 0;
                    _tmpRun = new RunEntity(_tmpRunId,_tmpChallengeId,_tmpAverageSpeed,_tmpCalories,_tmpCheckpoints,_tmpDistance,_tmpDuration,_tmpStartTime,_tmpFinished,_tmpNetId,_tmpValid);
                } else {
                    _tmpRun = null;
                }
                ArrayList<RunPhotoEntity> _tmpRunPhotosCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRunId);
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.get(_tmpKey_1);
                }
                if (_tmpRunPhotosCollection_1 == null) {
                    _tmpRunPhotosCollection_1 = new ArrayList<RunPhotoEntity>();
                }
                final RunRelationEntity _item;
                _item = new RunRelationEntity(_tmpRun,_tmpRunPhotosCollection_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Unlike the readers above, it checks no statistics: it returns finished, valid runs with no
     * net_id that started strictly before operationTime, including ones with zero distance or
     * duration.
     */
    @Override
    public List<RunRelationEntity> r(final long operationTime) {
        // With no challenge_id test, both kinds of run are returned here.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND start_time < ? "
                + " AND  valid = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, operationTime);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
            final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            final LongSparseArray<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.get(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.put(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            _cursor.moveToPosition(-1);
            loadPhotos(_collectionRunPhotos);
            final List<RunRelationEntity> _result = new ArrayList<RunRelationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RunEntity _tmpRun;
                if (!(_cursor.isNull(_cursorIndexOfRunId) && _cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfCheckpoints) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfNetId) && _cursor.isNull(_cursorIndexOfValid))) {
                    final Integer _tmpRunId;
                    if (_cursor.isNull(_cursorIndexOfRunId)) {
                        _tmpRunId = null;
                    } else {
                        _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                    }
                    final Integer _tmpChallengeId;
                    if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                        _tmpChallengeId = null;
                    } else {
                        _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
                    }
                    final double _tmpAverageSpeed;
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                    final float _tmpCalories;
                    _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                    final String _tmpCheckpoints;
                    _tmpCheckpoints = _cursor.getString(_cursorIndexOfCheckpoints);
                    final double _tmpDistance;
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpStartTime;
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                    final boolean _tmpFinished;
                    final Integer _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfFinished);
                    _tmpFinished = _tmp != 0;
                    final Integer _tmpNetId;
                    if (_cursor.isNull(_cursorIndexOfNetId)) {
                        _tmpNetId = null;
                    } else {
                        _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                    }
                    final boolean _tmpValid;
                    final Integer _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
                    _tmpValid = _tmp_1 != 0;
                    _tmpRun = new RunEntity(_tmpRunId,_tmpChallengeId,_tmpAverageSpeed,_tmpCalories,_tmpCheckpoints,_tmpDistance,_tmpDuration,_tmpStartTime,_tmpFinished,_tmpNetId,_tmpValid);
                } else {
                    _tmpRun = null;
                }
                ArrayList<RunPhotoEntity> _tmpRunPhotosCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRunId);
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.get(_tmpKey_1);
                }
                if (_tmpRunPhotosCollection_1 == null) {
                    _tmpRunPhotosCollection_1 = new ArrayList<RunPhotoEntity>();
                }
                final RunRelationEntity _item;
                _item = new RunRelationEntity(_tmpRun,_tmpRunPhotosCollection_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * BETWEEN is inclusive at both ends: with start 1000 and end 2000, runs starting at 1000 or at
     * 2000 are returned. If start is greater than end, no row matches.
     */
    @Override
    public List<RunRelationEntity> s(final long start, final long end) {
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND start_time BETWEEN ? AND ? "
                + " AND  valid = 1";
        // Two placeholders: start is bound at 1 and end at 2, the order in which BETWEEN expects
        // the lower and upper bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
            final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            final LongSparseArray<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.get(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.put(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            _cursor.moveToPosition(-1);
            loadPhotos(_collectionRunPhotos);
            final List<RunRelationEntity> _result = new ArrayList<RunRelationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RunEntity _tmpRun;
                if (!(_cursor.isNull(_cursorIndexOfRunId) && _cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfCheckpoints) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfNetId) && _cursor.isNull(_cursorIndexOfValid))) {
                    final Integer _tmpRunId;
                    if (_cursor.isNull(_cursorIndexOfRunId)) {
                        _tmpRunId = null;
                    } else {
                        _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                    }
                    final Integer _tmpChallengeId;
                    if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                        _tmpChallengeId = null;
                    } else {
                        _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
                    }
                    final double _tmpAverageSpeed;
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                    final float _tmpCalories;
                    _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                    final String _tmpCheckpoints;
                    _tmpCheckpoints = _cursor.getString(_cursorIndexOfCheckpoints);
                    final double _tmpDistance;
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpStartTime;
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                    final boolean _tmpFinished;
                    final Integer _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfFinished);
                    _tmpFinished = _tmp != 0;
                    final Integer _tmpNetId;
                    if (_cursor.isNull(_cursorIndexOfNetId)) {
                        _tmpNetId = null;
                    } else {
                        _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                    }
                    final boolean _tmpValid;
                    final Integer _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
                    _tmpValid = _tmp_1 != 0;
                    _tmpRun = new RunEntity(_tmpRunId,_tmpChallengeId,_tmpAverageSpeed,_tmpCalories,_tmpCheckpoints,_tmpDistance,_tmpDuration,_tmpStartTime,_tmpFinished,_tmpNetId,_tmpValid);
                } else {
                    _tmpRun = null;
                }
                ArrayList<RunPhotoEntity> _tmpRunPhotosCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRunId);
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.get(_tmpKey_1);
                }
                if (_tmpRunPhotosCollection_1 == null) {
                    _tmpRunPhotosCollection_1 = new ArrayList<RunPhotoEntity>();
                }
                final RunRelationEntity _item;
                _item = new RunRelationEntity(_tmpRun,_tmpRunPhotosCollection_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the run with the given id and emits again whenever Room sees a write to RunPhotoEntity
     * or runentity. When no row has that id, the emitted value is null.
     */
    @Override
    public Flow<RunRelationEntity> l(final int runId) {
        final String _sql = "SELECT * FROM runentity WHERE run_id = ?";
        // The query is acquired and bound once, outside the callable, because the callable runs
        // again on each emission and reuses the same statement.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, runId);
        // Room watches only the listed tables for invalidation, so writes to runprogressentity
        // never cause a new emission. false means the reads don't run inside a transaction.
        return CoroutinesRoom.createFlow(db, false, new String[]{"RunPhotoEntity","runentity"}, new Callable<RunRelationEntity>() {
            @Override
            public RunRelationEntity call() {
                // A new cursor is opened on each run of the callable and closed in finally; the
                // statement itself is released only in finalize.
                final Cursor _cursor = DBUtil.query(db, _statement, true, null);
                try {
                    final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
                    final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
                    final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
                    final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
                    final int _cursorIndexOfCheckpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoints");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
                    final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
                    final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
                    final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
                    final LongSparseArray<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfRunId)) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                            ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.get(_tmpKey);
                            if (_tmpRunPhotosCollection == null) {
                                _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                                _collectionRunPhotos.put(_tmpKey, _tmpRunPhotosCollection);
                            }
                        }
                    }
                    _cursor.moveToPosition(-1);
                    loadPhotos(_collectionRunPhotos);
                    final RunRelationEntity _result;
                    // Only the first row becomes the result; moveToFirst returns false on an empty
                    // result, which gives null.
                    if (_cursor.moveToFirst()) {
                        final RunEntity _tmpRun;
                        if (!(_cursor.isNull(_cursorIndexOfRunId) && _cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfCheckpoints) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfNetId) && _cursor.isNull(_cursorIndexOfValid))) {
                            final Integer _tmpRunId;
                            if (_cursor.isNull(_cursorIndexOfRunId)) {
                                _tmpRunId = null;
                            } else {
                                _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                            }
                            final Integer _tmpChallengeId;
                            if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                                _tmpChallengeId = null;
                            } else {
                                _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
                            }
                            final double _tmpAverageSpeed;
                            _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                            final float _tmpCalories;
                            _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                            final String _tmpCheckpoints;
                            _tmpCheckpoints = _cursor.getString(_cursorIndexOfCheckpoints);
                            final double _tmpDistance;
                            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                            final long _tmpDuration;
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                            final long _tmpStartTime;
                            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                            final boolean _tmpFinished;
                            final Integer _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfFinished);
                            _tmpFinished = _tmp != 0;
                            final Integer _tmpNetId;
                            if (_cursor.isNull(_cursorIndexOfNetId)) {
                                _tmpNetId = null;
                            } else {
                                _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                            }
                            final boolean _tmpValid;
                            final Integer _tmp_1;
                            _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
                            _tmpValid = _tmp_1 != 0;
                            _tmpRun = new RunEntity(_tmpRunId,_tmpChallengeId,_tmpAverageSpeed,_tmpCalories,_tmpCheckpoints,_tmpDistance,_tmpDuration,_tmpStartTime,_tmpFinished,_tmpNetId,_tmpValid);
                        } else {
                            _tmpRun = null;
                        }
                        ArrayList<RunPhotoEntity> _tmpRunPhotosCollection_1 = null;
                        if (!_cursor.isNull(_cursorIndexOfRunId)) {
                            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRunId);
                            _tmpRunPhotosCollection_1 = _collectionRunPhotos.get(_tmpKey_1);
                        }
                        if (_tmpRunPhotosCollection_1 == null) {
                            _tmpRunPhotosCollection_1 = new ArrayList<RunPhotoEntity>();
                        }
                        _result = new RunRelationEntity(_tmpRun,_tmpRunPhotosCollection_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the shared query when the callable is garbage-collected. Releasing it in
            // call() instead would hand a returned statement to the next emission.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking single-run read with the same mapping as l(); it returns null when no row has the
     * id. getRunById delegates here.
     */
    @Override
    public RunRelationEntity m(final int runId) {
        final String _sql = "SELECT * FROM runentity WHERE run_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, runId);
        // This read blocks, so the Room assertion runs before the query, as in the list readers.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "average_speed");
            final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = CursorUtil.getColumnIndexOrThrow(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "finished");
            final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
            final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            final LongSparseArray<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.get(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.put(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            _cursor.moveToPosition(-1);
            loadPhotos(_collectionRunPhotos);
            final RunRelationEntity _result;
            // Only the first row is mapped; any further rows with the same run_id are ignored.
            if (_cursor.moveToFirst()) {
                final RunEntity _tmpRun;
                if (!(_cursor.isNull(_cursorIndexOfRunId) && _cursor.isNull(_cursorIndexOfChallengeId) && _cursor.isNull(_cursorIndexOfAverageSpeed) && _cursor.isNull(_cursorIndexOfCalories) && _cursor.isNull(_cursorIndexOfCheckpoints) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfFinished) && _cursor.isNull(_cursorIndexOfNetId) && _cursor.isNull(_cursorIndexOfValid))) {
                    final Integer _tmpRunId;
                    if (_cursor.isNull(_cursorIndexOfRunId)) {
                        _tmpRunId = null;
                    } else {
                        _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                    }
                    final Integer _tmpChallengeId;
                    if (_cursor.isNull(_cursorIndexOfChallengeId)) {
                        _tmpChallengeId = null;
                    } else {
                        _tmpChallengeId = _cursor.getInt(_cursorIndexOfChallengeId);
                    }
                    final double _tmpAverageSpeed;
                    _tmpAverageSpeed = _cursor.getDouble(_cursorIndexOfAverageSpeed);
                    final float _tmpCalories;
                    _tmpCalories = _cursor.getFloat(_cursorIndexOfCalories);
                    final String _tmpCheckpoints;
                    _tmpCheckpoints = _cursor.getString(_cursorIndexOfCheckpoints);
                    final double _tmpDistance;
                    _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                    final long _tmpDuration;
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                    final long _tmpStartTime;
                    _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                    final boolean _tmpFinished;
                    final Integer _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfFinished);
                    _tmpFinished = _tmp != 0;
                    final Integer _tmpNetId;
                    if (_cursor.isNull(_cursorIndexOfNetId)) {
                        _tmpNetId = null;
                    } else {
                        _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                    }
                    final boolean _tmpValid;
                    final Integer _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
                    _tmpValid = _tmp_1 != 0;
                    _tmpRun = new RunEntity(_tmpRunId,_tmpChallengeId,_tmpAverageSpeed,_tmpCalories,_tmpCheckpoints,_tmpDistance,_tmpDuration,_tmpStartTime,_tmpFinished,_tmpNetId,_tmpValid);
                } else {
                    _tmpRun = null;
                }
                ArrayList<RunPhotoEntity> _tmpRunPhotosCollection_1 = null;
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfRunId);
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.get(_tmpKey_1);
                }
                if (_tmpRunPhotosCollection_1 == null) {
                    _tmpRunPhotosCollection_1 = new ArrayList<RunPhotoEntity>();
                }
                _result = new RunRelationEntity(_tmpRun,_tmpRunPhotosCollection_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Suspends and returns start_time of the run. The result is null both when no row matches and
     * when the column is NULL, so callers can't tell those two cases apart.
     */
    @Override
    public Object o(final int runId, Continuation<? super Long> continuation) {
        final String _sql = "SELECT start_time FROM runentity WHERE run_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, runId);
        // false: a plain read, run on Room's query dispatcher.
        return CoroutinesRoom.execute(db, false, new Callable<Long>() {
            @Override
            public Long call() {
                // false: the cursor is read once and never rewound.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // Column 0 is the only selected column, so no name lookup is needed.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released inside call() because this callable runs once, unlike the one in
                    // l().
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reports whether valid equals 1 for the run, null when the run is missing or valid is NULL.
     */
    @Override
    public Object x(final int runId, Continuation<? super Boolean> continuation) {
        // SQLite evaluates valid == 1 to 1 or 0, or NULL when valid is NULL. Example: valid 1
        // gives true, 0 gives false, and 2 also gives false, since only 1 compares equal.
        final String _sql = "SELECT valid == 1 FROM runentity WHERE run_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, runId);
        return CoroutinesRoom.execute(db, false, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // A NULL column stays null instead of becoming false; otherwise any
                        // non-zero value means true.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns challenge_id of the run; null both for a missing run and for a run with no
     * challenge.
     */
    @Override
    public Object g(final int runId, Continuation<? super Integer> continuation) {
        final String _sql = "SELECT challenge_id FROM runentity WHERE run_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, runId);
        return CoroutinesRoom.execute(db, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Reads finished as a Boolean, non-zero meaning true; isRunFinished delegates here.
     */
    @Override
    public Object w(final int runId, Continuation<? super Boolean> continuation) {
        final String _sql = "SELECT finished FROM runentity WHERE run_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, runId);
        return CoroutinesRoom.execute(db, false, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // A NULL finished column gives null, the same as a missing row.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the uri of every photo of the run, in whatever order SQLite produces them; a run
     * without photos gives an empty list.
     */
    @Override
    public Object n(final int runId, Continuation<? super List<String>> continuation) {
        final String _sql = "SELECT uri FROM RunPhotoEntity WHERE run_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, runId);
        return CoroutinesRoom.execute(db, false, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The cursor's count sizes the list; one string is added per photo row.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns photos of finished, valid runs whose runentity.net_id is set, joined on run_id. Each
     * photo appears once for every runentity row it matches.
     */
    @Override
    public Object p(
            Continuation<? super List<RunPhotoEntity>> continuation) {
        // The join condition sits in WHERE instead of ON; for an inner join SQLite treats both
        // forms the same.
        final String _sql = "SELECT * FROM runphotoentity INNER JOIN runentity WHERE runphotoentity.run_id = runentity.run_id AND finished = 1 AND valid = 1 AND runentity.net_id IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(db, false, new Callable<List<RunPhotoEntity>>() {
            @Override
            public List<RunPhotoEntity> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // SELECT * returns both tables' columns, but only id, run_id, uri and net_id
                    // go into the RunPhotoEntity.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRunId = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfNetId = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
                    final int _cursorIndexOfRunId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "run_id");
                    final int _cursorIndexOfNetId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "net_id");
                    final List<RunPhotoEntity> _result = new ArrayList<RunPhotoEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RunPhotoEntity _item;
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpRunId;
                        _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                        final String _tmpUri;
                        _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        final Integer _tmpNetId;
                        if (_cursor.isNull(_cursorIndexOfNetId)) {
                            _tmpNetId = null;
                        } else {
                            _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                        }
                        final int _tmpRunId_1;
                        _tmpRunId_1 = _cursor.getInt(_cursorIndexOfRunId_1);
                        final int _tmpNetId_1;
                        if (_cursor.isNull(_cursorIndexOfNetId_1)) {
                            _tmpNetId_1 = 0;
                        } else {
                            _tmpNetId_1 = _cursor.getInt(_cursorIndexOfNetId_1);
                        }
                        // Only the photo fields are passed on; the runentity values read above are
                        // not stored anywhere.
                        _item = new RunPhotoEntity(_tmpId,_tmpRunId,_tmpUri,_tmpNetId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Fills the photo lists of the given run ids, querying at most 999 ids at a time.
    public final void loadPhotos(LongSparseArray<ArrayList<RunPhotoEntity>> _map) {
        // An empty array means there is nothing to fetch; returning here also avoids building the
        // invalid SQL "IN ()".
        if (_map.isEmpty()) {
            return;
        }
        // Larger arrays are split into chunks of 999, each loaded by a recursive call, which keeps
        // every query within SQLite's default cap on bound parameters. Example: 2500 ids give
        // calls with 999, 999 and 502 keys.
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<RunPhotoEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<RunPhotoEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk holds the same ArrayList objects as _map, so photos added through the
                // chunk land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is loaded and a new array started, instead of clearing and reusing
                // the old one.
                if (_tmpIndex == 999) {
                    loadPhotos(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<RunPhotoEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // Loads the last, partial chunk. When the count is an exact multiple of 999 it is
            // empty and skipped.
            if (_tmpIndex > 0) {
                loadPhotos(_tmpInnerMap);
            }
            // Returns so the oversized map is never queried as a whole.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`run_id`,`uri`,`net_id` FROM `RunPhotoEntity` WHERE `run_id` IN (");
        final int _inputSize = _map.size();
        // Writes _inputSize comma-separated question marks, for example "?,?,?" for three ids, so
        // the IN list has exactly one slot per key.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No other parameters come before the id list, so the argument count equals the number of
        // keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the array's order, which LongSparseArray keeps ascending; the order
        // doesn't change which rows IN matches.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex ++;
        }
        // false: the photo cursor is walked only once.
        final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing, so each field below has a fallback;
            // without a run_id column no photo can be matched and nothing is added.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "run_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfRunId = CursorUtil.getColumnIndex(_cursor, "run_id");
            final int _cursorIndexOfUri = CursorUtil.getColumnIndex(_cursor, "uri");
            final int _cursorIndexOfNetId = CursorUtil.getColumnIndex(_cursor, "net_id");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // Photos attach by run_id; a row whose id isn't a key is skipped. Several
                    // photos of one run are appended to one list in cursor order.
                    ArrayList<RunPhotoEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final RunPhotoEntity _item_1;
                        final Integer _tmpId;
                        if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpRunId;
                        // A missing run_id column gives 0 and a missing uri gives null, the
                        // defaults that fit the RunPhotoEntity constructor.
                        if (_cursorIndexOfRunId == -1) {
                            _tmpRunId = 0;
                        } else {
                            _tmpRunId = _cursor.getInt(_cursorIndexOfRunId);
                        }
                        final String _tmpUri;
                        if (_cursorIndexOfUri == -1) {
                            _tmpUri = null;
                        } else {
                            _tmpUri = _cursor.getString(_cursorIndexOfUri);
                        }
                        final Integer _tmpNetId;
                        if (_cursorIndexOfNetId == -1 || _cursor.isNull(_cursorIndexOfNetId)) {
                            _tmpNetId = null;
                        } else {
                            _tmpNetId = _cursor.getInt(_cursorIndexOfNetId);
                        }
                        _item_1 = new RunPhotoEntity(_tmpId,_tmpRunId,_tmpUri,_tmpNetId);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /*
     * The members RunDao declares under readable names. The runs table of their queries is
     * RunEntity (runId = run_id, netId = net_id, timestamp = start_time); the status of a run is
     * the status of its row in RunProgressEntity.
     */

    @Override
    public List<RunRelationEntity> getAllRunEntities() {
        // Every run with its photos; no arguments are passed, so queryRuns binds nothing.
        return queryRuns("SELECT * FROM runentity");
    }

    @Override
    public List<RunRelationEntity> getUnfinishedRuns() {
        // Only rows whose finished is exactly 0, whatever their other columns hold.
        return queryRuns("SELECT * FROM runentity WHERE finished = 0");
    }

    @Override
    public List<RunRelationEntity> getRunsAfter(final long timestamp) {
        // Strict: with timestamp 1000, a run starting at 1000 is excluded, while getRunsSince
        // includes it.
        return queryRuns("SELECT * FROM runentity WHERE start_time > ?", timestamp);
    }

    @Override
    public List<RunRelationEntity> getRunsBefore(final long timestamp) {
        // Strict bound like i() and r(), but with no filter on finished, valid, net_id or
        // statistics.
        return queryRuns("SELECT * FROM runentity WHERE start_time < ?", timestamp);
    }

    @Override
    public List<RunRelationEntity> getRunsBetween(final long startTime, final long endTime) {
        // Inclusive at both ends, like s(), but it returns runs of every state.
        return queryRuns("SELECT * FROM runentity WHERE start_time BETWEEN ? AND ?", startTime, endTime);
    }

    @Override
    public List<RunRelationEntity> getRunsSince(final long timestamp) {
        // Inclusive lower bound: with timestamp 1000, a run starting at 1000 is returned.
        return queryRuns("SELECT * FROM runentity WHERE start_time >= ?", timestamp);
    }

    /**
     * Like l(), but queryRuns acquires and releases a new statement on each emission, so no
     * statement stays checked out between emissions and no finalize is needed.
     */
    @Override
    public Flow<RunRelationEntity> observeRuns(final int runId) {
        return CoroutinesRoom.createFlow(db, false, new String[]{"RunPhotoEntity", "runentity"}, new Callable<RunRelationEntity>() {
            @Override
            public RunRelationEntity call() {
                // If several rows share the id, only the first in cursor order is emitted; an
                // empty result emits null.
                final List<RunRelationEntity> runs = queryRuns("SELECT * FROM runentity WHERE run_id = ?", runId);
                return runs.isEmpty() ? null : runs.get(0);
            }
        });
    }

    @Override
    public RunRelationEntity getRunById(final int runId) {
        // Blocking, like m(); it must not be called on a thread where blocking reads are
        // disallowed.
        return m(runId);
    }

    @Override
    public Object insertRun(RunEntity run, Continuation<? super Long> continuation) {
        // Returns the rowid from t() unchanged.
        return t(run, continuation);
    }

    @Override
    public Object insertImages(List<RunPhotoEntity> images, Continuation<? super Unit> continuation) {
        // One transaction for the whole list, as in v().
        return v(images, continuation);
    }

    @Override
    public Object insertPhoto(RunPhotoEntity photo, Continuation<? super Unit> continuation) {
        return z(photo, continuation);
    }

    @Override
    public Object deleteRun(final Integer runId, Continuation<? super Unit> continuation) {
        // Same SQL as e() but through a statement compiled for this call; a null runId binds NULL
        // and deletes nothing.
        return executeUpdate("DELETE FROM runentity WHERE run_id = ?", new Object[]{runId}, continuation);
    }

    @Override
    public Object markRunDeleted(final int runId, Continuation<? super Unit> continuation) {
        // Sets finished to 1 and valid to 0 in one statement, which is exactly what a() deletes
        // on; the row stays readable until a() runs, yet drops out of every valid = 1 reader at
        // once.
        return executeUpdate("UPDATE runentity SET finished = 1, valid = 0 WHERE run_id = ?", new Object[]{runId}, continuation);
    }

    @Override
    public Object updateRunStatus(final int runId, final int status, Continuation<? super Unit> continuation) {
        // Writes runprogressentity, keyed by its runId column rather than run_id. A run with no
        // progress row is left unchanged and no row is created.
        return executeUpdate("UPDATE runprogressentity SET status = ? WHERE runId = ?", new Object[]{status, runId}, continuation);
    }

    @Override
    public Object getRunStatus(final int runId, Continuation<? super Integer> continuation) {
        // Null when the run has no progress row or its status is NULL.
        return queryValue("SELECT status FROM runprogressentity WHERE runId = ?", runId, Integer.class, continuation);
    }

    @Override
    public Object clearRuns(Continuation<? super Unit> continuation) {
        // The empty args array means nothing is bound; every runentity row is deleted in one
        // transaction.
        return executeUpdate("DELETE FROM runentity", new Object[0], continuation);
    }

    @Override
    public Object updateRunProgressStep(final int runId, final int step, Continuation<? super Unit> continuation) {
        // Runs the same UPDATE as updateRunStatus, with step stored as the status value.
        return executeUpdate("UPDATE runprogressentity SET status = ? WHERE runId = ?", new Object[]{step, runId}, continuation);
    }

    @Override
    public Object updateRunStats(final int runId, final double averageSpeed, final float calories, final double distance,
            final long duration, final int finished, final Integer netId, final String checkpoints,
            Continuation<? super Unit> continuation) {
        // All arguments pass to B() in the same order, so its null rules for netId and checkpoints
        // apply here.
        return B(runId, averageSpeed, calories, distance, duration, finished, netId, checkpoints, continuation);
    }

    @Override
    public Object markRunUploaded(final int runId, Continuation<? super Unit> continuation) {
        // Stores status 3, the value that isRunUploaded's >= 3 test and getRunsNotUploaded's != 3
        // test both check.
        return executeUpdate("UPDATE runprogressentity SET status = 3 WHERE runId = ?", new Object[]{runId}, continuation);
    }

    @Override
    public Object getCheckpoints(final int runId, Continuation<? super List<String>> continuation) {
        // One placeholder, bound to runId at index 1 before the callable is scheduled.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT checkpoints FROM runentity WHERE run_id = ?", 1);
        statement.bindLong(1, runId);
        return CoroutinesRoom.execute(db, false, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    // One entry per matching runentity row, so an unknown runId gives an empty
                    // list instead of null.
                    final List<String> result = new ArrayList<String>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL checkpoints value becomes a null entry instead of being skipped.
                        result.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRunDuration(final int runId, Continuation<? super Long> continuation) {
        // Sums duration over the matching rows, with COALESCE turning no rows into 0, then divides
        // by 1000. With integer values SQLite divides as integers, so 125400 gives 125.
        return queryValue("SELECT COALESCE(SUM(duration), 0) / 1000 FROM runentity WHERE run_id = ?", runId, Long.class, continuation);
    }

    @Override
    public Object getPendingRuns(Continuation<? super List<RunPhotoEntity>> continuation) {
        // Returns photo rows, not runs: every photo whose run has a runprogressentity row with
        // status 1. Selecting RunPhotoEntity.* keeps id, run_id, uri and net_id unambiguous,
        // unlike the SELECT * in p().
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT RunPhotoEntity.* FROM RunPhotoEntity INNER JOIN runprogressentity"
                + " ON runprogressentity.runId = RunPhotoEntity.run_id WHERE runprogressentity.status = 1", 0);
        return CoroutinesRoom.execute(db, false, new Callable<List<RunPhotoEntity>>() {
            @Override
            public List<RunPhotoEntity> call() {
                final Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    // Unlike loadPhotos, a missing column throws here instead of falling back.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int runIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "run_id");
                    final int uriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uri");
                    final int netIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "net_id");
                    final List<RunPhotoEntity> result = new ArrayList<RunPhotoEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(new RunPhotoEntity(
                                cursor.isNull(idIndex) ? null : cursor.getInt(idIndex),
                                cursor.getInt(runIdIndex),
                                cursor.getString(uriIndex),
                                cursor.isNull(netIdIndex) ? null : cursor.getInt(netIdIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public List<RunRelationEntity> getRunsNotUploaded() {
        // Inner join: a run with no progress row is left out, and so is one with a NULL status,
        // since NULL != 3 is not true.
        return queryRuns("SELECT runentity.* FROM runentity INNER JOIN runprogressentity"
                + " ON runprogressentity.runId = runentity.run_id WHERE runprogressentity.status != 3");
    }

    @Override
    public Object isRunFinished(final int runId, Continuation<? super Boolean> continuation) {
        // Same result as w(): null for a missing run or a NULL finished column.
        return w(runId, continuation);
    }

    @Override
    public Object isRunUploaded(final int runId, Continuation<? super Boolean> continuation) {
        // CASE gives 1 for status 3 or higher and 0 otherwise, including a NULL status; a run
        // without a progress row gives null.
        return queryValue("SELECT CASE WHEN status >= 3 THEN 1 ELSE 0 END FROM runprogressentity WHERE runId = ?", runId, Boolean.class, continuation);
    }

    /**
     * Runs with their photos; the arguments are bound in order. Photos are read with one query
     * for all rows, as in h().
     */
    private List<RunRelationEntity> queryRuns(final String sql, final long... args) {
        // One placeholder per argument, bound 1-based in order; an empty args array runs the SQL
        // with nothing bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int index = 0; index < args.length; index++) {
            statement.bindLong(index + 1, args[index]);
        }
        // true, because the cursor is rewound for the second pass.
        final Cursor cursor = DBUtil.query(db, statement, true, null);
        try {
            final int runIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "run_id");
            final int challengeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "challenge_id");
            final int averageSpeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "average_speed");
            final int caloriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            final int checkpointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkpoints");
            final int distanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            final int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            final int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            final int finishedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "finished");
            final int netIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "net_id");
            final int validIndex = CursorUtil.getColumnIndexOrThrow(cursor, "valid");
            final LongSparseArray<ArrayList<RunPhotoEntity>> photos = new LongSparseArray<ArrayList<RunPhotoEntity>>(10);
            while (cursor.moveToNext()) {
                // Registers each distinct non-null run_id once; later rows with the same id reuse
                // the first list.
                if (!cursor.isNull(runIdIndex) && photos.get(cursor.getLong(runIdIndex)) == null) {
                    photos.put(cursor.getLong(runIdIndex), new ArrayList<RunPhotoEntity>());
                }
            }
            cursor.moveToPosition(-1);
            loadPhotos(photos);
            final List<RunRelationEntity> result = new ArrayList<RunRelationEntity>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A RunEntity is built for every row, without the all-columns-NULL test of the
                // short-named readers, so the run in each result is never null.
                final RunEntity run = new RunEntity(
                        cursor.isNull(runIdIndex) ? null : cursor.getInt(runIdIndex),
                        cursor.isNull(challengeIdIndex) ? null : cursor.getInt(challengeIdIndex),
                        cursor.getDouble(averageSpeedIndex),
                        cursor.getFloat(caloriesIndex),
                        cursor.getString(checkpointsIndex),
                        cursor.getDouble(distanceIndex),
                        cursor.getLong(durationIndex),
                        cursor.getLong(startTimeIndex),
                        cursor.getInt(finishedIndex) != 0,
                        cursor.isNull(netIdIndex) ? null : cursor.getInt(netIdIndex),
                        cursor.getInt(validIndex) != 0);
                // A row with a NULL run_id, or an id missing from the array, gets an empty list,
                // so no result carries a null photo list.
                ArrayList<RunPhotoEntity> runPhotos = cursor.isNull(runIdIndex) ? null : photos.get(cursor.getLong(runIdIndex));
                result.add(new RunRelationEntity(run, runPhotos != null ? runPhotos : new ArrayList<RunPhotoEntity>()));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Runs an UPDATE or DELETE in a transaction; an argument is an Integer, a Long or null.
     */
    private Object executeUpdate(final String sql, final Object[] args, Continuation<? super Unit> continuation) {
        // Compiles the SQL on each call instead of using a shared statement, so any UPDATE or
        // DELETE text can be passed in; arguments bind 1-based in array order.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement statement = db.compileStatement(sql);
                for (int index = 0; index < args.length; index++) {
                    if (args[index] == null) {
                        statement.bindNull(index + 1);
                    } else {
                        // Each non-null argument is bound as a long through Number.longValue, so
                        // Integer 7 binds as 7; anything that isn't a Number throws
                        // ClassCastException.
                        statement.bindLong(index + 1, ((Number) args[index]).longValue());
                    }
                }
                // The transaction starts after binding, so a binding failure throws before any
                // transaction is opened.
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The first column of the first row as an Integer, a Long or a Boolean; null without a row or
     * for a NULL value.
     */
    private <T> Object queryValue(final String sql, final int runId, final Class<T> type, Continuation<? super T> continuation) {
        // Exactly one placeholder, always bound to runId; every SQL string passed here has a
        // single ?.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, runId);
        return CoroutinesRoom.execute(db, false, new Callable<T>() {
            @Override
            public T call() {
                final Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    // An empty result and a NULL first column both give null.
                    if (!cursor.moveToFirst() || cursor.isNull(0)) {
                        return null;
                    }
                    final Object value;
                    // Boolean maps any non-zero to true and Long uses getLong; every other type
                    // falls through to getInt, so a type other than Integer there makes the cast
                    // throw ClassCastException.
                    if (type == Boolean.class) {
                        value = cursor.getInt(0) != 0;
                    } else if (type == Long.class) {
                        value = cursor.getLong(0);
                    } else {
                        value = cursor.getInt(0);
                    }
                    // cast checks the boxed value against the requested class before returning it
                    // to the continuation.
                    return type.cast(value);
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
