/*
 * Stores, deletes and lists temporary bookmarks for a book and user on the Room database passed
 * in, with each call a suspend function run through CoroutinesRoom. The constructor builds the
 * insert adapter and the delete statement once, and every call reuses them. The select builds and
 * binds a fresh query on each call. Each insert or delete commits in its own transaction, and
 * reads build TempBookmarksTable objects column by column from a cursor.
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

import com.zalvivio.ilibrarycore.model.local.TempBookmarksTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for temp_bookmarks_a, written in the form Room's processor generates (the processor does not run in
 * this build). Rows are matched by book_id and the user id (column id).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempBookmarksDao_Impl implements TempBookmarksDao {
  // Every call runs on this database, and the adapter and statement below are bound to it at
  // construction.
  private final RoomDatabase __db;

  // Reused for every insert; bind fills its six placeholders from one TempBookmarksTable, in the
  // column order of createQuery.
  private final EntityInsertionAdapter<TempBookmarksTable> __insertionAdapterOfTempBookmarksTable;

  // One compiled DELETE shared across calls; each use takes it with acquire and must return it
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfdeleteTempBookmarksById;

  public TempBookmarksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempBookmarksTable = new EntityInsertionAdapter<TempBookmarksTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when a new row collides with a stored row's key, the stored row is replaced
        // instead of the insert failing, so inserting an existing key again overwrites it.
        return "INSERT OR REPLACE INTO `temp_bookmarks_a` (`book_id`,`id`,`page`,`bookmark_label`,`title`,`description`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TempBookmarksTable value) {
        // Placeholders are 1-based and follow the column list: 1 book_id, 2 id (the user id), 3
        // page, 4 bookmark_label, 5 title, 6 description. Each nullable string binds NULL when
        // absent.
        if (value.getBookId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getBookId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        // page is a primitive int, so it is always bound as a number and never as NULL.
        statement.bindLong(3, value.getPage());
        if (value.getBookmarkLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBookmarkLabel());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
      }
    };
    this.__preparedStmtOfdeleteTempBookmarksById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM temp_bookmarks_a WHERE book_id=? AND id=?";
        return _query;
      }
    };
  }

  // No type converters are needed, because every column maps directly to a string or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertTempBookmarks(final TempBookmarksTable tempBookmarks,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the work on Room's transaction executor. The order is begin, insert, mark
    // successful, end, so an exception from insert ends the transaction without marking it
    // successful and nothing is committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTempBookmarksTable.insert(tempBookmarks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTempBookmarksById(final String bookId, final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Both arguments are bound before the transaction opens. A null bookId or id binds NULL,
        // and SQL never treats NULL = NULL as true, so such a call deletes no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfdeleteTempBookmarksById.acquire();
        int _argIndex = 1;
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
        // The outer finally returns the shared statement even when the delete or the commit
        // throws, so the next call can acquire it again.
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
          __preparedStmtOfdeleteTempBookmarksById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object selectTempBookmarksById(final String bookId, final String id,
      final Continuation<? super List<TempBookmarksTable>> $completion) {
    // This uses the same WHERE as the delete, so select and delete address the same rows; a null
    // argument likewise matches nothing and yields an empty list.
    final String _sql = "SELECT * FROM temp_bookmarks_a WHERE book_id=? AND id=?";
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
    // The signal lets cancelling the calling coroutine cancel the running query; false means the
    // read opens no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempBookmarksTable>>() {
      @Override
      public List<TempBookmarksTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are found by name in the SELECT * result, so the table's column order does not
          // matter, and a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfBookmarkLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark_label");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // The list is sized to the row count up front; zero rows give an empty list, never null.
          final List<TempBookmarksTable> _result = new ArrayList<TempBookmarksTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TempBookmarksTable _item;
            final String _tmpBookId;
            if (_cursor.isNull(_cursorIndexOfBookId)) {
              _tmpBookId = null;
            } else {
              _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            final String _tmpBookmarkLabel;
            if (_cursor.isNull(_cursorIndexOfBookmarkLabel)) {
              _tmpBookmarkLabel = null;
            } else {
              _tmpBookmarkLabel = _cursor.getString(_cursorIndexOfBookmarkLabel);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Arguments follow TempBookmarksTable's constructor order: book id, user id, page,
            // label, title, description.
            _item = new TempBookmarksTable(_tmpBookId,_tmpUserId,_tmpPage,_tmpBookmarkLabel,_tmpTitle,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run on every exit, including a failed
          // column lookup.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
