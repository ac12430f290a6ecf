/*
 * Implements Room data access for the UserEntity table. It reads one column or a group of columns
 * from the first row, inserts or replaces a whole user, and updates either the profile columns or
 * the physical-stats columns. Each public method wraps its work in a Callable that it passes, with
 * the continuation, to CoroutinesRoom.execute. Reads use a pooled RoomSQLiteQuery, which they
 * release along with the cursor in finally. Writes reuse the insertion adapter or one of the two
 * shared statements made in the constructor, and run inside a begin/setSuccessful/end transaction.
 * No SQL here filters rows, so reads see only the first returned row and updates change every row.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import app.db.entity.UserEntity;
import app.db.entity.UserGeneralInfoEntity;
import app.db.entity.UserPhysicalInfoEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDaoImpl implements RunDao2 {
    /**
     * The same database backs every query and transaction here; the constructor also builds the
     * adapter and both statements from it.
     */
    public final RoomDatabase database;
    /**
     * Only insertRun uses it; it binds one UserEntity into the twelve placeholders of the INSERT
     * OR REPLACE.
     */
    public final EntityInsertionAdapter<UserEntity> insertionAdapter;
    /**
     * A compiled statement reused across calls: updateRun acquires it, binds, executes, then
     * releases it so that the next call can acquire it again.
     */
    public final SharedSQLiteStatement updateProfileStatement;
    /**
     * Only updateProgress uses it; its five placeholders follow the SET order age, height, sex,
     * way_of_life, weight.
     */
    public final SharedSQLiteStatement updateStatsStatement;

    /**
     * Maps UserEntity getters onto the 1-based placeholders of createQuery, in the same column
     * order from id through trainingPlan.
     */
    public class UserEntityInsertionAdapter extends EntityInsertionAdapter<UserEntity> {
        public UserEntityInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, UserEntity entity) {
            UserEntity user = entity;
            long id = user.getId();
            // id is a primitive, so it is always bound; every nullable field below binds NULL
            // instead of a value when absent.
            statement.bindLong(1, id);
            if (user.getName() == null) {
                statement.bindNull(2);
            } else {
                String name = user.getName();
                statement.bindString(2, name);
            }
            if (user.getEmail() == null) {
                statement.bindNull(3);
            } else {
                String email = user.getEmail();
                statement.bindString(3, email);
            }
            if (user.getAvatar() == null) {
                statement.bindNull(4);
            } else {
                String avatar = user.getAvatar();
                statement.bindString(4, avatar);
            }
            if (user.getPhone() == null) {
                statement.bindNull(5);
            } else {
                String phone = user.getPhone();
                statement.bindString(5, phone);
            }
            if (user.getSex() == null) {
                statement.bindNull(6);
            } else {
                // The boxed Integer is unboxed only after the null check, so a missing sex, age,
                // weight, height or way of life stores NULL rather than throwing.
                statement.bindLong(6, user.getSex().intValue());
            }
            if (user.getAge() == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, user.getAge().intValue());
            }
            if (user.getWeight() == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, user.getWeight().intValue());
            }
            if (user.getHeight() == null) {
                statement.bindNull(9);
            } else {
                statement.bindLong(9, user.getHeight().intValue());
            }
            if (user.getWayOfLife() == null) {
                statement.bindNull(10);
            } else {
                statement.bindLong(10, user.getWayOfLife().intValue());
            }
            // employee is a primitive boolean, stored as 1 or 0 and never NULL; for example, true
            // binds 1L.
            statement.bindLong(11, user.getEmployee() ? 1L : 0L);
            if (user.getTrainingPlan() == null) {
                statement.bindNull(12);
            } else {
                String trainingPlan = user.getTrainingPlan();
                statement.bindString(12, trainingPlan);
            }
        }

        @Override
        public String createQuery() {
            // OR REPLACE means an insert whose id matches an existing row replaces that row, so
            // saving id 7 twice leaves one row holding the later values.
            return "INSERT OR REPLACE INTO `UserEntity` (`id`,`name`,`email`,`avatar`,`phone`,`sex`,`age`,`weight`,`height`,`way_of_life`,`employee`,`trainingPlan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    public class UpdateProfileStatement extends SharedSQLiteStatement {
        public UpdateProfileStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // Without a WHERE clause all rows take these values; the placeholder order email,
            // name, phone, employee matches the binds in updateRun.
            return "UPDATE UserEntity SET email = ?, name = ?, phone = ?, employee = ?";
        }
    }

    public class UpdateStatsStatement extends SharedSQLiteStatement {
        public UpdateStatsStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "UPDATE UserEntity SET age = ?, height = ?, sex = ?, way_of_life = ?, weight = ?";
        }
    }

    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        // Takes zero bind arguments; the finally below releases this pooled query exactly once,
        // after the cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT weight FROM UserEntity", 0);
        // false keeps this read outside a transaction, unlike the writes below, which pass true.
        return CoroutinesRoom.execute(this.database, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    // Only the first row counts: no rows or a NULL weight gives null, while a
                    // stored weight of 70 gives Integer 70.
                    Integer weight = cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                    return weight;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getListOptions(Continuation<? super String> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT trainingPlan FROM UserEntity", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<String>() {
            @Override
            public String call() {
                String string;
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    // An empty table yields null; any rows after the first are ignored.
                    if (cursor.moveToFirst()) {
                        string = cursor.getString(0);
                    } else {
                        string = null;
                    }
                    return string;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRace(Continuation<? super String> continuation) {
        // Same single-column, first-row pattern as getListOptions, here reading email.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT email FROM UserEntity", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<String>() {
            @Override
            public String call() {
                String string;
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        string = cursor.getString(0);
                    } else {
                        string = null;
                    }
                    return string;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRiderId(Continuation<? super String> continuation) {
        // Same first-row pattern again, reading avatar.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT avatar FROM UserEntity", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<String>() {
            @Override
            public String call() {
                String string;
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        string = cursor.getString(0);
                    } else {
                        string = null;
                    }
                    return string;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getRun(Continuation<? super UserGeneralInfoEntity> continuation) {
        // Indices are looked up by name, so reordering this SELECT does not break the reads below,
        // but a missing column makes getColumnIndexOrThrow throw.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, name, email, avatar, phone, employee FROM UserEntity", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<UserGeneralInfoEntity>() {
            @Override
            public UserGeneralInfoEntity call() {
                boolean employee;
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int emailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int avatarColumn = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int phoneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                    int employeeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "employee");
                    UserGeneralInfoEntity userGeneralInfoEntity = null;
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        String email = cursor.getString(emailColumn);
                        String avatar = cursor.getString(avatarColumn);
                        String phone = cursor.getString(phoneColumn);
                        // Any nonzero integer counts as true, which decodes the 1/0 that the
                        // insertion adapter and updateRun write.
                        if (cursor.getInt(employeeColumn) != 0) {
                            employee = true;
                        } else {
                            employee = false;
                        }
                        // The seventh constructor argument is always null here; with no row, the
                        // method returns null rather than an empty entity.
                        userGeneralInfoEntity = new UserGeneralInfoEntity(id, name, email, avatar, phone, employee, null);
                    }
                    return userGeneralInfoEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSettings(Continuation<? super UserPhysicalInfoEntity> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, sex, age, weight, height, way_of_life FROM UserEntity", 0);
        return CoroutinesRoom.execute(this.database, false, new Callable<UserPhysicalInfoEntity>() {
            @Override
            public UserPhysicalInfoEntity call() {
                // Declared before the try and left null unless the first row holds a non-NULL
                // way_of_life.
                Integer wayOfLife = null;
                Cursor cursor = DBUtil.query(UserDaoImpl.this.database, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sex");
                    int ageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "age");
                    int weightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int wayOfLifeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "way_of_life");
                    UserPhysicalInfoEntity userPhysicalInfoEntity = null;
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
                        // Each nullable column is checked with isNull before getInt, so a stored
                        // NULL comes back as null instead of a number.
                        Integer sex = cursor.isNull(sexColumn) ? null : Integer.valueOf(cursor.getInt(sexColumn));
                        Integer age = cursor.isNull(ageColumn) ? null : Integer.valueOf(cursor.getInt(ageColumn));
                        Integer weight = cursor.isNull(weightColumn) ? null : Integer.valueOf(cursor.getInt(weightColumn));
                        Integer height = cursor.isNull(heightColumn) ? null : Integer.valueOf(cursor.getInt(heightColumn));
                        if (!cursor.isNull(wayOfLifeColumn)) {
                            wayOfLife = Integer.valueOf(cursor.getInt(wayOfLifeColumn));
                        }
                        userPhysicalInfoEntity = new UserPhysicalInfoEntity(id, sex, age, weight, height, wayOfLife);
                    }
                    return userPhysicalInfoEntity;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Runs on a write transaction; database.setTransactionSuccessful() marks it successful, so if the insert throws, h()
     * in finally ends it without committing.
     */
    @Override
    public Object insertRun(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        // true marks this Callable as a write; the adapter's insert acquires, binds and runs its
        // own statement inside the transaction opened below.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UserDaoImpl.this.database.beginTransaction();
                try {
                    UserDaoImpl.this.insertionAdapter.insert(userEntity);
                    UserDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateProgress(final int age, final int height, final int sex, final int wayOfLife, final int weight, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired before the transaction begins and released in finally after
                // endTransaction, so the shared statement is returned even when
                // executeUpdateDelete throws.
                SupportSQLiteStatement statement = UserDaoImpl.this.updateStatsStatement.acquire();
                // Slots follow the SET order; for example, age=30, height=180, sex=1, wayOfLife=2,
                // weight=75 binds 30, 180, 1, 2, 75 into slots 1 to 5.
                statement.bindLong(1, age);
                statement.bindLong(2, height);
                statement.bindLong(3, sex);
                statement.bindLong(4, wayOfLife);
                statement.bindLong(5, weight);
                UserDaoImpl.this.database.beginTransaction();
                try {
                    // The affected-row count is discarded; an empty table makes this a no-op, and
                    // otherwise every row changes.
                    statement.executeUpdateDelete();
                    UserDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.endTransaction();
                    UserDaoImpl.this.updateStatsStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateRun(final String email, final String name, final String phone, final Boolean employee, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                Integer employeeValue;
                SupportSQLiteStatement statement = UserDaoImpl.this.updateProfileStatement.acquire();
                // Each null argument binds NULL, so a null email clears the stored email rather
                // than leaving it unchanged.
                if (email == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, email);
                }
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                if (phone == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, phone);
                }
                // The Boolean has three states: null binds NULL, true binds 1 and false binds 0,
                // the encoding getRun decodes with != 0.
                if (employee == null) {
                    employeeValue = null;
                } else {
                    employeeValue = Integer.valueOf(employee.booleanValue() ? 1 : 0);
                }
                if (employeeValue == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, employeeValue.intValue());
                }
                UserDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    UserDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.endTransaction();
                    UserDaoImpl.this.updateProfileStatement.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Creates the insertion adapter and the two shared statements once against the given database,
     * so every method reuses the same instances.
     */
    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new UserEntityInsertionAdapter(database);
        this.updateProfileStatement = new UpdateProfileStatement(database);
        this.updateStatsStatement = new UpdateStatsStatement(database);
    }
}
