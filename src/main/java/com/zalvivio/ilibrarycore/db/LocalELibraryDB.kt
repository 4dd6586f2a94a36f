/*
 * Declares the Room database holding reading progress, bookshelf, temporary bookmark, media and
 * temporary highlight tables plus book_shelf_view, and hands out one process-wide instance.
 * Callers get it through invoke, which builds it lazily under a lock, then reach data through the
 * abstract DAO accessors that Room implements. Upgrades from schema 2 run a hand-written migration
 * that creates the shelf table and then the view, while a schema 1 file is rebuilt from scratch.
 */
package com.zalvivio.ilibrarycore.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.ilibrarycore.db.dao.BookReadingDao
import com.zalvivio.ilibrarycore.db.dao.BookShelfLocalDao
import com.zalvivio.ilibrarycore.db.dao.MediaDao
import com.zalvivio.ilibrarycore.db.dao.TempBookmarksDao
import com.zalvivio.ilibrarycore.db.dao.TempHighlightDao
import com.zalvivio.ilibrarycore.model.local.BookReadingTable
import com.zalvivio.ilibrarycore.model.local.BookShelfTable
import com.zalvivio.ilibrarycore.model.local.MediaTable
import com.zalvivio.ilibrarycore.model.local.TempBookmarksTable
import com.zalvivio.ilibrarycore.model.local.TempHighlightTable
import com.zalvivio.ilibrarycore.model.local.views.BookShelfQueryView

/**
 * Version 3 must match the schema these entities and the view describe, and Room fails to open a
 * file at another version unless a migration or fallback covers that path.
 */
@Database(
    entities = [
        BookReadingTable::class, BookShelfTable::class,
        TempBookmarksTable::class, MediaTable::class,
        TempHighlightTable::class
    ], views =
    [
        BookShelfQueryView::class
    ],
    version = 3
)
abstract class LocalELibraryDB : RoomDatabase() {

    abstract fun bookReadingDao(): BookReadingDao

    abstract fun bookShelfLocalDao(): BookShelfLocalDao

    abstract fun tempBookmarksDao(): TempBookmarksDao

    abstract fun mediaDao(): MediaDao

    abstract fun tempHighlightsDao(): TempHighlightDao

    companion object {
        /**
         * Volatile so a thread reading instance outside the lock sees a fully assigned reference.
         */
        @Volatile
        private var instance: LocalELibraryDB? = null

        /**
         * Double-checked: the first read avoids locking once the database exists, and the second
         * read inside synchronized stops two threads that both saw null from building two
         * databases.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(this) {
            instance ?: buildDatabase(context).also {
                instance = it
            }
        }

        private val migrations: Array<Migration> = arrayOf(
            object : Migration(2, 3) {
                // Creates the shelf table, then applies the second array entry to add the view;
                // that reference resolves because migrate only runs after the array has been
                // assigned.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
                        CREATE TABLE IF NOT EXISTS book_shelf_table (
                            id TEXT,
                            cover_url TEXT,
                            book_id TEXT NOT NULL PRIMARY KEY,
                            book_title TEXT NOT NULL,
                            book_author TEXT,
                            url_file TEXT NOT NULL,
                            file_ext TEXT,
                            borrow_key TEXT,
                            using_drm INTEGER NOT NULL,
                            elibrary_id TEXT,
                            borrow_end_date TEXT,
                            is_downloaded INTEGER DEFAULT 0
                        )
                        """.trimIndent()
                    )
                    // Version 3 also declares book_shelf_view, so create it with the same view SQL.
                    migrations[1].migrate(database)
                }
            },
            object : Migration(3, 4) {
                // Builds the view from every shelf row left-joined to its reading row by book_id,
                // so a book never opened still appears with null last_page and total_page, and
                // with DESC ordering SQLite places those null-id rows after books with reading
                // rows, newest reading row id first.
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        """
                        CREATE VIEW `book_shelf_view` AS SELECT DISTINCT
                            a.id AS id,
                            a.cover_url AS cover_url,
                            a.book_id AS book_id,
                            a.book_title AS book_title,
                            a.book_author AS book_author,
                            a.url_file AS url_file,
                            a.file_ext AS file_ext,
                            a.borrow_key AS borrow_key,
                            b.last_page AS last_page,
                            b.total_page AS total_page,
                            a.using_drm AS using_drm,
                            a.elibrary_id AS elibrary_id,
                            a.borrow_end_date AS borrow_end_date,
                            a.is_downloaded AS is_downloaded
                        FROM book_shelf_table a
                        LEFT JOIN book_reading_table b ON a.book_id = b.book_id
                        ORDER BY b.id DESC
                        """.trimIndent()
                    )
                }
            }
        )

        /**
         * Names the file after the application, so an app named Reader gets Reader_ilibrary.db; a
         * version 1 file is dropped and recreated, losing its rows, while a version 2 file goes
         * through the 2 to 3 migration.
         */
        private fun buildDatabase(context: Context): LocalELibraryDB {
            val dbName = getApplicationName(context)
            return Room.databaseBuilder(context,
                LocalELibraryDB::class.java, "${dbName}_ilibrary.db")
                .fallbackToDestructiveMigrationFrom(1)
                .addMigrations(*migrations)
                .build()
        }
    }
}
