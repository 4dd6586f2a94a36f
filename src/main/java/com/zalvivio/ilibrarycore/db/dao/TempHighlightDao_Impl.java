/*
 * Stores, deletes and lists temporary highlights for a book and user on the given Room database,
 * with each call a suspend function run through CoroutinesRoom. The constructor builds one
 * insertion adapter and one shared DELETE that every call reuses. The select binds a fresh query
 * each time. Each insert and delete commits in its own transaction, and the select maps every
 * cursor row to a TempHighlightTable of seventeen columns, including the optional geometry and
 * EPUB fields.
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

import com.zalvivio.ilibrarycore.model.local.TempHighlightTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for temp_highlight_a, written in the form Room's processor generates (the processor does not run in
 * this build). Rows are matched by book_id and the user id (column id).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TempHighlightDao_Impl implements TempHighlightDao {
  // Every call runs on this database, and the adapter and statement built in the constructor are
  // tied to it.
  private final RoomDatabase __db;

  // Reused for every insert; bind maps one TempHighlightTable onto the seventeen placeholders in
  // createQuery's column order.
  private final EntityInsertionAdapter<TempHighlightTable> __insertionAdapterOfTempHighlightTable;

  // A single compiled DELETE shared between calls; each use must acquire it and release it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfdeleteTempHighlightById;

  public TempHighlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempHighlightTable = new EntityInsertionAdapter<TempHighlightTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a key or unique constraint makes the insert throw instead of
        // overwriting, unlike the bookmark insert, which replaces. nullif(?, 0) inserts a row id
        // of 0 as NULL so the database assigns the key, while any other value, say 42, is written
        // as given.
        return "INSERT OR ABORT INTO `temp_highlight_a` (`row_id`,`book_id`,`id`,`type`,`color`,`page`,`index`,`text`,`user_note`,`hold_x`,`hold_y`,`width`,`height`,`epub_page_id`,`epub_rangy`,`epub_uuid`,`epub_book_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TempHighlightTable value) {
        // The row id is bound even when it is 0; the nullif in the SQL decides whether it becomes
        // NULL.
        statement.bindLong(1, value.getRowId());
        if (value.getBookId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getBookId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserId());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        if (value.getColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getColor());
        }
        // page is a primitive int and is always bound as a number, while index is a nullable
        // Integer and binds NULL when absent.
        statement.bindLong(6, value.getPage());
        if (value.getIndex() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getIndex());
        }
        if (value.getText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getText());
        }
        if (value.getUserNote() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUserNote());
        }
        // The four geometry values are nullable Floats bound with bindDouble; each one that is
        // absent is stored as NULL.
        if (value.getHoldX() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, value.getHoldX());
        }
        if (value.getHoldY() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, value.getHoldY());
        }
        if (value.getWidth() == null) {
          statement.bindNull(12);
        } else {
          statement.bindDouble(12, value.getWidth());
        }
        if (value.getHeight() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, value.getHeight());
        }
        // The four EPUB fields are plain nullable strings, each bound as NULL when absent.
        if (value.getEpubPageId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getEpubPageId());
        }
        if (value.getEpubRangy() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getEpubRangy());
        }
        if (value.getEpubUUID() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getEpubUUID());
        }
        if (value.getEpubBookId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getEpubBookId());
        }
      }
    };
    this.__preparedStmtOfdeleteTempHighlightById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM temp_highlight_a WHERE book_id=? AND id=?";
        return _query;
      }
    };
  }

  // Empty, because every column maps directly to a string, long, int or float, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertTempHighlight(final TempHighlightTable tempHighlight,
      final Continuation<? super Unit> $completion) {
    // The work runs on Room's transaction executor. setTransactionSuccessful comes after the
    // insert, so a constraint failure from OR ABORT skips it, endTransaction rolls back, and the
    // exception reaches the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTempHighlightTable.insert(tempHighlight);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTempHighlightById(final String bookId, final String id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before the transaction begins. A null bookId or id binds NULL, and SQL
        // never treats NULL = NULL as true, so such a call deletes nothing.
        final SupportSQLiteStatement _stmt = __preparedStmtOfdeleteTempHighlightById.acquire();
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
        // Nested finally blocks: the inner one always ends the transaction, and the outer one
        // always releases the shared statement, even if the delete throws.
        try {
          __db.beginTransaction();
          try {
            // Only book_id and id are matched, so this removes every highlight of that book for
            // that user; the returned count of deleted rows is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfdeleteTempHighlightById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object selectTempHighlightById(final String bookId, final String id,
      final Continuation<? super List<TempHighlightTable>> $completion) {
    // This matches the delete's WHERE, so it returns exactly the rows a delete with the same
    // arguments would remove; null arguments return an empty list.
    final String _sql = "SELECT * FROM temp_highlight_a WHERE book_id=? AND id=?";
    // 2 is the number of placeholders. The query is bound here in the method body, before the
    // callable runs.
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
    // The signal ties the query to the coroutine, so cancelling the caller cancels the read; false
    // means the read opens no transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TempHighlightTable>>() {
      @Override
      public List<TempHighlightTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name in the SELECT * result, so the table's column order does not
          // matter, and a missing column throws.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfUserNote = CursorUtil.getColumnIndexOrThrow(_cursor, "user_note");
          final int _cursorIndexOfHoldX = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_x");
          final int _cursorIndexOfHoldY = CursorUtil.getColumnIndexOrThrow(_cursor, "hold_y");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfEpubPageId = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_page_id");
          final int _cursorIndexOfEpubRangy = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_rangy");
          final int _cursorIndexOfEpubUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_uuid");
          final int _cursorIndexOfEpubBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "epub_book_id");
          // The list is sized to the row count; no matching rows give an empty list.
          final List<TempHighlightTable> _result = new ArrayList<TempHighlightTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TempHighlightTable _item;
            final long _tmpRowId;
            // row_id is read straight into a long with no null check.
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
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
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            // index is read into a nullable Integer, so a stored NULL stays null instead of
            // becoming a number.
            final Integer _tmpIndex;
            if (_cursor.isNull(_cursorIndexOfIndex)) {
              _tmpIndex = null;
            } else {
              _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpUserNote;
            if (_cursor.isNull(_cursorIndexOfUserNote)) {
              _tmpUserNote = null;
            } else {
              _tmpUserNote = _cursor.getString(_cursorIndexOfUserNote);
            }
            // Geometry is written with bindDouble but read back with getFloat, so each value
            // returns at the float precision the Float fields held when they were written.
            final Float _tmpHoldX;
            if (_cursor.isNull(_cursorIndexOfHoldX)) {
              _tmpHoldX = null;
            } else {
              _tmpHoldX = _cursor.getFloat(_cursorIndexOfHoldX);
            }
            final Float _tmpHoldY;
            if (_cursor.isNull(_cursorIndexOfHoldY)) {
              _tmpHoldY = null;
            } else {
              _tmpHoldY = _cursor.getFloat(_cursorIndexOfHoldY);
            }
            final Float _tmpWidth;
            if (_cursor.isNull(_cursorIndexOfWidth)) {
              _tmpWidth = null;
            } else {
              _tmpWidth = _cursor.getFloat(_cursorIndexOfWidth);
            }
            final Float _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
            }
            final String _tmpEpubPageId;
            if (_cursor.isNull(_cursorIndexOfEpubPageId)) {
              _tmpEpubPageId = null;
            } else {
              _tmpEpubPageId = _cursor.getString(_cursorIndexOfEpubPageId);
            }
            final String _tmpEpubRangy;
            if (_cursor.isNull(_cursorIndexOfEpubRangy)) {
              _tmpEpubRangy = null;
            } else {
              _tmpEpubRangy = _cursor.getString(_cursorIndexOfEpubRangy);
            }
            final String _tmpEpubUUID;
            if (_cursor.isNull(_cursorIndexOfEpubUUID)) {
              _tmpEpubUUID = null;
            } else {
              _tmpEpubUUID = _cursor.getString(_cursorIndexOfEpubUUID);
            }
            final String _tmpEpubBookId;
            if (_cursor.isNull(_cursorIndexOfEpubBookId)) {
              _tmpEpubBookId = null;
            } else {
              _tmpEpubBookId = _cursor.getString(_cursorIndexOfEpubBookId);
            }
            // Argument order must match TempHighlightTable's constructor, which is also the
            // insert's column order.
            _item = new TempHighlightTable(_tmpRowId,_tmpBookId,_tmpUserId,_tmpType,_tmpColor,_tmpPage,_tmpIndex,_tmpText,_tmpUserNote,_tmpHoldX,_tmpHoldY,_tmpWidth,_tmpHeight,_tmpEpubPageId,_tmpEpubRangy,_tmpEpubUUID,_tmpEpubBookId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run on every exit, including a column
          // lookup that throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
