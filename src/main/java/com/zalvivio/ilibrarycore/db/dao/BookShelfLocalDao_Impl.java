/*
 * Reads and writes the book shelf in a Room database. Writes run on a coroutine through
 * `CoroutinesRoom.execute`, each in its own transaction, using one insertion adapter or one of
 * four reusable statements. Reads map rows of `book_shelf_view` into `BookShelfQueryView` objects.
 * The constructor builds every adapter and statement once against the shared `__db`. Each write
 * then acquires a statement, binds it, runs it and releases it, so later calls can reuse it.
 * `getBooksByBookId` is the only blocking method; the rest suspend.
 */
package com.zalvivio.ilibrarycore.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvivio.ilibrarycore.model.local.BookShelfTable;
import com.zalvivio.ilibrarycore.model.local.views.BookShelfQueryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookShelfLocalDao_Impl implements BookShelfLocalDao {
  // Database used by every adapter and statement below; each write opens and ends its own
  // transaction on it.
  private final RoomDatabase __db;

  // Binds a whole `BookShelfTable` row to the twelve-column INSERT built in the constructor.
  private final EntityInsertionAdapter<BookShelfTable> __insertionAdapterOfBookShelfTable;

  private final EntityDeletionOrUpdateAdapter<BookShelfTable> __deletionAdapterOfBookShelfTable;

  // A `SharedSQLiteStatement` is compiled once and handed out by `acquire`. Callers must bind it,
  // run it and `release` it so the next call can reuse the same compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBookByBookId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBook;

  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  public BookShelfLocalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookShelfTable = new EntityInsertionAdapter<BookShelfTable>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a key or unique constraint is skipped without error,
        // and the stored row keeps its old values. The column order here fixes the placeholder
        // numbers 1 to 12 used in `bind`.
        return "INSERT OR IGNORE INTO `book_shelf_table` (`id`,`cover_url`,`book_id`,`book_title`,`book_author`,`url_file`,`file_ext`,`borrow_key`,`using_drm`,`elibrary_id`,`borrow_end_date`,`is_downloaded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookShelfTable value) {
        // Each nullable string binds SQL NULL rather than calling `bindString` with null.
        // Placeholder numbers must stay in step with the column list above.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCoverUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCoverUrl());
        }
        if (value.getBookId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBookId());
        }
        if (value.getBookTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBookTitle());
        }
        if (value.getBookAuthor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getBookAuthor());
        }
        if (value.getUrlFile() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUrlFile());
        }
        if (value.getFileExt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFileExt());
        }
        if (value.getBorrowKey() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getBorrowKey());
        }
        // `usingDrm` is a plain boolean stored as an integer, since SQLite has no boolean type:
        // true binds 1, false binds 0.
        final int _tmp;
        _tmp = value.getUsingDrm() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (value.getELibraryId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getELibraryId());
        }
        if (value.getBorrowEndDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getBorrowEndDate());
        }
        // `isDownloaded` is a nullable Boolean, so the column can hold NULL, 0 or 1. The null
        // check comes before unboxing, because `? 1 : 0` on a null Boolean would throw.
        final Integer _tmp_1;
        if (value.isDownloaded() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isDownloaded() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfBookShelfTable = new EntityDeletionOrUpdateAdapter<BookShelfTable>(__db) {
      @Override
      public String createQuery() {
        // Matches on `book_id` alone, so every row carrying the entity's book id is removed,
        // whatever its other fields.
        return "DELETE FROM `book_shelf_table` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookShelfTable value) {
        // A null book id binds NULL. `book_id = NULL` is never true in SQL, so such a delete
        // removes nothing.
        if (value.getBookId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBookId());
        }
      }
    };
    this.__preparedStmtOfUpdateBookByBookId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders: the ten SET values in order, then `book_id` as number 11.
        // `is_downloaded` and `book_id` are not in the SET list, so this update keeps a book's
        // download flag and its id.
        final String _query = "\n"
                + "        UPDATE book_shelf_table SET \n"
                + "            id = ?,\n"
                + "            cover_url = ?,\n"
                + "            book_title = ?,\n"
                + "            book_author = ?,\n"
                + "            url_file = ?,\n"
                + "            file_ext = ?,\n"
                + "            borrow_key = ?,\n"
                + "            using_drm = ?,\n"
                + "            elibrary_id = ?,\n"
                + "            borrow_end_date = ?\n"
                + "        WHERE book_id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the download flag and placeholder 2 is the book id.
        final String _query = "UPDATE book_shelf_table SET is_downloaded = ? WHERE book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM book_shelf_table WHERE book_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM book_shelf_table";
        return _query;
      }
    };
  }

  // Empty because the bound and read columns are strings, integers and booleans stored as
  // integers, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertOrIgnoreBook(final BookShelfTable books,
      final Continuation<? super Unit> $completion) {
    // Passing `true` runs the callable on Room's transaction dispatcher. The caller suspends until
    // the insert has committed or failed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Commits only if `setTransactionSuccessful` is reached. If `insert` throws, that step is
        // skipped and `endTransaction` rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookShelfTable.insert(books);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteBook(final String bookId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound on every call because the statement is reused. A null `bookId` binds
        // NULL, which matches no row, so nothing is deleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBook.acquire();
        int _argIndex = 1;
        if (bookId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookId);
        }
        // The release sits in the outer finally, so the shared statement goes back to its holder
        // even when the transaction throws.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBook.release(_stmt);
        }
      }
    }, $completion);
  }

  // Arguments are bound in the SQL placeholder order, not in signature order. `bookId` comes first
  // in the signature but binds last, as placeholder 11 in the WHERE clause.
  @Override
  public Object updateBookByBookId(final String bookId, final String id, final String coverUrl,
      final String bookTitle, final String bookAuthor, final String urlFile,
      final String fileExt, final String borrowKey, final boolean usingDrm,
      final String eLibraryId, final String borrowEndDate,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookByBookId.acquire();
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        // Each `_argIndex` must match the position of its column in the UPDATE text; if the two
        // differ, values land in the wrong columns without any error.
        _argIndex = 2;
        if (coverUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, coverUrl);
        }
        _argIndex = 3;
        if (bookTitle == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookTitle);
        }
        _argIndex = 4;
        if (bookAuthor == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookAuthor);
        }
        _argIndex = 5;
        if (urlFile == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, urlFile);
        }
        _argIndex = 6;
        if (fileExt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, fileExt);
        }
        _argIndex = 7;
        if (borrowKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, borrowKey);
        }
        // Stored as 1 or 0, the same encoding the insertion adapter uses, so rows written by
        // either path read back alike.
        _argIndex = 8;
        final int _tmp;
        _tmp = usingDrm ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 9;
        if (eLibraryId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, eLibraryId);
        }
        _argIndex = 10;
        if (borrowEndDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, borrowEndDate);
        }
        // A null `bookId` binds NULL. The WHERE clause then matches nothing, and the update
        // changes zero rows without error.
        _argIndex = 11;
        if (bookId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of affected rows is ignored, so updating a book id that is not stored
            // passes silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBookByBookId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets the flag on every row with the given book id. For example, `isDownloaded` true and
  // `bookId` "b" bind 1 and "b", which sets `is_downloaded = 1` where `book_id = 'b'`.
  @Override
  public Object updateDownloadStatus(final String bookId, final boolean isDownloaded,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds the flag first, because it is placeholder 1 in the SQL.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatus.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isDownloaded ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (bookId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDownloadStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all rows inside one transaction, so the table is either fully cleared or left as it
  // was.
  @Override
  public Object cleanTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfCleanTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdateBooks(final BookShelfTable[] books,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default `insertOrUpdateBooks` inside `withTransaction`. Every DAO call
    // it makes joins that single transaction, so a failure partway rolls all of them back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BookShelfLocalDao.DefaultImpls.insertOrUpdateBooks(BookShelfLocalDao_Impl.this, books, __cont), $completion);

  }

  @Override
  public Object loadAllAvailableData(
      final Continuation<? super List<BookShelfQueryView>> $completion) {
    // Reads from `book_shelf_view`, which also gives `last_page` and `total_page`. The filter
    // compares `borrow_end_date` as text against SQLite's `DATETIME('now')` in UTC, so stored
    // dates need that same layout for the order to hold. Rows with a NULL end date never pass.
    final String _sql = "SELECT `id`, `cover_url`, `book_id`, `book_title`, `book_author`, `url_file`, `file_ext`, `borrow_key`, `last_page`, `total_page`, `using_drm`, `elibrary_id`, `borrow_end_date`, `is_downloaded` FROM book_shelf_view WHERE borrow_end_date > DATETIME('now')";
    // The query has no bound arguments, hence 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query rather than wait for the cursor.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing `false` runs the read outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookShelfQueryView>>() {
      @Override
      public List<BookShelfQueryView> call() throws Exception {
        // Columns are read by fixed position 0 to 13, which matches the SELECT list. Reordering
        // that list means changing every index below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count and comes back empty, not null, when no book
          // passes the filter.
          final List<BookShelfQueryView> _result = new ArrayList<BookShelfQueryView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BookShelfQueryView _item;
            final String _tmpId;
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            final String _tmpCoverUrl;
            if (_cursor.isNull(1)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(1);
            }
            final String _tmpBookId;
            if (_cursor.isNull(2)) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getString(2);
            }
            final String _tmpBookTitle;
            if (_cursor.isNull(3)) {
              _tmpBookTitle = null;
            } else {
              _tmpBookTitle = _cursor.getString(3);
            }
            final String _tmpBookAuthor;
            if (_cursor.isNull(4)) {
              _tmpBookAuthor = null;
            } else {
              _tmpBookAuthor = _cursor.getString(4);
            }
            final String _tmpUrlFile;
            if (_cursor.isNull(5)) {
              _tmpUrlFile = null;
            } else {
              _tmpUrlFile = _cursor.getString(5);
            }
            final String _tmpFileExt;
            if (_cursor.isNull(6)) {
              _tmpFileExt = null;
            } else {
              _tmpFileExt = _cursor.getString(6);
            }
            final String _tmpBorrowKey;
            if (_cursor.isNull(7)) {
              _tmpBorrowKey = null;
            } else {
              _tmpBorrowKey = _cursor.getString(7);
            }
            // Page numbers come from the view and may be NULL, so they stay as nullable Integers.
            final Integer _tmpLastPage;
            if (_cursor.isNull(8)) {
              _tmpLastPage = null;
            } else {
              _tmpLastPage = _cursor.getInt(8);
            }
            final Integer _tmpTotalPage;
            if (_cursor.isNull(9)) {
              _tmpTotalPage = null;
            } else {
              _tmpTotalPage = _cursor.getInt(9);
            }
            // `using_drm` becomes a nullable Boolean: NULL stays null, 0 becomes false, and any
            // other value becomes true (for example 2 gives true).
            final Boolean _tmpUsingDrm;
            final Integer _tmp;
            if (_cursor.isNull(10)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(10);
            }
            if (_tmp == null) {
              _tmpUsingDrm = null;
            } else {
              _tmpUsingDrm = _tmp != 0;
            }
            final String _tmpELibraryId;
            if (_cursor.isNull(11)) {
              _tmpELibraryId = null;
            } else {
              _tmpELibraryId = _cursor.getString(11);
            }
            final String _tmpBorrowEndDate;
            if (_cursor.isNull(12)) {
              _tmpBorrowEndDate = null;
            } else {
              _tmpBorrowEndDate = _cursor.getString(12);
            }
            // Unlike `using_drm`, `is_downloaded` is handed to the view object as a raw Integer
            // (NULL, 0 or 1), not turned into a Boolean.
            final Integer _tmpIsDownloaded;
            if (_cursor.isNull(13)) {
              _tmpIsDownloaded = null;
            } else {
              _tmpIsDownloaded = _cursor.getInt(13);
            }
            _item = new BookShelfQueryView(_tmpId,_tmpCoverUrl,_tmpBookId,_tmpBookTitle,_tmpBookAuthor,_tmpUrlFile,_tmpFileExt,_tmpBorrowKey,_tmpLastPage,_tmpTotalPage,_tmpUsingDrm,_tmpELibraryId,_tmpBorrowEndDate,_tmpIsDownloaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and releases the pooled query in finally, so both are freed even if
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read of every view row with the given book id. It uses `SELECT *`, so column
  // positions are looked up by name rather than fixed.
  @Override
  public List<BookShelfQueryView> getBooksByBookId(final String bookId) {
    final String _sql = "SELECT * FROM book_shelf_view WHERE book_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      // A null `bookId` binds NULL, matches no row and gives an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // Fails fast if called from inside a suspending transaction, because a blocking query there
    // would not use that transaction's connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws if the view lacks any of these columns, rather than reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfBookTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "book_title");
      final int _cursorIndexOfBookAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "book_author");
      final int _cursorIndexOfUrlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "url_file");
      final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
      final int _cursorIndexOfBorrowKey = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_key");
      final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_page");
      final int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_page");
      final int _cursorIndexOfUsingDrm = CursorUtil.getColumnIndexOrThrow(_cursor, "using_drm");
      final int _cursorIndexOfELibraryId = CursorUtil.getColumnIndexOrThrow(_cursor, "elibrary_id");
      final int _cursorIndexOfBorrowEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "borrow_end_date");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
      // The list is sized from the cursor count and is empty when nothing matches.
      final List<BookShelfQueryView> _result = new ArrayList<BookShelfQueryView>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookShelfQueryView _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpBookTitle;
        if (_cursor.isNull(_cursorIndexOfBookTitle)) {
          _tmpBookTitle = null;
        } else {
          _tmpBookTitle = _cursor.getString(_cursorIndexOfBookTitle);
        }
        final String _tmpBookAuthor;
        if (_cursor.isNull(_cursorIndexOfBookAuthor)) {
          _tmpBookAuthor = null;
        } else {
          _tmpBookAuthor = _cursor.getString(_cursorIndexOfBookAuthor);
        }
        final String _tmpUrlFile;
        if (_cursor.isNull(_cursorIndexOfUrlFile)) {
          _tmpUrlFile = null;
        } else {
          _tmpUrlFile = _cursor.getString(_cursorIndexOfUrlFile);
        }
        final String _tmpFileExt;
        if (_cursor.isNull(_cursorIndexOfFileExt)) {
          _tmpFileExt = null;
        } else {
          _tmpFileExt = _cursor.getString(_cursorIndexOfFileExt);
        }
        final String _tmpBorrowKey;
        if (_cursor.isNull(_cursorIndexOfBorrowKey)) {
          _tmpBorrowKey = null;
        } else {
          _tmpBorrowKey = _cursor.getString(_cursorIndexOfBorrowKey);
        }
        final Integer _tmpLastPage;
        if (_cursor.isNull(_cursorIndexOfLastPage)) {
          _tmpLastPage = null;
        } else {
          _tmpLastPage = _cursor.getInt(_cursorIndexOfLastPage);
        }
        final Integer _tmpTotalPage;
        if (_cursor.isNull(_cursorIndexOfTotalPage)) {
          _tmpTotalPage = null;
        } else {
          _tmpTotalPage = _cursor.getInt(_cursorIndexOfTotalPage);
        }
        // Same NULL, false or true conversion as in `loadAllAvailableData`: any nonzero value
        // counts as true.
        final Boolean _tmpUsingDrm;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfUsingDrm)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfUsingDrm);
        }
        if (_tmp == null) {
          _tmpUsingDrm = null;
        } else {
          _tmpUsingDrm = _tmp != 0;
        }
        final String _tmpELibraryId;
        if (_cursor.isNull(_cursorIndexOfELibraryId)) {
          _tmpELibraryId = null;
        } else {
          _tmpELibraryId = _cursor.getString(_cursorIndexOfELibraryId);
        }
        final String _tmpBorrowEndDate;
        if (_cursor.isNull(_cursorIndexOfBorrowEndDate)) {
          _tmpBorrowEndDate = null;
        } else {
          _tmpBorrowEndDate = _cursor.getString(_cursorIndexOfBorrowEndDate);
        }
        // Kept as a raw Integer, as in the suspending read.
        final Integer _tmpIsDownloaded;
        if (_cursor.isNull(_cursorIndexOfIsDownloaded)) {
          _tmpIsDownloaded = null;
        } else {
          _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        }
        _item = new BookShelfQueryView(_tmpId,_tmpCoverUrl,_tmpBookId,_tmpBookTitle,_tmpBookAuthor,_tmpUrlFile,_tmpFileExt,_tmpBorrowKey,_tmpLastPage,_tmpTotalPage,_tmpUsingDrm,_tmpELibraryId,_tmpBorrowEndDate,_tmpIsDownloaded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled query whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }
}
