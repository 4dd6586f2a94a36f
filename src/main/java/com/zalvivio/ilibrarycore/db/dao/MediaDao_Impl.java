/*
 * Saves media playback progress to `media_table` and lets callers observe it. `insertMedia` writes
 * one row with INSERT OR REPLACE inside a transaction on a coroutine. `selectMediaById` returns
 * LiveData that runs its query again whenever Room reports a change to `media_table`. Both methods
 * share the one `__db`.
 */
package com.zalvivio.ilibrarycore.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvivio.ilibrarycore.model.local.MediaTable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl implements MediaDao {
  private final RoomDatabase __db;

  // Builds the four-column INSERT OR REPLACE and binds a `MediaTable` to it.
  private final EntityInsertionAdapter<MediaTable> __insertionAdapterOfMediaTable;

  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaTable = new EntityInsertionAdapter<MediaTable>(__db) {
      @Override
      public String createQuery() {
        // On a key or unique conflict, OR REPLACE deletes the old row and writes the new one, so
        // saving progress again overwrites the earlier values instead of failing.
        return "INSERT OR REPLACE INTO `media_table` (`media_id`,`media_current_progress_play`,`media_current_window_play`,`media_max_progress_play`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MediaTable value) {
        // Only the id can be null. The three progress values are primitives and are bound directly
        // as longs.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        statement.bindLong(2, value.getMediaCurrentProgressPlay());
        statement.bindLong(3, value.getMediaCurrentWindowPlay());
        statement.bindLong(4, value.getMediaMaxProgressPlay());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertMedia(final MediaTable mediaTable,
      final Continuation<? super Unit> $completion) {
    // Runs on Room's transaction dispatcher; the insert commits only when
    // `setTransactionSuccessful` is reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMediaTable.insert(mediaTable);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The query is bound once and kept for the life of the LiveData, so every re-run reuses the same
  // bound statement.
  @Override
  public LiveData<MediaTable> selectMediaById(final String mediaId) {
    final String _sql = "SELECT * from media_table WHERE media_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mediaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mediaId);
    }
    // The table list is what the invalidation tracker watches: any write to `media_table` makes
    // active observers receive a fresh result. Passing `false` runs the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"media_table"}, false, new Callable<MediaTable>() {
      @Override
      public void finalize() {
        // The pooled query is released only when this callable is finalized, because each re-run
        // of `call` needs it.
        _statement.release();
      }

      @Override
      public MediaTable call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfMediaCurrentProgressPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "media_current_progress_play");
          final int _cursorIndexOfMediaCurrentWindowPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "media_current_window_play");
          final int _cursorIndexOfMediaMaxProgressPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "media_max_progress_play");
          final MediaTable _result;
          // Only the first matching row is used. When no row matches, observers receive null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpMediaCurrentProgressPlay;
            // Progress values are read as primitives with no null check, unlike the id.
            _tmpMediaCurrentProgressPlay = _cursor.getLong(_cursorIndexOfMediaCurrentProgressPlay);
            final int _tmpMediaCurrentWindowPlay;
            _tmpMediaCurrentWindowPlay = _cursor.getInt(_cursorIndexOfMediaCurrentWindowPlay);
            final long _tmpMediaMaxProgressPlay;
            _tmpMediaMaxProgressPlay = _cursor.getLong(_cursorIndexOfMediaMaxProgressPlay);
            _result = new MediaTable(_tmpId,_tmpMediaCurrentProgressPlay,_tmpMediaCurrentWindowPlay,_tmpMediaMaxProgressPlay);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays open for the next
          // invalidation.
          _cursor.close();
        }
      }
    });
  }
}
