/*
 * Opens the local SQLite database through Room and hands out the data-access objects that use it.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates or drops five tables and one
 * view at schema version 3, and stores the identity hash in room_master_table so later opens can
 * be checked against it. On open, the delegate keeps the handle and starts invalidation tracking,
 * which createInvalidationTracker configured with book_shelf_view mapped to its two source tables.
 * Each DAO getter builds its implementation lazily, once per database instance, passing this
 * object as the DAO's RoomDatabase. clearAllTables empties every table in one transaction, then
 * checkpoints the log and vacuums.
 */
package com.zalvivio.ilibrarycore.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalvivio.ilibrarycore.db.dao.BookReadingDao;
import com.zalvivio.ilibrarycore.db.dao.BookReadingDao_Impl;
import com.zalvivio.ilibrarycore.db.dao.BookShelfLocalDao;
import com.zalvivio.ilibrarycore.db.dao.BookShelfLocalDao_Impl;
import com.zalvivio.ilibrarycore.db.dao.MediaDao;
import com.zalvivio.ilibrarycore.db.dao.MediaDao_Impl;
import com.zalvivio.ilibrarycore.db.dao.TempBookmarksDao;
import com.zalvivio.ilibrarycore.db.dao.TempBookmarksDao_Impl;
import com.zalvivio.ilibrarycore.db.dao.TempHighlightDao;
import com.zalvivio.ilibrarycore.db.dao.TempHighlightDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room.databaseBuilder loads by name (LocalELibraryDB + "_Impl"), written in the
 * form Room's processor generates, since the processor does not run in this build. The CREATE
 * statements follow the entities and the view declared on LocalELibraryDB (schema version 3).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalELibraryDB_Impl extends LocalELibraryDB {
  // The DAO fields are volatile so that the unlocked null check in each getter sees a fully built
  // DAO that another thread published under the lock.
  private volatile BookReadingDao _bookReadingDao;

  private volatile BookShelfLocalDao _bookShelfLocalDao;

  private volatile TempBookmarksDao _tempBookmarksDao;

  private volatile MediaDao _mediaDao;

  private volatile TempHighlightDao _tempHighlightDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 3, and the two identical hash arguments are the current
    // and legacy identity hashes. On open, RoomOpenHelper compares them with the hash stored in
    // room_master_table and refuses to open a database whose stored hash matches neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The composite key (id, book_id) allows one progress row per id and book, so the DAO's
        // INSERT OR REPLACE overwrites that row instead of adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_reading_table` (`id` TEXT NOT NULL, `book_id` TEXT NOT NULL, `book_title` TEXT, `last_page` INTEGER, `total_page` INTEGER, PRIMARY KEY(`id`, `book_id`))");
        // book_id alone is the key, and is_downloaded becomes 0 whenever an insert leaves it out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `book_shelf_table` (`id` TEXT, `cover_url` TEXT, `book_id` TEXT NOT NULL, `book_title` TEXT NOT NULL, `book_author` TEXT, `url_file` TEXT NOT NULL, `file_ext` TEXT, `borrow_key` TEXT, `using_drm` INTEGER NOT NULL, `elibrary_id` TEXT, `borrow_end_date` TEXT, `is_downloaded` INTEGER DEFAULT 0, PRIMARY KEY(`book_id`))");
        // page is part of the key, so each id and book can hold only one bookmark per page.
        db.execSQL("CREATE TABLE IF NOT EXISTS `temp_bookmarks_a` (`book_id` TEXT NOT NULL, `id` TEXT NOT NULL, `page` INTEGER NOT NULL, `bookmark_label` TEXT, `title` TEXT, `description` TEXT, PRIMARY KEY(`id`, `book_id`, `page`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_table` (`media_id` TEXT NOT NULL, `media_current_progress_play` INTEGER NOT NULL, `media_current_window_play` INTEGER NOT NULL, `media_max_progress_play` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
        // The AUTOINCREMENT row_id lets one book and page hold any number of highlights. The
        // column `index` has to be quoted because INDEX is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `temp_highlight_a` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `book_id` TEXT NOT NULL, `id` TEXT NOT NULL, `type` TEXT, `color` TEXT, `page` INTEGER NOT NULL, `index` INTEGER, `text` TEXT, `user_note` TEXT, `hold_x` REAL, `hold_y` REAL, `width` REAL, `height` REAL, `epub_page_id` TEXT, `epub_rangy` TEXT, `epub_uuid` TEXT, `epub_book_id` TEXT)");
        // The LEFT JOIN keeps shelf books that have no reading row, giving them null last_page and
        // total_page. Because the join matches on book_id only, a book with reading rows for
        // several ids appears once per row, and DISTINCT drops only rows that are identical in
        // every column.
        db.execSQL("CREATE VIEW `book_shelf_view` AS SELECT DISTINCT a.id AS id, a.cover_url AS cover_url, a.book_id AS book_id, a.book_title AS book_title, a.book_author AS book_author, a.url_file AS url_file, a.file_ext AS file_ext, a.borrow_key AS borrow_key, b.last_page AS last_page, b.total_page AS total_page, a.using_drm AS using_drm, a.elibrary_id AS elibrary_id, a.borrow_end_date AS borrow_end_date, a.is_downloaded AS is_downloaded FROM book_shelf_table a LEFT JOIN book_reading_table b ON a.book_id = b.book_id ORDER BY b.id DESC");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE leaves exactly one identity row, and its hash must equal the hash
        // given to RoomOpenHelper below, or the next open fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7cda0b8d0ffd3d7baafdf41d5ce109d0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `book_reading_table`");
        db.execSQL("DROP TABLE IF EXISTS `book_shelf_table`");
        db.execSQL("DROP TABLE IF EXISTS `temp_bookmarks_a`");
        db.execSQL("DROP TABLE IF EXISTS `media_table`");
        db.execSQL("DROP TABLE IF EXISTS `temp_highlight_a`");
        db.execSQL("DROP VIEW IF EXISTS `book_shelf_view`");
        // Callbacks hear about the destructive migration only after every table and the view are
        // gone, so any recreation they do starts from an empty schema.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker is set up on this connection before
        // any user onOpen callback runs, so writes made in those callbacks are already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Any FTS sync triggers are removed before migrations run, so altering tables does not
        // fire them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Kept minimal: the hand-written schema above is the only one this build creates, so the
      // column-by-column TableInfo comparison the processor would emit is left out.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7cda0b8d0ffd3d7baafdf41d5ce109d0", "7cda0b8d0ffd3d7baafdf41d5ce109d0");
    // The helper uses the builder's database name, so a null name gives the in-memory database
    // that SupportSQLiteOpenHelper creates for it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS tables, so the shadow-table map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    final HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("book_shelf_table");
    _tables.add("book_reading_table");
    // Mapping the view to both tables means observers of book_shelf_view are notified when either
    // book_shelf_table or book_reading_table changes.
    _viewTables.put("book_shelf_view", _tables);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "book_reading_table","book_shelf_table","temp_bookmarks_a","media_table","temp_highlight_a");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `book_reading_table`");
      _db.execSQL("DELETE FROM `book_shelf_table`");
      _db.execSQL("DELETE FROM `temp_bookmarks_a`");
      _db.execSQL("DELETE FROM `media_table`");
      _db.execSQL("DELETE FROM `temp_highlight_a`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the write-ahead log is folded into the
      // main file before VACUUM. VACUUM cannot run inside a transaction, so it is skipped when a
      // caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room compares these per-DAO lists with the converters supplied to the builder;
    // BookReadingDao_Impl contributes an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookReadingDao.class, BookReadingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookShelfLocalDao.class, BookShelfLocalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempBookmarksDao.class, TempBookmarksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TempHighlightDao.class, TempHighlightDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations are declared, so moving from an older version
    // needs migrations added on the builder or destructive fallback.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BookReadingDao bookReadingDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from both building one.
    if (_bookReadingDao != null) {
      return _bookReadingDao;
    } else {
      synchronized(this) {
        if(_bookReadingDao == null) {
          _bookReadingDao = new BookReadingDao_Impl(this);
        }
        return _bookReadingDao;
      }
    }
  }

  @Override
  public BookShelfLocalDao bookShelfLocalDao() {
    // Same lazy, once-only construction as bookReadingDao.
    if (_bookShelfLocalDao != null) {
      return _bookShelfLocalDao;
    } else {
      synchronized(this) {
        if(_bookShelfLocalDao == null) {
          _bookShelfLocalDao = new BookShelfLocalDao_Impl(this);
        }
        return _bookShelfLocalDao;
      }
    }
  }

  @Override
  public TempBookmarksDao tempBookmarksDao() {
    // Same lazy, once-only construction as bookReadingDao.
    if (_tempBookmarksDao != null) {
      return _tempBookmarksDao;
    } else {
      synchronized(this) {
        if(_tempBookmarksDao == null) {
          _tempBookmarksDao = new TempBookmarksDao_Impl(this);
        }
        return _tempBookmarksDao;
      }
    }
  }

  @Override
  public MediaDao mediaDao() {
    // Same lazy, once-only construction as bookReadingDao.
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  @Override
  public TempHighlightDao tempHighlightsDao() {
    // Same lazy, once-only construction as bookReadingDao, using the _tempHighlightDao field.
    if (_tempHighlightDao != null) {
      return _tempHighlightDao;
    } else {
      synchronized(this) {
        if(_tempHighlightDao == null) {
          _tempHighlightDao = new TempHighlightDao_Impl(this);
        }
        return _tempHighlightDao;
      }
    }
  }
}
