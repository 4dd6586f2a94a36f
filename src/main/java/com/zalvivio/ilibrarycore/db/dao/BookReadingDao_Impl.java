/*
 * Saves, deletes and looks up reading-progress rows in book_reading_table through the RoomDatabase
 * passed to the constructor. Every method is a suspend function run through
 * CoroutinesRoom.execute: the two writes run as transactions, while the lookup binds its arguments
 * on the caller's thread and maps the first matching row. Statements are reused: the insertion
 * adapter and the shared delete statement are compiled once, then acquired and released around
 * each call.
 */
package com.zalvivio.ilibrarycore.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvivio.ilibrarycore.model.local.BookReadingTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for PDF reading progress, written in the form Room's processor generates (the processor
 * does not run in this build). Rows are keyed by the user id (column id) and book_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookReadingDao_Impl implements BookReadingDao {
  private final RoomDatabase __db;

  // Because the adapter's SQL is INSERT OR REPLACE, inserting a row with an existing (id, book_id)
  // replaces the stored progress instead of failing.
  private final EntityInsertionAdapter<BookReadingTable> __insertionAdapterOfBookReadingTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProgressById;

  public BookReadingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookReadingTable = new EntityInsertionAdapter<BookReadingTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `book_reading_table` (`id`,`book_id`,`book_title`,`last_page`,`total_page`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookReadingTable value) {
        // A null id or book_id is bound as NULL, and since both columns are NOT NULL the insert
        // then fails.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getBookId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBookId());
        }
        if (value.getBookTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBookTitle());
        }
        // The page counts are boxed Integers: null becomes SQL NULL, and any other value is
        // widened to a long.
        if (value.getLastPage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getLastPage());
        }
        if (value.getTotalPage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getTotalPage());
        }
      }
    };
    // A SharedSQLiteStatement is compiled once and reused whenever no other call is holding it.
    this.__preparedStmtOfDeleteProgressById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM book_reading_table WHERE book_id=? AND id=?";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column maps to a String or an Integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertProgress(final BookReadingTable bookLocalStorage,
      final Continuation<? super Unit> $completion) {
    // Passing true marks the work as a transaction, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBookReadingTable.insert(bookLocalStorage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProgressById(final String bookId, final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the outer finally, even when the delete throws, so later
        // calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProgressById.acquire();
        int _argIndex = 1;
        // A null argument binds NULL, and because book_id=NULL is never true in SQL, the delete
        // then removes nothing.
        if (bookId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, bookId);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is ignored, so deleting a row that does not exist completes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteProgressById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object selectProgressById(final String bookId, final String id,
      final Continuation<? super BookReadingTable> $completion) {
    final String _sql = "SELECT * FROM book_reading_table WHERE book_id=? AND id=?";
    // The pooled query is sized for the two arguments and returned to the pool by the release call
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cancellation signal lets cancelling the coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BookReadingTable>() {
      @Override
      public BookReadingTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfBookTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "book_title");
          final int _cursorIndexOfLastPage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_page");
          final int _cursorIndexOfTotalPage = CursorUtil.getColumnIndexOrThrow(_cursor, "total_page");
          final BookReadingTable _result;
          // The key (id, book_id) allows at most one match, so only the first row is read; when
          // nothing matches, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpBookTitle = _cursor.isNull(_cursorIndexOfBookTitle) ? null : _cursor.getString(_cursorIndexOfBookTitle);
            final Integer _tmpLastPage = _cursor.isNull(_cursorIndexOfLastPage) ? null : _cursor.getInt(_cursorIndexOfLastPage);
            final Integer _tmpTotalPage = _cursor.isNull(_cursorIndexOfTotalPage) ? null : _cursor.getInt(_cursorIndexOfTotalPage);
            // id and book_id are read without null checks because their columns are NOT NULL.
            _result = new BookReadingTable(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfBookId), _tmpBookTitle, _tmpLastPage, _tmpTotalPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
