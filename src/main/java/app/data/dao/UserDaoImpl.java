package app.data.dao;

import android.database.Cursor;

import c0.x.c;
import c0.x.j;
import c0.x.l;
import c0.x.o;
import c0.z.a.f.f_2;

import java.util.concurrent.Callable;

import app.db.entity.UserEntity;
import app.db.entity.UserGeneralInfoEntity;
import app.db.entity.UserPhysicalInfoEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every query here reads only the first row of UserEntity, and both UPDATE statements have no
 * WHERE clause, so the table is treated as holding a single user.
 */
public final class UserDaoImpl implements RunDao2 {
    public final j database;
    public final c0.x.e_2<UserEntity> insertionAdapter;
    public final o updateProfileStatement;
    public final o updateStatsStatement;

    /**
     * Binds a UserEntity to the twelve placeholders of the INSERT OR REPLACE below; indexes follow
     * the column order in that SQL.
     */
    public class UserEntityInsertionAdapter extends c0.x.e_2<UserEntity> {
        public UserEntityInsertionAdapter(j database) {
            super(database);
        }

        /**
         * Nullable fields get bindNull so the column stays NULL rather than failing on an unboxed
         * null; id and employee are never null here.
         */
        @Override
        public void d(f_2 statement, UserEntity entity) {
            UserEntity user = entity;
            long id = user.getId();
            statement.a.bindLong(1, id);
            if (user.getName() == null) {
                statement.a.bindNull(2);
            } else {
                String name = user.getName();
                statement.a.bindString(2, name);
            }
            if (user.getEmail() == null) {
                statement.a.bindNull(3);
            } else {
                String email = user.getEmail();
                statement.a.bindString(3, email);
            }
            if (user.getAvatar() == null) {
                statement.a.bindNull(4);
            } else {
                String avatar = user.getAvatar();
                statement.a.bindString(4, avatar);
            }
            if (user.getPhone() == null) {
                statement.a.bindNull(5);
            } else {
                String phone = user.getPhone();
                statement.a.bindString(5, phone);
            }
            if (user.getSex() == null) {
                statement.a.bindNull(6);
            } else {
                statement.a.bindLong(6, user.getSex().intValue());
            }
            if (user.getAge() == null) {
                statement.a.bindNull(7);
            } else {
                statement.a.bindLong(7, user.getAge().intValue());
            }
            if (user.getWeight() == null) {
                statement.a.bindNull(8);
            } else {
                statement.a.bindLong(8, user.getWeight().intValue());
            }
            if (user.getHeight() == null) {
                statement.a.bindNull(9);
            } else {
                statement.a.bindLong(9, user.getHeight().intValue());
            }
            if (user.getWayOfLife() == null) {
                statement.a.bindNull(10);
            } else {
                statement.a.bindLong(10, user.getWayOfLife().intValue());
            }
            // The boolean is stored as 1 or 0, and getRun reads any nonzero value back as true.
            statement.a.bindLong(11, user.getEmployee() ? 1L : 0L);
            if (user.getTrainingPlan() == null) {
                statement.a.bindNull(12);
            } else {
                String trainingPlan = user.getTrainingPlan();
                statement.a.bindString(12, trainingPlan);
            }
        }

        /**
         * OR REPLACE means inserting a user whose id already exists overwrites that row instead of
         * failing.
         */
        @Override
        public String b() {
            return "INSERT OR REPLACE INTO `UserEntity` (`id`,`name`,`email`,`avatar`,`phone`,`sex`,`age`,`weight`,`height`,`way_of_life`,`employee`,`trainingPlan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Has no WHERE clause, so it rewrites email, name, phone and employee on every row of
     * UserEntity.
     */
    public class UpdateProfileStatement extends o {
        public UpdateProfileStatement(j database) {
            super(database);
        }

        @Override
        public String b() {
            return "UPDATE UserEntity SET email = ?, name = ?, phone = ?, employee = ?";
        }
    }

    /**
     * Has no WHERE clause, so it rewrites these five columns on every row; placeholder order is
     * age, height, sex, way_of_life, weight.
     */
    public class UpdateStatsStatement extends o {
        public UpdateStatsStatement(j database) {
            super(database);
        }

        @Override
        public String b() {
            return "UPDATE UserEntity SET age = ?, height = ?, sex = ?, way_of_life = ?, weight = ?";
        }
    }

    /**
     * Returns the weight of the first row, or null when the table is empty or that weight is NULL.
     */
    @Override
    public Object getCount(Continuation<? super Integer> continuation) {
        final l query = l.c("SELECT weight FROM UserEntity", 0);
        return c.b(this.database, false, new Callable<Integer>() {
            @Override
            public Integer call() {
                // The cursor and the query object are released in finally, so they are freed even
                // if reading throws.
                Cursor cursor = c0.x.s.b.b(UserDaoImpl.this.database, query, false, null);
                try {
                    Integer weight = cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
                    return weight;
                } finally {
                    cursor.close();
                    query.r();
                }
            }
        }, continuation);
    }

    /**
     * Returns trainingPlan from the first row, or null for an empty table; getString also yields
     * null for a NULL column.
     */
    @Override
    public Object getListOptions(Continuation<? super String> continuation) {
        final l query = l.c("SELECT trainingPlan FROM UserEntity", 0);
        return c.b(this.database, false, new Callable<String>() {
            @Override
            public String call() {
                String string;
                Cursor cursor = c0.x.s.b.b(UserDaoImpl.this.database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        string = cursor.getString(0);
                    } else {
                        string = null;
                    }
                    return string;
                } finally {
                    cursor.close();
                    query.r();
                }
            }
        }, continuation);
    }

    /**
     * Returns email from the first row, or null when there is no row.
     */
    @Override
    public Object getRace(Continuation<? super String> continuation) {
        final l query = l.c("SELECT email FROM UserEntity", 0);
        return c.b(this.database, false, new Callable<String>() {
            @Override
            public String call() {
                String string;
                Cursor cursor = c0.x.s.b.b(UserDaoImpl.this.database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        string = cursor.getString(0);
                    } else {
                        string = null;
                    }
                    return string;
                } finally {
                    cursor.close();
                    query.r();
                }
            }
        }, continuation);
    }

    /**
     * Returns avatar from the first row, or null when there is no row.
     */
    @Override
    public Object getRiderId(Continuation<? super String> continuation) {
        final l query = l.c("SELECT avatar FROM UserEntity", 0);
        return c.b(this.database, false, new Callable<String>() {
            @Override
            public String call() {
                String string;
                Cursor cursor = c0.x.s.b.b(UserDaoImpl.this.database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        string = cursor.getString(0);
                    } else {
                        string = null;
                    }
                    return string;
                } finally {
                    cursor.close();
                    query.r();
                }
            }
        }, continuation);
    }

    /**
     * Builds a UserGeneralInfoEntity from the first row only; with an empty table the result is
     * null.
     */
    @Override
    public Object getRun(Continuation<? super UserGeneralInfoEntity> continuation) {
        final l query = l.c("SELECT id, name, email, avatar, phone, employee FROM UserEntity", 0);
        return c.b(this.database, false, new Callable<UserGeneralInfoEntity>() {
            @Override
            public UserGeneralInfoEntity call() {
                boolean employee;
                Cursor cursor = c0.x.s.b.b(UserDaoImpl.this.database, query, false, null);
                try {
                    // Column indexes are looked up by name, so the order of columns in the SELECT
                    // does not matter.
                    int idColumn = c0.q.x0.a.i(cursor, "id");
                    int nameColumn = c0.q.x0.a.i(cursor, "name");
                    int emailColumn = c0.q.x0.a.i(cursor, "email");
                    int avatarColumn = c0.q.x0.a.i(cursor, "avatar");
                    int phoneColumn = c0.q.x0.a.i(cursor, "phone");
                    int employeeColumn = c0.q.x0.a.i(cursor, "employee");
                    UserGeneralInfoEntity userGeneralInfoEntity = null;
                    if (cursor.moveToFirst()) {
                        // id is read with getInt, so a value above the int range would not come
                        // back intact.
                        int id = cursor.getInt(idColumn);
                        String name = cursor.getString(nameColumn);
                        String email = cursor.getString(emailColumn);
                        String avatar = cursor.getString(avatarColumn);
                        String phone = cursor.getString(phoneColumn);
                        if (cursor.getInt(employeeColumn) != 0) {
                            employee = true;
                        } else {
                            employee = false;
                        }
                        userGeneralInfoEntity = new UserGeneralInfoEntity(id, name, email, avatar, phone, employee, null);
                    }
                    return userGeneralInfoEntity;
                } finally {
                    cursor.close();
                    query.r();
                }
            }
        }, continuation);
    }

    /**
     * Builds a UserPhysicalInfoEntity from the first row, keeping NULL columns as null Integers;
     * with an empty table the result is null.
     */
    @Override
    public Object getSettings(Continuation<? super UserPhysicalInfoEntity> continuation) {
        final l query = l.c("SELECT id, sex, age, weight, height, way_of_life FROM UserEntity", 0);
        return c.b(this.database, false, new Callable<UserPhysicalInfoEntity>() {
            @Override
            public UserPhysicalInfoEntity call() {
                // Declared before the loop so it stays null when way_of_life is NULL.
                Integer wayOfLife = null;
                Cursor cursor = c0.x.s.b.b(UserDaoImpl.this.database, query, false, null);
                try {
                    int idColumn = c0.q.x0.a.i(cursor, "id");
                    int sexColumn = c0.q.x0.a.i(cursor, "sex");
                    int ageColumn = c0.q.x0.a.i(cursor, "age");
                    int weightColumn = c0.q.x0.a.i(cursor, "weight");
                    int heightColumn = c0.q.x0.a.i(cursor, "height");
                    int wayOfLifeColumn = c0.q.x0.a.i(cursor, "way_of_life");
                    UserPhysicalInfoEntity userPhysicalInfoEntity = null;
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(idColumn);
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
                    query.r();
                }
            }
        }, continuation);
    }

    /**
     * Runs on a write transaction; database.m() marks it successful, so if the insert throws, h()
     * in finally ends it without committing.
     */
    @Override
    public Object insertRun(final UserEntity userEntity, Continuation<? super Unit> continuation) {
        return c.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                UserDaoImpl.this.database.c();
                try {
                    UserDaoImpl.this.insertionAdapter.e(userEntity);
                    UserDaoImpl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.h();
                }
            }
        }, continuation);
    }

    /**
     * The parameter order differs from the SQL binding order, so the indexes below must follow the
     * statement text, not the signature.
     */
    @Override
    public Object updateProgress(final int age, final int height, final int sex, final int wayOfLife, final int weight, Continuation<? super Unit> continuation) {
        return c.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The compiled statement is acquired from the shared holder and must be handed
                // back with c() in finally, or the next caller cannot reuse it.
                f_2 statement = UserDaoImpl.this.updateStatsStatement.a();
                statement.a.bindLong(1, age);
                statement.a.bindLong(2, height);
                statement.a.bindLong(3, sex);
                statement.a.bindLong(4, wayOfLife);
                statement.a.bindLong(5, weight);
                // The transaction starts only after binding; binding does not touch the database.
                UserDaoImpl.this.database.c();
                try {
                    statement.b();
                    UserDaoImpl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.h();
                    UserDaoImpl.this.updateStatsStatement.c(statement);
                }
            }
        }, continuation);
    }

    /**
     * Nulls are written as NULL, so passing null for a field clears that column on every row
     * instead of leaving it unchanged.
     */
    @Override
    public Object updateRun(final String email, final String name, final String phone, final Boolean employee, Continuation<? super Unit> continuation) {
        return c.b(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                Integer employeeValue;
                f_2 statement = UserDaoImpl.this.updateProfileStatement.a();
                if (email == null) {
                    statement.a.bindNull(1);
                } else {
                    statement.a.bindString(1, email);
                }
                if (name == null) {
                    statement.a.bindNull(2);
                } else {
                    statement.a.bindString(2, name);
                }
                if (phone == null) {
                    statement.a.bindNull(3);
                } else {
                    statement.a.bindString(3, phone);
                }
                // A null Boolean becomes a NULL employee value; otherwise true maps to 1 and false
                // to 0.
                if (employee == null) {
                    employeeValue = null;
                } else {
                    employeeValue = Integer.valueOf(employee.booleanValue() ? 1 : 0);
                }
                if (employeeValue == null) {
                    statement.a.bindNull(4);
                } else {
                    statement.a.bindLong(4, employeeValue.intValue());
                }
                UserDaoImpl.this.database.c();
                try {
                    statement.b();
                    UserDaoImpl.this.database.m();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.h();
                    UserDaoImpl.this.updateProfileStatement.c(statement);
                }
            }
        }, continuation);
    }

    /**
     * All statement holders share one database, so the transactions and statements used above all
     * belong to it.
     */
    public UserDaoImpl(j database) {
        this.database = database;
        this.insertionAdapter = new UserEntityInsertionAdapter(database);
        this.updateProfileStatement = new UpdateProfileStatement(database);
        this.updateStatsStatement = new UpdateStatsStatement(database);
    }
}
