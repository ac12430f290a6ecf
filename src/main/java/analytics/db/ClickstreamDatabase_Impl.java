/*
 * Opens the clickstream SQLite database for Room and creates its three tables on first use.
 * createOpenHelper gives Room an open helper whose delegate builds the tables from TABLES and
 * records IDENTITY_HASH in room_master_table. onOpen then hands Room the opened database and
 * starts the invalidation tracker over the same three tables. dropAllTables and clearAllTables
 * walk TABLES too, so a table added there is created, dropped and emptied everywhere. eventStore()
 * lazily builds the one EventStoreImpl that all callers share.
 */
package analytics.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.sba.store.BaseEventStore;
import app.sba.store.EventStoreImpl;

import java.util.HashMap;

/**
 * Room's implementation of ClickstreamDatabase, as its annotation processor would write it: the
 * tables of EventStoreImpl's statements, with the columns its insert adapters bind and its queries
 * read; ids are generated (nullif(?, 0)).
 */
public final class ClickstreamDatabase_Impl extends ClickstreamDatabase {
  /**
   * Written into room_master_table when the tables are created, and given to RoomOpenHelper as
   * both identity and legacy hash. The helper checks an existing file's stored hash against it on
   * open, so changing it alone makes existing databases fail that check.
   */
  private static final String IDENTITY_HASH = "5c1e7a0b2d9f4c6e8a3b1d0f7e2c9a45";

  /**
   * Each row holds the table name, used by DROP and DELETE, and its CREATE statement. IF NOT
   * EXISTS makes a repeated createAllTables harmless.
   */
  private static final String[][] TABLES = {
      {"sba_data", "CREATE TABLE IF NOT EXISTS `sba_data` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meta_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `is_sending` INTEGER NOT NULL, `event_category` TEXT, `event_action` TEXT NOT NULL, `event_type` TEXT, `value` TEXT, `time_stamp` TEXT NOT NULL, `geo_latitude` TEXT, `geo_longitude` TEXT, `cellular_provider` TEXT, `battery_level` TEXT, `connection_type` TEXT, `internal_ip` TEXT, `properties_map` TEXT)"},
      {"sba_meta", "CREATE TABLE IF NOT EXISTS `sba_meta` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `meta_map` TEXT)"},
      {"sba_profile", "CREATE TABLE IF NOT EXISTS `sba_profile` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_map` TEXT)"},
  };

  /**
   * Volatile, so the double-checked locking in eventStore() never hands another thread a
   * half-built store.
   */
  private volatile BaseEventStore eventStore;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String[] table : TABLES) {
          _db.execSQL(table[1]);
        }
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the primary key keeps a single hash row however often the tables
        // are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String[] table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Room runs its queries through mDatabase, and the tracker must be set up on this
        // connection, so both happen on every open.
        ClickstreamDatabase_Impl.this.mDatabase = _db;
        ClickstreamDatabase_Impl.this.internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Version 1 is the only schema and has no migrations: the tables are the ones just
      // created.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final Context _context = configuration.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "sba_data", "sba_meta", "sba_profile");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All three deletes run in one transaction. If one fails, endTransaction runs without
    // setTransactionSuccessful and every table keeps its rows. DELETE leaves sqlite_sequence
    // alone, so AUTOINCREMENT ids keep counting: after rows 1 to 5 are cleared, the next row gets
    // 6.
    try {
      super.beginTransaction();
      for (String[] table : TABLES) {
        _db.execSQL("DELETE FROM `" + table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public BaseEventStore eventStore() {
    // Double-checked locking: only the first caller, under the lock, builds the EventStoreImpl,
    // and every later call returns that same store.
    if (eventStore == null) {
      synchronized (this) {
        if (eventStore == null) {
          eventStore = new EventStoreImpl(this);
        }
      }
    }
    return eventStore;
  }
}
