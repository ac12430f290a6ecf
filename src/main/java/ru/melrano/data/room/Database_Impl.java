package ru.melrano.data.room;

import android.content.Context;

import c0.x.i;
import c0.x.j;
import c0.x.k;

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
  public volatile RateDao runDao;

  public volatile RunDao runPhotoDao;

  public volatile RunProgressDao runProgressDao;

  public volatile RunDao2 userDao;

  @Override
  public c0.z.a.c g(final c0.x.d configuration) {
    // Version 1 schema; the identity hash must match the one written into room_master_table or
    // opening fails validation.
    final k _openCallback = new k(configuration, new k.a(1) {
      @Override
      public void a(c0.z.a.b _db) {
        ((c0.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `RunEntity` (`run_id` INTEGER PRIMARY KEY AUTOINCREMENT, `challenge_id` INTEGER, `average_speed` REAL NOT NULL, `calories` REAL NOT NULL, `checkpoints` TEXT NOT NULL, `distance` REAL NOT NULL, `duration` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `net_id` INTEGER, `valid` INTEGER NOT NULL)");
        ((c0.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `RunPhotoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `run_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `net_id` INTEGER, FOREIGN KEY(`run_id`) REFERENCES `RunEntity`(`run_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        ((c0.z.a.f.a) _db).a.execSQL("CREATE INDEX IF NOT EXISTS `index_RunPhotoEntity_run_id` ON `RunPhotoEntity` (`run_id`)");
        ((c0.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `RunProgressEntity` (`id` INTEGER NOT NULL, `runId` INTEGER, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((c0.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `name` TEXT, `email` TEXT, `avatar` TEXT, `phone` TEXT, `sex` INTEGER, `age` INTEGER, `weight` INTEGER, `height` INTEGER, `way_of_life` INTEGER, `employee` INTEGER NOT NULL, `trainingPlan` TEXT, PRIMARY KEY(`id`))");
        ((c0.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `RateEntity` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `hasReview` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ((c0.z.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((c0.z.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4ac6d04392eb307f036a23443c03f34')");
      }

      // Drops every table; the order of drops matters less because foreign keys are not enforced
      // until the open step turns them on.
      @Override
      public void b(c0.z.a.b _db) {
        ((c0.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `RunEntity`");
        ((c0.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `RunPhotoEntity`");
        ((c0.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `RunProgressEntity`");
        ((c0.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        ((c0.z.a.f.a) _db).a.execSQL("DROP TABLE IF EXISTS `RateEntity`");
        List<j.b> _callbacks = Database_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // Each registered callback is only null-checked here; none of them is invoked on drop.
            Objects.requireNonNull(Database_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(c0.z.a.b _db) {
        List<j.b> _callbacks = Database_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            // As with drop, callbacks are only null-checked when the database is created.
            Objects.requireNonNull(Database_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(c0.z.a.b _db) {
        // The database must be stored before callbacks run so they can use it through this
        // instance.
        Database_Impl.this.a_4 = _db;
        ((c0.z.a.f.a) _db).a.execSQL("PRAGMA foreign_keys = ON");
        Database_Impl.this.j(_db);
        List<j.b> _callbacks = Database_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Database_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(c0.z.a.b _db) {

      }

      @Override
      public void f(c0.z.a.b _db) {
        // Runs just before migration validation on the same connection.
        c0.x.s.b.a(_db);
      }

      // Compares the expected shape of every table with the live one; the first mismatch aborts
      // with both descriptions in the message.
      @Override
      public k.b g(c0.z.a.b _db) {
        final HashMap<String, c0.x.s.d.a> _columnsRunEntity = new HashMap<String, c0.x.s.d.a>(11);
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("run_id", new c0.x.s.d.a("run_id", "INTEGER", false, 1, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("challenge_id", new c0.x.s.d.a("challenge_id", "INTEGER", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("average_speed", new c0.x.s.d.a("average_speed", "REAL", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("calories", new c0.x.s.d.a("calories", "REAL", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("checkpoints", new c0.x.s.d.a("checkpoints", "TEXT", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("distance", new c0.x.s.d.a("distance", "REAL", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("duration", new c0.x.s.d.a("duration", "INTEGER", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("start_time", new c0.x.s.d.a("start_time", "INTEGER", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("finished", new c0.x.s.d.a("finished", "INTEGER", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("net_id", new c0.x.s.d.a("net_id", "INTEGER", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunEntity).put("valid", new c0.x.s.d.a("valid", "INTEGER", true, 0, null, 1));
        final HashSet<c0.x.s.d.b> _foreignKeysRunEntity = new HashSet<c0.x.s.d.b>(0);
        final HashSet<c0.x.s.d.d_2> _indicesRunEntity = new HashSet<c0.x.s.d.d_2>(0);
        final c0.x.s.d _infoRunEntity = new c0.x.s.d("RunEntity", _columnsRunEntity, _foreignKeysRunEntity, _indicesRunEntity);
        final c0.x.s.d _existingRunEntity = c0.x.s.d.a(_db, "RunEntity");
        // Any difference in columns, nullability, foreign keys or indices counts as a mismatch, so
        // edits to the create statements must be mirrored here.
        if (! _infoRunEntity.equals(_existingRunEntity)) {
          return new k.b(false, "RunEntity(ru.melrano.data.entity.room.RunEntity).\n"
                  + " Expected:\n" + _infoRunEntity + "\n"
                  + " Found:\n" + _existingRunEntity);
        }
        final HashMap<String, c0.x.s.d.a> _columnsRunPhotoEntity = new HashMap<String, c0.x.s.d.a>(4);
        ((HashMap<String, c0.x.s.d.a>)_columnsRunPhotoEntity).put("id", new c0.x.s.d.a("id", "INTEGER", false, 1, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunPhotoEntity).put("run_id", new c0.x.s.d.a("run_id", "INTEGER", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunPhotoEntity).put("uri", new c0.x.s.d.a("uri", "TEXT", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunPhotoEntity).put("net_id", new c0.x.s.d.a("net_id", "INTEGER", false, 0, null, 1));
        final HashSet<c0.x.s.d.b> _foreignKeysRunPhotoEntity = new HashSet<c0.x.s.d.b>(1);
        ((HashSet<c0.x.s.d.b>)_foreignKeysRunPhotoEntity).add(new c0.x.s.d.b("RunEntity", "CASCADE", "NO ACTION", Arrays.asList("run_id"), Arrays.asList("run_id")));
        final HashSet<c0.x.s.d.d_2> _indicesRunPhotoEntity = new HashSet<c0.x.s.d.d_2>(1);
        ((HashSet<c0.x.s.d.d_2>)_indicesRunPhotoEntity).add(new c0.x.s.d.d_2("index_RunPhotoEntity_run_id", false, Arrays.asList("run_id")));
        final c0.x.s.d _infoRunPhotoEntity = new c0.x.s.d("RunPhotoEntity", _columnsRunPhotoEntity, _foreignKeysRunPhotoEntity, _indicesRunPhotoEntity);
        final c0.x.s.d _existingRunPhotoEntity = c0.x.s.d.a(_db, "RunPhotoEntity");
        if (! _infoRunPhotoEntity.equals(_existingRunPhotoEntity)) {
          return new k.b(false, "RunPhotoEntity(ru.melrano.data.entity.room.RunPhotoEntity).\n"
                  + " Expected:\n" + _infoRunPhotoEntity + "\n"
                  + " Found:\n" + _existingRunPhotoEntity);
        }
        final HashMap<String, c0.x.s.d.a> _columnsRunProgressEntity = new HashMap<String, c0.x.s.d.a>(3);
        ((HashMap<String, c0.x.s.d.a>)_columnsRunProgressEntity).put("id", new c0.x.s.d.a("id", "INTEGER", true, 1, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunProgressEntity).put("runId", new c0.x.s.d.a("runId", "INTEGER", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRunProgressEntity).put("status", new c0.x.s.d.a("status", "INTEGER", true, 0, null, 1));
        final HashSet<c0.x.s.d.b> _foreignKeysRunProgressEntity = new HashSet<c0.x.s.d.b>(0);
        final HashSet<c0.x.s.d.d_2> _indicesRunProgressEntity = new HashSet<c0.x.s.d.d_2>(0);
        final c0.x.s.d _infoRunProgressEntity = new c0.x.s.d("RunProgressEntity", _columnsRunProgressEntity, _foreignKeysRunProgressEntity, _indicesRunProgressEntity);
        final c0.x.s.d _existingRunProgressEntity = c0.x.s.d.a(_db, "RunProgressEntity");
        if (! _infoRunProgressEntity.equals(_existingRunProgressEntity)) {
          return new k.b(false, "RunProgressEntity(ru.melrano.data.entity.room.RunProgressEntity).\n"
                  + " Expected:\n" + _infoRunProgressEntity + "\n"
                  + " Found:\n" + _existingRunProgressEntity);
        }
        final HashMap<String, c0.x.s.d.a> _columnsUserEntity = new HashMap<String, c0.x.s.d.a>(12);
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("id", new c0.x.s.d.a("id", "INTEGER", true, 1, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("name", new c0.x.s.d.a("name", "TEXT", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("email", new c0.x.s.d.a("email", "TEXT", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("avatar", new c0.x.s.d.a("avatar", "TEXT", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("phone", new c0.x.s.d.a("phone", "TEXT", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("sex", new c0.x.s.d.a("sex", "INTEGER", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("age", new c0.x.s.d.a("age", "INTEGER", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("weight", new c0.x.s.d.a("weight", "INTEGER", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("height", new c0.x.s.d.a("height", "INTEGER", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("way_of_life", new c0.x.s.d.a("way_of_life", "INTEGER", false, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("employee", new c0.x.s.d.a("employee", "INTEGER", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsUserEntity).put("trainingPlan", new c0.x.s.d.a("trainingPlan", "TEXT", false, 0, null, 1));
        final HashSet<c0.x.s.d.b> _foreignKeysUserEntity = new HashSet<c0.x.s.d.b>(0);
        final HashSet<c0.x.s.d.d_2> _indicesUserEntity = new HashSet<c0.x.s.d.d_2>(0);
        final c0.x.s.d _infoUserEntity = new c0.x.s.d("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final c0.x.s.d _existingUserEntity = c0.x.s.d.a(_db, "UserEntity");
        if (! _infoUserEntity.equals(_existingUserEntity)) {
          return new k.b(false, "UserEntity(ru.melrano.data.entity.room.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        final HashMap<String, c0.x.s.d.a> _columnsRateEntity = new HashMap<String, c0.x.s.d.a>(3);
        ((HashMap<String, c0.x.s.d.a>)_columnsRateEntity).put("id", new c0.x.s.d.a("id", "INTEGER", true, 1, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRateEntity).put("time", new c0.x.s.d.a("time", "INTEGER", true, 0, null, 1));
        ((HashMap<String, c0.x.s.d.a>)_columnsRateEntity).put("hasReview", new c0.x.s.d.a("hasReview", "INTEGER", true, 0, null, 1));
        final HashSet<c0.x.s.d.b> _foreignKeysRateEntity = new HashSet<c0.x.s.d.b>(0);
        final HashSet<c0.x.s.d.d_2> _indicesRateEntity = new HashSet<c0.x.s.d.d_2>(0);
        final c0.x.s.d _infoRateEntity = new c0.x.s.d("RateEntity", _columnsRateEntity, _foreignKeysRateEntity, _indicesRateEntity);
        final c0.x.s.d _existingRateEntity = c0.x.s.d.a(_db, "RateEntity");
        if (! _infoRateEntity.equals(_existingRateEntity)) {
          return new k.b(false, "RateEntity(ru.melrano.data.entity.room.RateEntity).\n"
                  + " Expected:\n" + _infoRateEntity + "\n"
                  + " Found:\n" + _existingRateEntity);
        }
        // Reached only when all five tables validate.
        return new k.b(true, null);
      }
    }, "b4ac6d04392eb307f036a23443c03f34", "a70c4412a00e9927e68ca3263cb99910");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context cannot build the open helper, so this fails before any file is touched.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The false flag is passed through unchanged to the open helper configuration.
    final c0.z.a.c.b _sqliteConfig = new c0.z.a.c.b(_context, _name, _openCallback, false);
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public i f() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table observed for invalidation; a new table must be added here too or observers
    // miss its changes.
    return new i(this, _shadowTablesMap, _viewTables, "RunEntity","RunPhotoEntity","RunProgressEntity","UserEntity","RateEntity");
  }

  @Override
  public void d() {
    // Asserts the caller is allowed to run this on the current thread before opening a
    // transaction.
    super.a();
    final c0.z.a.b _db = super.d_4.T();
    // Foreign keys are deferred inside the transaction instead of being switched off.
    boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        ((c0.z.a.f.a) _db).a.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.c();
      if (_supportsDeferForeignKeys) {
        ((c0.z.a.f.a) _db).a.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      ((c0.z.a.f.a) _db).a.execSQL("DELETE FROM `RunEntity`");
      ((c0.z.a.f.a) _db).a.execSQL("DELETE FROM `RunPhotoEntity`");
      ((c0.z.a.f.a) _db).a.execSQL("DELETE FROM `RunProgressEntity`");
      ((c0.z.a.f.a) _db).a.execSQL("DELETE FROM `UserEntity`");
      ((c0.z.a.f.a) _db).a.execSQL("DELETE FROM `RateEntity`");
      // Marks success; without it the finally block rolls every delete back.
      super.m();
    } finally {
      // Ends the transaction on success or failure alike.
      super.h();
      if (!_supportsDeferForeignKeys) {
        ((c0.z.a.f.a) _db).a.execSQL("PRAGMA foreign_keys = TRUE");
      }
      ((c0.z.a.f.a) _db).c(new c0.z.a.a("PRAGMA wal_checkpoint(FULL)")).close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open.
      if (!((c0.z.a.f.a) _db).b()) {
        ((c0.z.a.f.a) _db).a.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RateDao getRunDao() {
    // Double-checked lazy creation: the volatile field lets the fast path skip locking once set,
    // and the lock ensures only one instance is ever built.
    if (runDao != null) {
      return runDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock because another thread may have created it meanwhile.
        if(runDao == null) {
          runDao = new RateDaoImpl(this);
        }
        return runDao;
      }
    }
  }

  @Override
  public RunDao getRunPhotoDao() {
    if (runPhotoDao != null) {
      return runPhotoDao;
    } else {
      synchronized(this) {
        if(runPhotoDao == null) {
          runPhotoDao = new RunDaoImpl(this);
        }
        return runPhotoDao;
      }
    }
  }

  @Override
  public RunProgressDao getRunProgressDao() {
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
