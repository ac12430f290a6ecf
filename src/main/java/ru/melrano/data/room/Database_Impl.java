/*
 * Defines the Room database for five tables: it creates them when the file is new, checks that the
 * tables in the file match the expected columns, foreign keys and indices, and lazily hands out
 * one DAO object of each kind. createOpenHelper wraps a RoomOpenHelper delegate in the SQLite open
 * helper. Room calls the delegate's createAllTables and onCreate for a new file, onValidateSchema
 * to compare schemas, and onOpen to store the connection, enable foreign keys and start the
 * invalidation tracker. The DAO getters and clearAllTables then work through that open helper via
 * the RoomDatabase base class.
 */
package ru.melrano.data.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.RateDao;
import app.data.dao.RateDaoImpl;
import app.data.dao.RunDao;
import app.data.dao.RunDaoImpl;
import app.data.dao.RunDao2;
import app.data.dao.RunProgressDao;
import app.data.dao.RunProgressDaoImpl;
import app.data.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class Database_Impl extends Database {
  /**
   * Lazily created DAO instance, null until its getter first runs; volatile so that a thread
   * reading it outside the lock sees a fully constructed object.
   */
  public volatile RateDao rateDao;

  /**
   * Same lazy, volatile pattern as rateDao; filled by getRunDao.
   */
  public volatile RunDao runDao;

  /**
   * Same lazy, volatile pattern as rateDao; filled by getRunProgressDao.
   */
  public volatile RunProgressDao runProgressDao;

  /**
   * Declared as RunDao2 but filled with a UserDaoImpl by getUserDao.
   */
  public volatile RunDao2 userDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate is given version 1. The two hash strings after the delegate are the identity
    // hash and the legacy hash, which Room compares on open to detect a schema change that has no
    // migration.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the database file is new, and IF NOT EXISTS keeps each statement harmless if
        // the table already exists. run_id has no NOT NULL, so SQLite assigns it on insert, and
        // checkpoints is stored as a single TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RunEntity` (`run_id` INTEGER PRIMARY KEY AUTOINCREMENT, `challenge_id` INTEGER, `average_speed` REAL NOT NULL, `calories` REAL NOT NULL, `checkpoints` TEXT NOT NULL, `distance` REAL NOT NULL, `duration` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `net_id` INTEGER, `valid` INTEGER NOT NULL)");
        // Each photo row points at a RunEntity row. ON DELETE CASCADE removes a run's photos when
        // the run is deleted, but only while foreign keys are enabled, which onOpen turns on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RunPhotoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `run_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `net_id` INTEGER, FOREIGN KEY(`run_id`) REFERENCES `RunEntity`(`run_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Non-unique index on run_id, which onValidateSchema expects under this exact name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RunPhotoEntity_run_id` ON `RunPhotoEntity` (`run_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RunProgressEntity` (`id` INTEGER NOT NULL, `runId` INTEGER, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `avatar` TEXT, `phone` TEXT, `sex` INTEGER, `age` INTEGER, `weight` INTEGER, `height` INTEGER, `way_of_life` INTEGER, `employee` INTEGER NOT NULL, `trainingPlan` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RateEntity` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `hasReview` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash under the fixed row id 42, and INSERT OR REPLACE keeps
        // that a single row. Room compares the stored value with the hash given to RoomOpenHelper
        // to detect schema changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4ac6d04392eb307f036a23443c03f34')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables. room_master_table is left in place, and the INSERT OR
        // REPLACE in createAllTables overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `RunEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RunPhotoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RunProgressEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RateEntity`");
        // Only checks that each registered callback is non-null; a null entry throws
        // NullPointerException, and no callback method is invoked.
        List<? extends RoomDatabase.Callback> _callbacks = Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same non-null check as in dropAllTables; no callback receives onCreate here.
        List<? extends RoomDatabase.Callback> _callbacks = Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Database_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first so that the base class and the invalidation tracker can
        // use it.
        Database_Impl.this.mDatabase = _db;
        // SQLite keeps foreign key enforcement off per connection unless it is enabled, so without
        // this the cascade from RunEntity to RunPhotoEntity would not run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        Database_Impl.this.internalInitInvalidationTracker(_db);
        // Registered callbacks are notified last, after foreign keys and tracking are active; a
        // null entry throws at its onOpen call.
        List<? extends RoomDatabase.Callback> _callbacks = Database_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Database_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {

      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before a migration runs; no table here is
        // declared as full-text.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table, compares it with what TableInfo.read finds in
        // the file, and stops at the first table that differs. Each Column holds the name, type
        // affinity, not-null flag, primary-key position (0 when not part of the key), default
        // value and source. For example, run_id is INTEGER, nullable and the first key column,
        // matching its DDL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsRunEntity = new HashMap<String, TableInfo.Column>(11);
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("run_id", new TableInfo.Column("run_id", "INTEGER", false, 1, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("challenge_id", new TableInfo.Column("challenge_id", "INTEGER", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("average_speed", new TableInfo.Column("average_speed", "REAL", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("calories", new TableInfo.Column("calories", "REAL", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("checkpoints", new TableInfo.Column("checkpoints", "TEXT", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("finished", new TableInfo.Column("finished", "INTEGER", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("net_id", new TableInfo.Column("net_id", "INTEGER", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunEntity).put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, 1));
        // Empty sets still take part in the comparison, so a foreign key or index on RunEntity in
        // the file would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunEntity = new TableInfo("RunEntity", _columnsRunEntity, _foreignKeysRunEntity, _indicesRunEntity);
        final TableInfo _existingRunEntity = TableInfo.read(_db, "RunEntity");
        // On a mismatch the result carries both the expected and the found table text, so the
        // message shows which columns differ.
        if (! _infoRunEntity.equals(_existingRunEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RunEntity(ru.melrano.data.entity.room.RunEntity).\n"
                  + " Expected:\n" + _infoRunEntity + "\n"
                  + " Found:\n" + _existingRunEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRunPhotoEntity = new HashMap<String, TableInfo.Column>(4);
        ((HashMap<String, TableInfo.Column>)_columnsRunPhotoEntity).put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunPhotoEntity).put("run_id", new TableInfo.Column("run_id", "INTEGER", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunPhotoEntity).put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunPhotoEntity).put("net_id", new TableInfo.Column("net_id", "INTEGER", false, 0, null, 1));
        // Must mirror the DDL: referenced table RunEntity, on delete CASCADE, on update NO ACTION,
        // from run_id to run_id.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunPhotoEntity = new HashSet<TableInfo.ForeignKey>(1);
        ((HashSet<TableInfo.ForeignKey>)_foreignKeysRunPhotoEntity).add(new TableInfo.ForeignKey("RunEntity", "CASCADE", "NO ACTION", Arrays.asList("run_id"), Arrays.asList("run_id")));
        final HashSet<TableInfo.Index> _indicesRunPhotoEntity = new HashSet<TableInfo.Index>(1);
        ((HashSet<TableInfo.Index>)_indicesRunPhotoEntity).add(new TableInfo.Index("index_RunPhotoEntity_run_id", false, Arrays.asList("run_id")));
        final TableInfo _infoRunPhotoEntity = new TableInfo("RunPhotoEntity", _columnsRunPhotoEntity, _foreignKeysRunPhotoEntity, _indicesRunPhotoEntity);
        final TableInfo _existingRunPhotoEntity = TableInfo.read(_db, "RunPhotoEntity");
        if (! _infoRunPhotoEntity.equals(_existingRunPhotoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RunPhotoEntity(ru.melrano.data.entity.room.RunPhotoEntity).\n"
                  + " Expected:\n" + _infoRunPhotoEntity + "\n"
                  + " Found:\n" + _existingRunPhotoEntity);
        }
        // Here id is declared NOT NULL, so its not-null flag is true, while runId stays nullable.
        final HashMap<String, TableInfo.Column> _columnsRunProgressEntity = new HashMap<String, TableInfo.Column>(3);
        ((HashMap<String, TableInfo.Column>)_columnsRunProgressEntity).put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunProgressEntity).put("runId", new TableInfo.Column("runId", "INTEGER", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRunProgressEntity).put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunProgressEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunProgressEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunProgressEntity = new TableInfo("RunProgressEntity", _columnsRunProgressEntity, _foreignKeysRunProgressEntity, _indicesRunProgressEntity);
        final TableInfo _existingRunProgressEntity = TableInfo.read(_db, "RunProgressEntity");
        if (! _infoRunProgressEntity.equals(_existingRunProgressEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RunProgressEntity(ru.melrano.data.entity.room.RunProgressEntity).\n"
                  + " Expected:\n" + _infoRunProgressEntity + "\n"
                  + " Found:\n" + _existingRunProgressEntity);
        }
        // Twelve columns, with only id and employee marked not-null; the map's initial capacity
        // matches the column count.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(12);
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("sex", new TableInfo.Column("sex", "INTEGER", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("way_of_life", new TableInfo.Column("way_of_life", "INTEGER", false, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("employee", new TableInfo.Column("employee", "INTEGER", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsUserEntity).put("trainingPlan", new TableInfo.Column("trainingPlan", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        if (! _infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(ru.melrano.data.entity.room.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRateEntity = new HashMap<String, TableInfo.Column>(3);
        ((HashMap<String, TableInfo.Column>)_columnsRateEntity).put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRateEntity).put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        ((HashMap<String, TableInfo.Column>)_columnsRateEntity).put("hasReview", new TableInfo.Column("hasReview", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRateEntity = new TableInfo("RateEntity", _columnsRateEntity, _foreignKeysRateEntity, _indicesRateEntity);
        final TableInfo _existingRateEntity = TableInfo.read(_db, "RateEntity");
        if (! _infoRateEntity.equals(_existingRateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RateEntity(ru.melrano.data.entity.room.RateEntity).\n"
                  + " Expected:\n" + _infoRateEntity + "\n"
                  + " Found:\n" + _existingRateEntity);
        }
        // Reached only when all five tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b4ac6d04392eb307f036a23443c03f34", "a70c4412a00e9927e68ca3263cb99910");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context fails here with IllegalArgumentException, before the SQLite configuration is
    // built or the factory is called.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The callback is the RoomOpenHelper above, so the factory's helper routes create, upgrade and
    // open events to the delegate; the name is taken from the configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).noBackupDirectory(false).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Watches the five entity tables by name; there are no shadow tables or views to map, hence
    // the two empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RunEntity","RunPhotoEntity","RunProgressEntity","UserEntity","RateEntity");
  }

  @Override
  public void clearAllTables() {
    // The base class check throws if this runs on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign keys are deferred inside the transaction instead of being switched off.
    boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Postpones foreign key checks until commit within this transaction, so the order of the
        // deletes between RunEntity and RunPhotoEntity cannot cause a key violation partway
        // through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys on, deleting RunEntity also cascades to its photos, and the later DELETE
      // on RunPhotoEntity clears any rows that remain.
      _db.execSQL("DELETE FROM `RunEntity`");
      _db.execSQL("DELETE FROM `RunPhotoEntity`");
      _db.execSQL("DELETE FROM `RunProgressEntity`");
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `RateEntity`");
      // Without this call endTransaction rolls back, so a failing DELETE leaves every table as it
      // was.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is always ended, committed or rolled back, even when a
      // statement throws.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Requests a full WAL checkpoint so the changes are written into the main database file; the
      // returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RateDao getRateDao() {
    // Double-checked locking: once the field is set the unlocked read is enough, and the second
    // check under the lock stops two threads from both creating a RateDaoImpl.
    if (rateDao != null) {
      return rateDao;
    } else {
      synchronized(this) {
        if(rateDao == null) {
          rateDao = new RateDaoImpl(this);
        }
        return rateDao;
      }
    }
  }

  @Override
  public RunDao getRunDao() {
    // Same pattern as getRateDao, creating at most one RunDaoImpl per database instance.
    if (runDao != null) {
      return runDao;
    } else {
      synchronized(this) {
        if(runDao == null) {
          runDao = new RunDaoImpl(this);
        }
        return runDao;
      }
    }
  }

  @Override
  public RunProgressDao getRunProgressDao() {
    // Same pattern as getRateDao, creating at most one RunProgressDaoImpl per database instance.
    if (runProgressDao != null) {
      return runProgressDao;
    } else {
      synchronized(this) {
        if(runProgressDao == null) {
          runProgressDao = new RunProgressDaoImpl(this);
        }
        return runProgressDao;
      }
    }
  }

  @Override
  public RunDao2 getUserDao() {
    // Same pattern as getRateDao, creating at most one UserDaoImpl per database instance.
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }
}
