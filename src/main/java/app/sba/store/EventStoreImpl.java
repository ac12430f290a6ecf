/*
 * Implements BaseEventStore on a Room database with three tables: sba_data holds events, and each
 * event points by meta_id and profile_id at a row of sba_meta or sba_profile, whose map column is
 * stored as text produced by mapConverter. Writes run in explicit transactions through insertion
 * adapters, cached shared statements or statements compiled per call. Reads borrow pooled
 * RoomSQLiteQuery objects and release them with the cursor in a finally block. Events flagged by
 * markSending drop out of getEvents until markNotSending or resetSending clears the flag, and
 * deleteEventsByIds removes them. The orphan deletes drop only meta and profile rows that no event
 * references, so they free rows only after events are gone.
 */
package app.sba.store;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import analytics.db.entity.AnalyticsDataEntity;
import analytics.db.entity.MetaEntity;
import analytics.db.entity.ProfileEntity;
import json.mapcodec.JsonMapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

/**
 * Every one of the nineteen overrides first calls assertNotSuspendingTransaction and then runs its
 * SQL on the calling thread, so callers wait for the database to finish.
 */
public final class EventStoreImpl extends BaseEventStore {
    /**
     * Every adapter and statement below is created against this Room database, and each write
     * method brackets its statement with this database's beginTransaction and endTransaction.
     */
    public final RoomDatabase database;

    /**
     * Binds the sixteen fields of an event entity to the insert in createQuery; the bind positions
     * must stay in step with that statement's column list.
     */
    public final EntityInsertionAdapter<AnalyticsDataEntity> eventInsertAdapter;

    /**
     * Same pattern as eventInsertAdapter, for sba_meta and sba_profile; each binds an id and one
     * map column.
     */
    public final EntityInsertionAdapter<MetaEntity> metaInsertAdapter;

    public final EntityInsertionAdapter<ProfileEntity> profileInsertAdapter;

    /**
     * Shared by the three insert adapters and every reader, so whatever text toJson writes into a
     * map column must be turned back into a map by fromJson.
     */
    public final JsonMapCodec mapConverter = new JsonMapCodec();

    /**
     * These fixed-SQL statements are compiled on first use and reused between calls. Each user
     * acquires one, runs it and releases it in a finally block.
     */
    public final SharedSQLiteStatement resetSendingStatement;

    public final SharedSQLiteStatement deleteOldEventsStatement;

    public final SharedSQLiteStatement deleteOrphanMetaStatement;

    public final SharedSQLiteStatement deleteOrphanProfileStatement;

    /**
     * Builds every adapter and shared statement up front; none of them compiles its SQL until it
     * is first acquired.
     */
    public EventStoreImpl(RoomDatabase database) {
        this.database = database;
        this.eventInsertAdapter = new EntityInsertionAdapter<AnalyticsDataEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement step,
                          AnalyticsDataEntity value) {
                // Position 1 feeds nullif(?, 0), so an ownId of 0 reaches the _id column as NULL,
                // while any other value, say 7, is inserted as 7.
                step.bindLong(1, value.ownId);
                step.bindLong(2, value.metaId);
                step.bindLong(3, value.profileId);
                // The flag is stored as an integer: true binds 1 and false binds 0, matching the
                // is_sending = 0 and = 1 conditions used by the queries and updates below.
                final int _tmp = value.isSending ? 1 : 0;
                step.bindLong(4, _tmp);
                // Each nullable text field binds NULL instead of a string when it is unset;
                // positions 5 to 15 follow the order of the column list in createQuery.
                if (value.eventCategory == null) {
                    step.bindNull(5);
                } else {
                    step.bindString(5, value.eventCategory);
                }
                if (value.eventAction == null) {
                    step.bindNull(6);
                } else {
                    step.bindString(6, value.eventAction);
                }
                if (value.eventType == null) {
                    step.bindNull(7);
                } else {
                    step.bindString(7, value.eventType);
                }
                if (value.value == null) {
                    step.bindNull(8);
                } else {
                    step.bindString(8, value.value);
                }
                if (value.timeStamp == null) {
                    step.bindNull(9);
                } else {
                    step.bindString(9, value.timeStamp);
                }
                if (value.geoLatitude == null) {
                    step.bindNull(10);
                } else {
                    step.bindString(10, value.geoLatitude);
                }
                if (value.geoLongitude == null) {
                    step.bindNull(11);
                } else {
                    step.bindString(11, value.geoLongitude);
                }
                if (value.cellularProvider == null) {
                    step.bindNull(12);
                } else {
                    step.bindString(12, value.cellularProvider);
                }
                if (value.batteryLevel == null) {
                    step.bindNull(13);
                } else {
                    step.bindString(13, value.batteryLevel);
                }
                if (value.connectionType == null) {
                    step.bindNull(14);
                } else {
                    step.bindString(14, value.connectionType);
                }
                if (value.internalIP == null) {
                    step.bindNull(15);
                } else {
                    step.bindString(15, value.internalIP);
                }
                // The properties map becomes one text value for properties_map; a null result from
                // the codec is stored as NULL.
                final String _tmp_1 = mapConverter.toJson(value.propertiesMap);
                if (_tmp_1 == null) {
                    step.bindNull(16);
                } else {
                    step.bindString(16, _tmp_1);
                }
            }

            // The sixteen placeholders in VALUES line up with bind positions 1 to 16 above.
            @Override
            public String createQuery() {
                // On a constraint conflict, OR ROLLBACK undoes the whole surrounding transaction,
                // not only this statement.
                return "INSERT OR ROLLBACK INTO `sba_data` (`_id`,`meta_id`,`profile_id`,`is_sending`,`event_category`,`event_action`,`event_type`,`value`,`time_stamp`,`geo_latitude`,`geo_longitude`,`cellular_provider`,`battery_level`,`connection_type`,`internal_ip`,`properties_map`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.metaInsertAdapter = new EntityInsertionAdapter<MetaEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement step,
                          MetaEntity value) {
                // Same nullif(?, 0) rule as for events: an ownId of 0 is stored as NULL in _id.
                step.bindLong(1, value.ownId);
                final String _tmp = mapConverter.toJson(value.metaMap);
                if (_tmp == null) {
                    step.bindNull(2);
                } else {
                    step.bindString(2, _tmp);
                }
            }

            @Override
            public String createQuery() {
                // On a constraint conflict, OR ABORT undoes only this statement and raises an
                // error, leaving earlier work in the transaction in place.
                return "INSERT OR ABORT INTO `sba_meta` (`_id`,`meta_map`) VALUES (nullif(?, 0),?)";
            }
        };
        this.profileInsertAdapter = new EntityInsertionAdapter<ProfileEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement step,
                          ProfileEntity value) {
                // Mirrors the meta adapter: the id goes through nullif(?, 0), and the profile map
                // is stored as text in profile_map.
                step.bindLong(1, value.ownId);
                final String _tmp = mapConverter.toJson(value.profileMap);
                if (_tmp == null) {
                    step.bindNull(2);
                } else {
                    step.bindString(2, _tmp);
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `sba_profile` (`_id`,`profile_map`) VALUES (nullif(?, 0),?)";
            }
        };
        this.resetSendingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every event row gets is_sending = 0, whatever its
                // id.
                final String query = "UPDATE sba_data SET is_sending = 0";
                return query;
            }
        };

        this.deleteOldEventsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite's date() cuts both sides down to the calendar day, so the test works by
                // day and is inclusive: a row stamped late on the argument's day is deleted too. A
                // time_stamp or argument that date() cannot parse yields NULL, and such rows are
                // kept.
                final String query = "DELETE FROM sba_data WHERE date(time_stamp) <= date(?)";
                return query;
            }
        };

        this.deleteOrphanMetaStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // A meta row survives only while some event's meta_id equals its _id; when
                // sba_data is empty, every meta row is deleted.
                final String query = "DELETE FROM sba_meta WHERE sba_meta._id NOT IN (SELECT sba_data.meta_id FROM sba_data)";
                return query;
            }
        };

        this.deleteOrphanProfileStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same rule keyed on profile_id: a profile row that no event points at is removed.
                final String query = "DELETE FROM sba_profile WHERE sba_profile._id NOT IN (SELECT sba_data.profile_id FROM sba_data)";
                return query;
            }
        };
    }

    @Override
    public long insertEvent(AnalyticsDataEntity event) {
        // This Room check throws when a suspending transaction is in progress that this thread
        // does not own.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns SQLite's rowid for the new row, and the method passes it back to the caller.
            final long _result = eventInsertAdapter.insertAndReturnId(event);
            // Marking the transaction successful before endTransaction commits it. If the insert
            // throws, this line is skipped and endTransaction rolls the work back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<AnalyticsDataEntity> getEvents(List<Long> excludedIds, final Integer metaId, final Integer profileId, final int limit) {
        // The SQL is built at run time because the NOT IN list needs one placeholder per excluded
        // id. With excludedIds [4, 9], metaId 2, profileId 3 and limit 50 it reads _id NOT IN
        // (?,?) AND meta_id = (?) AND profile_id = (?) AND is_sending= 0 ORDER BY _id DESC LIMIT
        // (?), and parameters 1 to 5 receive 4, 9, 2, 3 and 50.
        StringBuilder _stringBuilder = new StringBuilder().append("SELECT ").append("*").append(" FROM sba_data WHERE _id NOT IN (");
        final int _inputSize = excludedIds.size();
        // Appends one ? per element, separated by commas; an empty list appends nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND meta_id = (");
        final String _statementPart1 = "?";
        _stringBuilder.append(_statementPart1);
        _stringBuilder.append(") AND profile_id = (");
        final String _statementPart2 = "?";
        _stringBuilder.append(_statementPart2);
        // The is_sending= 0 condition keeps rows that markSending flagged out of the batch.
        final String _subQuery = ") AND is_sending= 0  ORDER BY _id DESC LIMIT (";
        _stringBuilder.append(_subQuery);
        final String _statementPart3 = "?";
        _stringBuilder.append(_statementPart3);
        final String _subQuery1 = ")";
        _stringBuilder.append(_subQuery1);
        final String _sql = _stringBuilder.toString();
        // Three slots follow the list: meta_id, profile_id and the limit.
        final int _totalArgs = _inputSize + 3;
        // Borrowed from Room's pool of query objects and handed back by release in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _totalArgs);
        int _argIndex = 1;
        // Excluded ids occupy parameters 1 to n, in list order.
        for (Long _item : excludedIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Reset from the list size rather than the loop counter, so the three trailing slots land
        // at n + 1, n + 2 and n + 3.
        _argIndex = _inputSize + 1;
        // A null metaId binds NULL. Because meta_id = NULL is never true in SQL, the query then
        // returns no rows, and the same holds for a null profileId.
        if (metaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, metaId);
        }
        _argIndex = _inputSize + 2;
        if (profileId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, profileId);
        }
        _argIndex = _inputSize + 3;
        // Rows come newest first because of ORDER BY _id DESC; in SQLite a negative limit removes
        // the cap.
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name once per query, so a renamed or missing column
            // throws here instead of producing wrong values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_id");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
            final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
            final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
            final int _cursorIndexOfEventAction = CursorUtil.getColumnIndexOrThrow(_cursor, "event_action");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_latitude");
            final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_longitude");
            final int _cursorIndexOfCellularProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "cellular_provider");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
            final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
            final int _cursorIndexOfInternalIP = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_ip");
            final int _cursorIndexOfPropertiesMap = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_map");
            // Sized to the cursor's row count so the list does not grow while it is filled.
            final List<AnalyticsDataEntity> _result = new ArrayList<AnalyticsDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AnalyticsDataEntity _item_1;
                final long _tmpId;
                // _id is read as a long, while meta_id and profile_id are read as ints, matching
                // the local types passed to the AnalyticsDataEntity constructor.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpMetaId;
                _tmpMetaId = _cursor.getInt(_cursorIndexOfMetaId);
                final int _tmpProfileId;
                _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                final boolean _tmpIsSending;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSending);
                // Any nonzero is_sending value reads as true.
                _tmpIsSending = _tmp != 0;
                final String _tmpEventCategory;
                // Text columns come back as null wherever NULL was stored.
                _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
                final String _tmpEventAction;
                _tmpEventAction = _cursor.getString(_cursorIndexOfEventAction);
                final String _tmpEventType;
                _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                final String _tmpGeoLatitude;
                _tmpGeoLatitude = _cursor.getString(_cursorIndexOfGeoLatitude);
                final String _tmpGeoLongitude;
                _tmpGeoLongitude = _cursor.getString(_cursorIndexOfGeoLongitude);
                final String _tmpCellularProvider;
                _tmpCellularProvider = _cursor.getString(_cursorIndexOfCellularProvider);
                final String _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
                final String _tmpConnectionType;
                _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
                final String _tmpInternalIP;
                _tmpInternalIP = _cursor.getString(_cursorIndexOfInternalIP);
                final SortedMap<String, String> _tmpPropertiesMap;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesMap);
                // The stored text is turned back into a sorted map by the same codec that wrote
                // it.
                _tmpPropertiesMap = mapConverter.fromJson(_tmp_1);
                _item_1 = new AnalyticsDataEntity(_tmpId, _tmpMetaId, _tmpProfileId, _tmpIsSending, _tmpEventCategory, _tmpEventAction, _tmpEventType, _tmpValue, _tmpTimeStamp, _tmpGeoLatitude, _tmpGeoLongitude, _tmpCellularProvider, _tmpBatteryLevel, _tmpConnectionType, _tmpInternalIP, _tmpPropertiesMap);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<AnalyticsDataEntity> getLatestEvents(final int limit) {
        // The derived table t2 groups events by (meta_id, profile_id), orders the pairs by meta_id
        // descending and keeps one, so the join returns the events of a single pair holding the
        // highest meta_id. If several profile_ids share that meta_id, SQL sets no order among
        // them. Unlike getEvents, there is no is_sending filter and no ORDER BY on the outer rows,
        // so SQLite decides which rows fall within the limit.
        final String _sql = "SELECT t1.* FROM sba_data t1 JOIN  (SELECT meta_id, profile_id FROM sba_data GROUP BY meta_id, profile_id ORDER BY meta_id DESC LIMIT 1) t2 ON t1.meta_id=t2.meta_id AND t1.profile_id=t2.profile_id LIMIT (?)";
        // acquire is told that there is exactly one argument to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The only parameter is the limit on returned events; an empty sba_data yields an empty
        // list.
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfMetaId = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_id");
            final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
            final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
            final int _cursorIndexOfEventCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "event_category");
            final int _cursorIndexOfEventAction = CursorUtil.getColumnIndexOrThrow(_cursor, "event_action");
            final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
            final int _cursorIndexOfGeoLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_latitude");
            final int _cursorIndexOfGeoLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_longitude");
            final int _cursorIndexOfCellularProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "cellular_provider");
            final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
            final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_type");
            final int _cursorIndexOfInternalIP = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_ip");
            final int _cursorIndexOfPropertiesMap = CursorUtil.getColumnIndexOrThrow(_cursor, "properties_map");
            // Row mapping is the same as in getEvents.
            final List<AnalyticsDataEntity> _result = new ArrayList<AnalyticsDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AnalyticsDataEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpMetaId;
                _tmpMetaId = _cursor.getInt(_cursorIndexOfMetaId);
                final int _tmpProfileId;
                _tmpProfileId = _cursor.getInt(_cursorIndexOfProfileId);
                final boolean _tmpIsSending;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSending);
                _tmpIsSending = _tmp != 0;
                final String _tmpEventCategory;
                _tmpEventCategory = _cursor.getString(_cursorIndexOfEventCategory);
                final String _tmpEventAction;
                _tmpEventAction = _cursor.getString(_cursorIndexOfEventAction);
                final String _tmpEventType;
                _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                final String _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
                final String _tmpGeoLatitude;
                _tmpGeoLatitude = _cursor.getString(_cursorIndexOfGeoLatitude);
                final String _tmpGeoLongitude;
                _tmpGeoLongitude = _cursor.getString(_cursorIndexOfGeoLongitude);
                final String _tmpCellularProvider;
                _tmpCellularProvider = _cursor.getString(_cursorIndexOfCellularProvider);
                final String _tmpBatteryLevel;
                _tmpBatteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
                final String _tmpConnectionType;
                _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
                final String _tmpInternalIP;
                _tmpInternalIP = _cursor.getString(_cursorIndexOfInternalIP);
                final SortedMap<String, String> _tmpPropertiesMap;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfPropertiesMap);
                _tmpPropertiesMap = mapConverter.fromJson(_tmp_1);
                _item = new AnalyticsDataEntity(_tmpId, _tmpMetaId, _tmpProfileId, _tmpIsSending, _tmpEventCategory, _tmpEventAction, _tmpEventType, _tmpValue, _tmpTimeStamp, _tmpGeoLatitude, _tmpGeoLongitude, _tmpCellularProvider, _tmpBatteryLevel, _tmpConnectionType, _tmpInternalIP, _tmpPropertiesMap);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteOlderThan(final String date) {
        // The check runs before the shared statement is acquired, so a failed check leaves nothing
        // to release.
        database.assertNotSuspendingTransaction();
        // Takes the cached compiled DELETE, which must go back through release; that happens in
        // the finally block.
        final SupportSQLiteStatement _stmt = deleteOldEventsStatement.acquire();
        // A null date binds NULL; date(NULL) is NULL, so no row is deleted.
        if (date == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, date);
        }
        database.beginTransaction();
        try {
            // The count of deleted rows that this call returns is not passed on.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOldEventsStatement.release(_stmt);
        }
    }

    @Override
    public void insertMeta(MetaEntity meta) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // insert returns nothing, so the new meta row's _id is not reported; getLatestMeta
            // reads the row with the highest _id.
            metaInsertAdapter.insert(meta);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<MetaEntity> getAllMeta() {
        // There is no ORDER BY, so the list comes back in whatever order SQLite yields.
        final String _sql = "SELECT * FROM sba_meta";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfMetaMap = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_map");
            final List<MetaEntity> _result = new ArrayList<MetaEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MetaEntity _item;
                final int _tmpId;
                // Meta ids are read as ints, unlike event ids, which are read as longs.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final SortedMap<String, String> _tmpMetaMap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMetaMap);
                // The meta_map text goes back through the shared codec to a sorted map.
                _tmpMetaMap = mapConverter.fromJson(_tmp);
                _item = new MetaEntity(_tmpId, _tmpMetaMap);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MetaEntity getLatestMeta() {
        // MAX(_id) picks the row with the highest id. On an empty table MAX is NULL, no row
        // matches and the method returns null.
        final String _sql = "SELECT * FROM sba_meta WHERE _id = (SELECT MAX(_id) FROM sba_meta)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfMetaMap = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_map");
            final MetaEntity _result;
            // moveToFirst is false when nothing matched, and the result is then null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final SortedMap<String, String> _tmpMetaMap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMetaMap);
                _tmpMetaMap = mapConverter.fromJson(_tmp);
                _result = new MetaEntity(_tmpId, _tmpMetaMap);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MetaEntity getMetaById(int id) {
        // LIMIT 1 caps the result at one row; an id with no row gives null.
        final String _sql = "SELECT * FROM sba_meta WHERE _id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfMetaMap = CursorUtil.getColumnIndexOrThrow(_cursor, "meta_map");
            final MetaEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final SortedMap<String, String> _tmpMetaMap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMetaMap);
                _tmpMetaMap = mapConverter.fromJson(_tmp);
                _result = new MetaEntity(_tmpId, _tmpMetaMap);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteOrphanMeta() {
        database.assertNotSuspendingTransaction();
        // Acquired before beginTransaction and released after endTransaction, so the cached
        // statement is returned whether the delete commits or rolls back.
        final SupportSQLiteStatement _stmt = deleteOrphanMetaStatement.acquire();
        database.beginTransaction();
        try {
            // Runs inside a transaction, so the whole orphan delete commits or rolls back as one.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOrphanMetaStatement.release(_stmt);
        }
    }

    @Override
    public void insertProfile(ProfileEntity profile) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // As with insertMeta, the generated id is not returned; getLatestProfile finds the
            // highest one.
            profileInsertAdapter.insert(profile);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ProfileEntity> getAllProfiles() {
        // Unordered, like getAllMeta.
        final String _sql = "SELECT * FROM sba_profile";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfProfileMap = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_map");
            final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ProfileEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final SortedMap<String, String> _tmpProfileMap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProfileMap);
                _tmpProfileMap = mapConverter.fromJson(_tmp);
                _item = new ProfileEntity(_tmpId, _tmpProfileMap);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ProfileEntity getLatestProfile() {
        // Same MAX(_id) lookup as getLatestMeta, returning null on an empty table.
        final String _sql = "SELECT * FROM sba_profile WHERE _id = (SELECT MAX(_id) FROM sba_profile)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfProfileMap = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_map");
            final ProfileEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final SortedMap<String, String> _tmpProfileMap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProfileMap);
                _tmpProfileMap = mapConverter.fromJson(_tmp);
                _result = new ProfileEntity(_tmpId, _tmpProfileMap);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ProfileEntity getProfileById(int id) {
        // Returns the matching profile, or null when no row has this id.
        final String _sql = "SELECT * FROM sba_profile WHERE _id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfProfileMap = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_map");
            final ProfileEntity _result;
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final SortedMap<String, String> _tmpProfileMap;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfProfileMap);
                _tmpProfileMap = mapConverter.fromJson(_tmp);
                _result = new ProfileEntity(_tmpId, _tmpProfileMap);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteOrphanProfiles() {
        database.assertNotSuspendingTransaction();
        // The cached statement is acquired here and released after the transaction ends, even on
        // failure.
        final SupportSQLiteStatement _stmt = deleteOrphanProfileStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteOrphanProfileStatement.release(_stmt);
        }
    }

    @Override
    public void resetSending() {
        database.assertNotSuspendingTransaction();
        // Clears the flag on every event, so all of them become eligible for getEvents again.
        final SupportSQLiteStatement _stmt = resetSendingStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            resetSendingStatement.release(_stmt);
        }
    }

    @Override
    public void markNotSending(List<Long> ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        // With ids [3, 8] the SQL is UPDATE sba_data SET is_sending = 0 WHERE _id IN (?,?) and it
        // binds 3 and 8; an empty list gives IN () and updates nothing.
        _stringBuilder.append("UPDATE sba_data SET is_sending = 0 WHERE _id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call rather than cached, since the placeholder count changes with the
        // list size.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null id binds NULL, which matches no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                final long _tmp;
                _tmp = _item;
                _stmt.bindLong(_argIndex, _tmp);
            }
            _argIndex++;
        }
        // The bindings are done before the transaction opens and only the update runs inside it.
        // An exception skips setTransactionSuccessful, so endTransaction rolls the update back.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void markSending(List<Long> ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        // Sets the flag that keeps these events out of getEvents; ids with no matching row have no
        // effect.
        _stringBuilder.append("UPDATE sba_data SET is_sending = 1 WHERE _id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                final long _tmp;
                _tmp = _item;
                _stmt.bindLong(_argIndex, _tmp);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteEventsByIds(List<Long> ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        // Deletes only the listed events; the meta and profile rows they pointed at remain until
        // deleteOrphanMeta and deleteOrphanProfiles run.
        _stringBuilder.append("DELETE FROM sba_data WHERE _id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                final long _tmp;
                _tmp = _item;
                _stmt.bindLong(_argIndex, _tmp);
            }
            _argIndex++;
        }
        // If the delete fails, every listed row stays in place because the transaction is not
        // marked successful.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int countEvents() {
        // COUNT(*) returns exactly one row even for an empty table, and in that case the row holds
        // 0.
        final String _sql = "SELECT COUNT(*) FROM sba_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // The fallback of 0 covers a cursor that returns no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
