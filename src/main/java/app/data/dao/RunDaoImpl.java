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

public final class RunDaoImpl extends RunDao {
    public final c0.x.j db;

    public final c0.x.e_2<RunEntity> __insertionAdapterOfRunEntity;

    public final c0.x.e_2<RunPhotoEntity> __insertionAdapterOfRunPhotoEntity;

    public final c0.x.o __preparedStmtOfUpdateRunStats;

    public final c0.x.o __preparedStmtOfUpdateNetId;

    public final c0.x.o __preparedStmtOfDeleteInvalidRuns;

    public final c0.x.o __preparedStmtOfDeleteRunPhoto;

    public final c0.x.o __preparedStmtOfDeleteRunPhotoByNetId;

    public final c0.x.o __preparedStmtOfDeleteRun;

    public final c0.x.o __preparedStmtOfInvalidateRun;

    public final c0.x.o __preparedStmtOfDeleteRunPhotos;

    public RunDaoImpl(final c0.x.j __db) {
        this.db = __db;
        this.__insertionAdapterOfRunEntity = new c0.x.e_2<RunEntity>(__db) {
            @Override
            public String b() {
                // INSERT OR REPLACE overwrites any existing row that has the same key instead of
                // failing. The eleven placeholders are bound in this column order below.
                return "INSERT OR REPLACE INTO `RunEntity` (`run_id`,`challenge_id`,`average_speed`,`calories`,`checkpoints`,`distance`,`duration`,`start_time`,`finished`,`net_id`,`valid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(final c0.z.a.f.f_2 statement, final RunEntity entity) {
                // A null run id is bound as SQL NULL.
                if (entity.getRunId() == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, entity.getRunId());
                }
                if (entity.getChallengeId() == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindLong(2, entity.getChallengeId());
                }
                statement.a.bindDouble(3, entity.getAverageSpeed());
                statement.a.bindDouble(4, entity.getCalories());
                if (entity.getCheckpoints() == null) {
                    statement.a.bindNull(5);
                } else {
                    statement.a.bindString(5, entity.getCheckpoints());
                }
                statement.a.bindDouble(6, entity.getDistance());
                statement.a.bindLong(7, entity.getDuration());
                statement.a.bindLong(8, entity.getStartTime());
                final int _tmp;
                // Booleans are stored as 1 or 0. The queries below compare finished and valid to
                // 1, so no other value may be written.
                _tmp = entity.getFinished() ? 1 : 0;
                statement.a.bindLong(9, _tmp);
                if (entity.getNetId() == null) {
                    statement.a.bindNull(10);
                } else {
                    statement.a.bindLong(10, entity.getNetId());
                }
                final int _tmp_1;
                _tmp_1 = entity.getValid() ? 1 : 0;
                statement.a.bindLong(11, _tmp_1);
            }
        };
        this.__insertionAdapterOfRunPhotoEntity = new c0.x.e_2<RunPhotoEntity>(__db) {
            @Override
            public String b() {
                // This replaces a photo row that has the same key. The four placeholders follow
                // this column order.
                return "INSERT OR REPLACE INTO `RunPhotoEntity` (`id`,`run_id`,`uri`,`net_id`) VALUES (?,?,?,?)";
            }

            @Override
            public void d(final c0.z.a.f.f_2 statement, final RunPhotoEntity entity) {
                if (entity.getId() == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindLong(1, entity.getId());
                }
                // The run id is bound without a null check because it is a primitive.
                statement.a.bindLong(2, entity.getRunId());
                if (entity.getUri() == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, entity.getUri());
                }
                if (entity.getNetId() == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindLong(4, entity.getNetId());
                }
            }
        };
        new AtomicBoolean(false);
        this.__preparedStmtOfUpdateRunStats = new c0.x.o(__db) {
            @Override
            public String b() {
                final String _query = "UPDATE RunEntity SET average_speed = ?, calories = ?, distance = ?, duration = ?, finished = ?, net_id = ?, checkpoints = ? WHERE run_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNetId = new c0.x.o(__db) {
            @Override
            public String b() {
                final String _query = "UPDATE runentity SET net_id = ? WHERE run_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteInvalidRuns = new c0.x.o(__db) {
            @Override
            public String b() {
                // Only finished runs are removed, and only when their distance is zero or they are
                // marked invalid. Unfinished runs are kept whatever their values.
                final String _query = "DELETE FROM RunEntity WHERE (distance == 0 OR valid == 0) AND finished = 1";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRunPhoto = new c0.x.o(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM runphotoentity WHERE run_id = ? AND id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRunPhotoByNetId = new c0.x.o(__db) {
            @Override
            public String b() {
                // Deleting by net id also needs the photo id, so a single call removes at most the
                // rows matching both.
                final String _query = "DELETE FROM runphotoentity WHERE net_id = ? AND id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRun = new c0.x.o(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM runentity WHERE run_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfInvalidateRun = new c0.x.o(__db) {
            @Override
            public String b() {
                final String _query = "UPDATE runentity SET valid = 0 WHERE run_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRunPhotos = new c0.x.o(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM runphotoentity WHERE run_id = ?";
                return _query;
            }
        };
    }

    @Override
    public Object t(RunEntity run, Continuation<? super Long> continuation) {
        return c0.x.c.b(db, true, new Callable<Long>() {
            @Override
            public Long call() {
                db.c();
                try {
                    // The inserted row id is returned only after m(). The finally block runs h()
                    // whether or not the insert throws.
                    final long _result = __insertionAdapterOfRunEntity.f(run);
                    db.m();
                    return _result;
                } finally {
                    db.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object v(List<RunPhotoEntity> photos, Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.c();
                try {
                    final c0.z.a.f.f_2 _stmt = __insertionAdapterOfRunPhotoEntity.a();
                    try {
                        for (RunPhotoEntity _photo : photos) {
                            __insertionAdapterOfRunPhotoEntity.d(_stmt, _photo);
                            // The same statement is rebound and executed once per photo. An empty
                            // list executes nothing but still reaches m().
                            _stmt.a();
                        }
                    } finally {
                        // The statement is handed back even when a bind or execute throws.
                        __insertionAdapterOfRunPhotoEntity.c(_stmt);
                    }
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object z(RunPhotoEntity photo, Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.c();
                try {
                    // A single photo goes through the same replace-on-conflict insert as the batch
                    // method.
                    __insertionAdapterOfRunPhotoEntity.e(photo);
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                }
            }
        }, continuation);
    }

    @Override
    public Object y(final int runId, Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The argument is bound before c(). In the finally block, h() runs before the
                // statement is handed back.
                final c0.z.a.f.f_2 _stmt = __preparedStmtOfInvalidateRun.a();
                _stmt.a.bindLong(1, runId);
                db.c();
                try {
                    _stmt.b();
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                    __preparedStmtOfInvalidateRun.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object a(Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final c0.z.a.f.f_2 _stmt = __preparedStmtOfDeleteInvalidRuns.a();
                db.c();
                try {
                    _stmt.b();
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                    __preparedStmtOfDeleteInvalidRuns.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object B(final int runId, final double averageSpeed, final float calories,
            final double distance, final long duration, final int finished, final Integer netId,
            final String checkpoints, Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final c0.z.a.f.f_2 _stmt = __preparedStmtOfUpdateRunStats.a();
                _stmt.a.bindDouble(1, averageSpeed);
                _stmt.a.bindDouble(2, calories);
                _stmt.a.bindDouble(3, distance);
                _stmt.a.bindLong(4, duration);
                _stmt.a.bindLong(5, finished);
                // A null netId binds NULL, which clears net_id on the row.
                if (netId == null) {
                    _stmt.a.bindNull(6);
                } else {
                    _stmt.a.bindLong(6, netId);
                }
                // A null checkpoints binds NULL, which clears the stored checkpoints.
                if (checkpoints == null) {
                    _stmt.a.bindNull(7);
                } else {
                    _stmt.a.bindString(7, checkpoints);
                }
                // The run id is the eighth placeholder because it belongs to the WHERE clause
                // after the seven SET values.
                _stmt.a.bindLong(8, runId);
                db.c();
                try {
                    _stmt.b();
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                    __preparedStmtOfUpdateRunStats.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object A(final int runId, final int netId, Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final c0.z.a.f.f_2 _stmt = __preparedStmtOfUpdateNetId.a();
                _stmt.a.bindLong(1, netId);
                _stmt.a.bindLong(2, runId);
                db.c();
                try {
                    _stmt.b();
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                    __preparedStmtOfUpdateNetId.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object b(final int runId, final int photoId, Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final c0.z.a.f.f_2 _stmt = __preparedStmtOfDeleteRunPhoto.a();
                _stmt.a.bindLong(1, runId);
                _stmt.a.bindLong(2, photoId);
                db.c();
                try {
                    _stmt.b();
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                    __preparedStmtOfDeleteRunPhoto.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object c(final int netId, final int photoId, Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final c0.z.a.f.f_2 _stmt = __preparedStmtOfDeleteRunPhotoByNetId.a();
                _stmt.a.bindLong(1, netId);
                _stmt.a.bindLong(2, photoId);
                db.c();
                try {
                    _stmt.b();
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                    __preparedStmtOfDeleteRunPhotoByNetId.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object e(final Integer runId, Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final c0.z.a.f.f_2 _stmt = __preparedStmtOfDeleteRun.a();
                // A null runId binds NULL. Since "run_id = NULL" is never true in SQL, nothing is
                // deleted in that case.
                if (runId == null) {
                    _stmt.a.bindNull(1);
                } else {
                    _stmt.a.bindLong(1, runId);
                }
                db.c();
                try {
                    _stmt.b();
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                    __preparedStmtOfDeleteRun.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object d(final int runId, Continuation<? super Unit> continuation) {
        return c0.x.c.b(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final c0.z.a.f.f_2 _stmt = __preparedStmtOfDeleteRunPhotos.a();
                _stmt.a.bindLong(1, runId);
                db.c();
                try {
                    _stmt.b();
                    db.m();
                    return Unit.INSTANCE;
                } finally {
                    db.h();
                    __preparedStmtOfDeleteRunPhotos.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public List<RunRelationEntity> h() {
        // This selects only unsent, finished, valid runs that have positive stats and a challenge.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 "
                + " AND  valid = 1 AND challenge_id IS NOT NULL";
        final c0.x.l _statement = c0.x.l.c(_sql, 0);
        db.b();
        final Cursor _cursor = c0.x.s.b.b(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = c0.q.x0.a.i(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = c0.q.x0.a.i(_cursor, "average_speed");
            final int _cursorIndexOfCalories = c0.q.x0.a.i(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = c0.q.x0.a.i(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = c0.q.x0.a.i(_cursor, "distance");
            final int _cursorIndexOfDuration = c0.q.x0.a.i(_cursor, "duration");
            final int _cursorIndexOfStartTime = c0.q.x0.a.i(_cursor, "start_time");
            final int _cursorIndexOfFinished = c0.q.x0.a.i(_cursor, "finished");
            final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
            final int _cursorIndexOfValid = c0.q.x0.a.i(_cursor, "valid");
            // Run ids are collected in a first pass so that photos for every returned run are
            // fetched with one IN query rather than one query per row. A run id that appears more
            // than once keeps a single list.
            final c0.f.e_2<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new c0.f.e_2<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.j(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.n(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            // This rewinds to before the first row so the second loop starts again at row one
            // after the key-collecting pass.
            _cursor.moveToPosition(-1);
            // This must run before the second pass, which reads the filled lists back out of the
            // map.
            loadPhotos(_collectionRunPhotos);
            final List<RunRelationEntity> _result = new ArrayList<RunRelationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RunEntity _tmpRun;
                // The run is null only when every column of the row is null. A row with any
                // non-null column becomes a RunEntity.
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
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.j(_tmpKey_1);
                }
                // A run with no photos, or a row with a null run_id, gets an empty list, never
                // null.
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
            _statement.r();
        }
    }

    @Override
    public List<RunRelationEntity> j() {
        // This is the same filter as the method above, but only for runs without a challenge.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 "
                + " AND  valid = 1 AND challenge_id IS  NULL";
        final c0.x.l _statement = c0.x.l.c(_sql, 0);
        db.b();
        final Cursor _cursor = c0.x.s.b.b(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = c0.q.x0.a.i(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = c0.q.x0.a.i(_cursor, "average_speed");
            final int _cursorIndexOfCalories = c0.q.x0.a.i(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = c0.q.x0.a.i(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = c0.q.x0.a.i(_cursor, "distance");
            final int _cursorIndexOfDuration = c0.q.x0.a.i(_cursor, "duration");
            final int _cursorIndexOfStartTime = c0.q.x0.a.i(_cursor, "start_time");
            final int _cursorIndexOfFinished = c0.q.x0.a.i(_cursor, "finished");
            final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
            final int _cursorIndexOfValid = c0.q.x0.a.i(_cursor, "valid");
            final c0.f.e_2<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new c0.f.e_2<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.j(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.n(_tmpKey, _tmpRunPhotosCollection);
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
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.j(_tmpKey_1);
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
            _statement.r();
        }
    }

    @Override
    public List<RunRelationEntity> i(final long operationTime) {
        // Runs must start strictly before operationTime. A run starting exactly at that time is
        // excluded.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 AND start_time < ? "
                + " AND  valid = 1 AND challenge_id IS NOT NULL";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, operationTime);
        db.b();
        final Cursor _cursor = c0.x.s.b.b(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = c0.q.x0.a.i(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = c0.q.x0.a.i(_cursor, "average_speed");
            final int _cursorIndexOfCalories = c0.q.x0.a.i(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = c0.q.x0.a.i(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = c0.q.x0.a.i(_cursor, "distance");
            final int _cursorIndexOfDuration = c0.q.x0.a.i(_cursor, "duration");
            final int _cursorIndexOfStartTime = c0.q.x0.a.i(_cursor, "start_time");
            final int _cursorIndexOfFinished = c0.q.x0.a.i(_cursor, "finished");
            final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
            final int _cursorIndexOfValid = c0.q.x0.a.i(_cursor, "valid");
            final c0.f.e_2<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new c0.f.e_2<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.j(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.n(_tmpKey, _tmpRunPhotosCollection);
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
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.j(_tmpKey_1);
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
            _statement.r();
        }
    }

    @Override
    public List<RunRelationEntity> k(final long operationTime) {
        // This is the challenge-free version of the method above, with the same strict time bound.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 AND start_time < ? "
                + " AND  valid = 1 AND challenge_id IS  NULL";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, operationTime);
        db.b();
        final Cursor _cursor = c0.x.s.b.b(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = c0.q.x0.a.i(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = c0.q.x0.a.i(_cursor, "average_speed");
            final int _cursorIndexOfCalories = c0.q.x0.a.i(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = c0.q.x0.a.i(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = c0.q.x0.a.i(_cursor, "distance");
            final int _cursorIndexOfDuration = c0.q.x0.a.i(_cursor, "duration");
            final int _cursorIndexOfStartTime = c0.q.x0.a.i(_cursor, "start_time");
            final int _cursorIndexOfFinished = c0.q.x0.a.i(_cursor, "finished");
            final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
            final int _cursorIndexOfValid = c0.q.x0.a.i(_cursor, "valid");
            final c0.f.e_2<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new c0.f.e_2<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.j(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.n(_tmpKey, _tmpRunPhotosCollection);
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
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.j(_tmpKey_1);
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
            _statement.r();
        }
    }

    @Override
    public List<RunRelationEntity> q() {
        // This selects all unsent, finished and valid runs with positive stats, with or without a
        // challenge.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND average_speed > 0 AND calories > 0 AND distance > 0 AND duration > 0 AND valid = 1 ";
        final c0.x.l _statement = c0.x.l.c(_sql, 0);
        db.b();
        final Cursor _cursor = c0.x.s.b.b(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = c0.q.x0.a.i(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = c0.q.x0.a.i(_cursor, "average_speed");
            final int _cursorIndexOfCalories = c0.q.x0.a.i(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = c0.q.x0.a.i(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = c0.q.x0.a.i(_cursor, "distance");
            final int _cursorIndexOfDuration = c0.q.x0.a.i(_cursor, "duration");
            final int _cursorIndexOfStartTime = c0.q.x0.a.i(_cursor, "start_time");
            final int _cursorIndexOfFinished = c0.q.x0.a.i(_cursor, "finished");
            final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
            final int _cursorIndexOfValid = c0.q.x0.a.i(_cursor, "valid");
            final c0.f.e_2<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new c0.f.e_2<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.j(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.n(_tmpKey, _tmpRunPhotosCollection);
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
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.j(_tmpKey_1);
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
            _statement.r();
        }
    }

    @Override
    public List<RunRelationEntity> r(final long operationTime) {
        // Unlike the other unsent-run queries, this one does not require positive speed, calories,
        // distance or duration.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND start_time < ? "
                + " AND  valid = 1";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, operationTime);
        db.b();
        final Cursor _cursor = c0.x.s.b.b(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = c0.q.x0.a.i(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = c0.q.x0.a.i(_cursor, "average_speed");
            final int _cursorIndexOfCalories = c0.q.x0.a.i(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = c0.q.x0.a.i(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = c0.q.x0.a.i(_cursor, "distance");
            final int _cursorIndexOfDuration = c0.q.x0.a.i(_cursor, "duration");
            final int _cursorIndexOfStartTime = c0.q.x0.a.i(_cursor, "start_time");
            final int _cursorIndexOfFinished = c0.q.x0.a.i(_cursor, "finished");
            final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
            final int _cursorIndexOfValid = c0.q.x0.a.i(_cursor, "valid");
            final c0.f.e_2<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new c0.f.e_2<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.j(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.n(_tmpKey, _tmpRunPhotosCollection);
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
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.j(_tmpKey_1);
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
            _statement.r();
        }
    }

    @Override
    public List<RunRelationEntity> s(final long start, final long end) {
        // BETWEEN includes both ends. If start is greater than end, no rows are returned.
        final String _sql = "SELECT * FROM runentity WHERE net_id IS NULL AND finished = 1 AND start_time BETWEEN ? AND ? "
                + " AND  valid = 1";
        final c0.x.l _statement = c0.x.l.c(_sql, 2);
        int _argIndex = 1;
        _statement.d(_argIndex, start);
        _argIndex = 2;
        _statement.d(_argIndex, end);
        db.b();
        final Cursor _cursor = c0.x.s.b.b(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = c0.q.x0.a.i(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = c0.q.x0.a.i(_cursor, "average_speed");
            final int _cursorIndexOfCalories = c0.q.x0.a.i(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = c0.q.x0.a.i(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = c0.q.x0.a.i(_cursor, "distance");
            final int _cursorIndexOfDuration = c0.q.x0.a.i(_cursor, "duration");
            final int _cursorIndexOfStartTime = c0.q.x0.a.i(_cursor, "start_time");
            final int _cursorIndexOfFinished = c0.q.x0.a.i(_cursor, "finished");
            final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
            final int _cursorIndexOfValid = c0.q.x0.a.i(_cursor, "valid");
            final c0.f.e_2<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new c0.f.e_2<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.j(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.n(_tmpKey, _tmpRunPhotosCollection);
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
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.j(_tmpKey_1);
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
            _statement.r();
        }
    }

    @Override
    public a0.a.k2.d<RunRelationEntity> l(final int runId) {
        final String _sql = "SELECT * FROM runentity WHERE run_id = ?";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, runId);
        // Both the photo table and the run table are listed, because the result combines rows from
        // both.
        return c0.x.c.a(db, false, new String[]{"RunPhotoEntity","runentity"}, new Callable<RunRelationEntity>() {
            @Override
            public RunRelationEntity call() {
                final Cursor _cursor = c0.x.s.b.b(db, _statement, true, null);
                try {
                    final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
                    final int _cursorIndexOfChallengeId = c0.q.x0.a.i(_cursor, "challenge_id");
                    final int _cursorIndexOfAverageSpeed = c0.q.x0.a.i(_cursor, "average_speed");
                    final int _cursorIndexOfCalories = c0.q.x0.a.i(_cursor, "calories");
                    final int _cursorIndexOfCheckpoints = c0.q.x0.a.i(_cursor, "checkpoints");
                    final int _cursorIndexOfDistance = c0.q.x0.a.i(_cursor, "distance");
                    final int _cursorIndexOfDuration = c0.q.x0.a.i(_cursor, "duration");
                    final int _cursorIndexOfStartTime = c0.q.x0.a.i(_cursor, "start_time");
                    final int _cursorIndexOfFinished = c0.q.x0.a.i(_cursor, "finished");
                    final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
                    final int _cursorIndexOfValid = c0.q.x0.a.i(_cursor, "valid");
                    final c0.f.e_2<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new c0.f.e_2<ArrayList<RunPhotoEntity>>(10);
                    while (_cursor.moveToNext()) {
                        if (!_cursor.isNull(_cursorIndexOfRunId)) {
                            final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                            ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.j(_tmpKey);
                            if (_tmpRunPhotosCollection == null) {
                                _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                                _collectionRunPhotos.n(_tmpKey, _tmpRunPhotosCollection);
                            }
                        }
                    }
                    _cursor.moveToPosition(-1);
                    loadPhotos(_collectionRunPhotos);
                    final RunRelationEntity _result;
                    // Only the first row is used. The result is null when no run has this id.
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
                            _tmpRunPhotosCollection_1 = _collectionRunPhotos.j(_tmpKey_1);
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

            // The statement is released in finalize rather than after each call, so call can run
            // against it more than once.
            @Override
            public void finalize() {
                _statement.r();
            }
        });
    }

    @Override
    public RunRelationEntity m(final int runId) {
        final String _sql = "SELECT * FROM runentity WHERE run_id = ?";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, runId);
        db.b();
        final Cursor _cursor = c0.x.s.b.b(db, _statement, true, null);
        try {
            final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
            final int _cursorIndexOfChallengeId = c0.q.x0.a.i(_cursor, "challenge_id");
            final int _cursorIndexOfAverageSpeed = c0.q.x0.a.i(_cursor, "average_speed");
            final int _cursorIndexOfCalories = c0.q.x0.a.i(_cursor, "calories");
            final int _cursorIndexOfCheckpoints = c0.q.x0.a.i(_cursor, "checkpoints");
            final int _cursorIndexOfDistance = c0.q.x0.a.i(_cursor, "distance");
            final int _cursorIndexOfDuration = c0.q.x0.a.i(_cursor, "duration");
            final int _cursorIndexOfStartTime = c0.q.x0.a.i(_cursor, "start_time");
            final int _cursorIndexOfFinished = c0.q.x0.a.i(_cursor, "finished");
            final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
            final int _cursorIndexOfValid = c0.q.x0.a.i(_cursor, "valid");
            final c0.f.e_2<ArrayList<RunPhotoEntity>> _collectionRunPhotos = new c0.f.e_2<ArrayList<RunPhotoEntity>>(10);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_cursorIndexOfRunId)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfRunId);
                    ArrayList<RunPhotoEntity> _tmpRunPhotosCollection = _collectionRunPhotos.j(_tmpKey);
                    if (_tmpRunPhotosCollection == null) {
                        _tmpRunPhotosCollection = new ArrayList<RunPhotoEntity>();
                        _collectionRunPhotos.n(_tmpKey, _tmpRunPhotosCollection);
                    }
                }
            }
            _cursor.moveToPosition(-1);
            loadPhotos(_collectionRunPhotos);
            final RunRelationEntity _result;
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
                    _tmpRunPhotosCollection_1 = _collectionRunPhotos.j(_tmpKey_1);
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
            _statement.r();
        }
    }

    @Override
    public Object o(final int runId, Continuation<? super Long> continuation) {
        // The result is null both when no run has this id and when start_time is null.
        final String _sql = "SELECT start_time FROM runentity WHERE run_id = ?";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, runId);
        return c0.x.c.b(db, false, new Callable<Long>() {
            @Override
            public Long call() {
                final Cursor _cursor = c0.x.s.b.b(db, _statement, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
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
                    _statement.r();
                }
            }
        }, continuation);
    }

    @Override
    public Object x(final int runId, Continuation<? super Boolean> continuation) {
        // The comparison yields 1 or 0. The result is null both when no row exists and when the
        // value is null.
        final String _sql = "SELECT valid == 1 FROM runentity WHERE run_id = ?";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, runId);
        return c0.x.c.b(db, false, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor _cursor = c0.x.s.b.b(db, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // A null column and a missing row both give null, so a caller cannot tell
                        // them apart.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, continuation);
    }

    @Override
    public Object g(final int runId, Continuation<? super Integer> continuation) {
        // The result is null both for a missing run and for a run without a challenge.
        final String _sql = "SELECT challenge_id FROM runentity WHERE run_id = ?";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, runId);
        return c0.x.c.b(db, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = c0.x.s.b.b(db, _statement, false, null);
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
                    _statement.r();
                }
            }
        }, continuation);
    }

    @Override
    public Object w(final int runId, Continuation<? super Boolean> continuation) {
        final String _sql = "SELECT finished FROM runentity WHERE run_id = ?";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, runId);
        return c0.x.c.b(db, false, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                final Cursor _cursor = c0.x.s.b.b(db, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // As above, null means either no such run or a null finished value.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, continuation);
    }

    @Override
    public Object n(final int runId, Continuation<? super List<String>> continuation) {
        final String _sql = "SELECT uri FROM RunPhotoEntity WHERE run_id = ?";
        final c0.x.l _statement = c0.x.l.c(_sql, 1);
        int _argIndex = 1;
        _statement.d(_argIndex, runId);
        return c0.x.c.b(db, false, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = c0.x.s.b.b(db, _statement, false, null);
                try {
                    // The list is presized to the row count, and one uri is added per photo row of
                    // the run.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _item;
                        _item = _cursor.getString(0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, continuation);
    }

    @Override
    public Object p(
            Continuation<? super List<RunPhotoEntity>> continuation) {
        // Only photos of runs that are finished and valid and already have a net_id are returned.
        // Both tables have run_id and net_id columns.
        final String _sql = "SELECT * FROM runphotoentity INNER JOIN runentity WHERE runphotoentity.run_id = runentity.run_id AND finished = 1 AND valid = 1 AND runentity.net_id IS NOT NULL";
        final c0.x.l _statement = c0.x.l.c(_sql, 0);
        return c0.x.c.b(db, false, new Callable<List<RunPhotoEntity>>() {
            @Override
            public List<RunPhotoEntity> call() {
                final Cursor _cursor = c0.x.s.b.b(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = c0.q.x0.a.i(_cursor, "id");
                    final int _cursorIndexOfRunId = c0.q.x0.a.i(_cursor, "run_id");
                    final int _cursorIndexOfUri = c0.q.x0.a.i(_cursor, "uri");
                    final int _cursorIndexOfNetId = c0.q.x0.a.i(_cursor, "net_id");
                    final int _cursorIndexOfRunId_1 = c0.q.x0.a.i(_cursor, "run_id");
                    final int _cursorIndexOfNetId_1 = c0.q.x0.a.i(_cursor, "net_id");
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
                        // The photo is built only from the columns looked up first, that is, id,
                        // run_id, uri and net_id.
                        _item = new RunPhotoEntity(_tmpId,_tmpRunId,_tmpUri,_tmpNetId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.r();
                }
            }
        }, continuation);
    }

    // Fills the photo lists of the given run ids, querying at most 999 ids at a time.
    public final void loadPhotos(c0.f.e_2<ArrayList<RunPhotoEntity>> _map) {
        if (_map.l()) {
            return;
        }
        // Above 999 keys the map is split into chunks of at most 999, and each chunk is loaded
        // through a recursive call. For example, 2000 run ids give chunks of 999, 999 and 2. The
        // lists in each chunk are the same objects as in the outer map, so filling a chunk fills
        // the caller's map.
        if (_map.p() > 999) {
            c0.f.e_2<ArrayList<RunPhotoEntity>> _tmpInnerMap = new c0.f.e_2<ArrayList<RunPhotoEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.p();
            while (_mapIndex < _limit) {
                _tmpInnerMap.n(_map.m(_mapIndex), _map.s(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    loadPhotos(_tmpInnerMap);
                    _tmpInnerMap = new c0.f.e_2<ArrayList<RunPhotoEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // This loads the last, partial chunk. It is skipped when the key count is an exact
            // multiple of 999, because the loop has already sent every chunk.
            if (_tmpIndex > 0) {
                loadPhotos(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`run_id`,`uri`,`net_id` FROM `RunPhotoEntity` WHERE `run_id` IN (");
        final int _inputSize = _map.p();
        // This appends one placeholder per key, so the IN list has exactly as many slots as the
        // arguments bound below.
        c0.x.s.c.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Each key binds exactly one argument. The count must match the placeholders written
        // above, or binding fails.
        final int _argCount = 0 + _inputSize;
        final c0.x.l _stmt = c0.x.l.c(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.p(); i++) {
            final long _item = _map.m(i);
            _stmt.d(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = c0.x.s.b.b(db, _stmt, false, null);
        try {
            final int _itemKeyIndex = c0.q.x0.a.h(_cursor, "run_id");
            // If the result has no run_id column, no row can be matched to a run. Every list is
            // left as it was, which is empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = c0.q.x0.a.h(_cursor, "id");
            final int _cursorIndexOfRunId = c0.q.x0.a.h(_cursor, "run_id");
            final int _cursorIndexOfUri = c0.q.x0.a.h(_cursor, "uri");
            final int _cursorIndexOfNetId = c0.q.x0.a.h(_cursor, "net_id");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    ArrayList<RunPhotoEntity> _tmpRelation = _map.j(_tmpKey);
                    // A row whose run_id is not a key in the map is skipped, so a list only gains
                    // photos of its own run.
                    if (_tmpRelation != null) {
                        final RunPhotoEntity _item_1;
                        final Integer _tmpId;
                        if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final int _tmpRunId;
                        // A missing run_id column gives 0 rather than null, because the photo's
                        // run id is a primitive int.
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
}
