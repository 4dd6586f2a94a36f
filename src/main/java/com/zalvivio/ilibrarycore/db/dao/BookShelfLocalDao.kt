package com.zalvivio.ilibrarycore.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvivio.ilibrarycore.model.local.BookShelfTable
import com.zalvivio.ilibrarycore.model.local.views.BookShelfQueryView

@Dao
interface BookShelfLocalDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreBook(book: BookShelfTable)

    /**
     * Rewrites every stored field except book_id (the match key) and is_downloaded.
     */
    @Query("""
        UPDATE book_shelf_table SET 
            id = :id,
            cover_url = :coverUrl,
            book_title = :bookTitle,
            book_author = :bookAuthor,
            url_file = :urlFile,
            file_ext = :fileExt,
            borrow_key = :borrowKey,
            using_drm = :usingDrm,
            elibrary_id = :eLibraryId,
            borrow_end_date = :borrowEndDate
        WHERE book_id = :bookId
    """)
    suspend fun updateBookByBookId(
            bookId: String,
            id: String?,
            coverUrl: String?,
            bookTitle: String,
            bookAuthor: String?,
            urlFile: String,
            fileExt: String?,
            borrowKey: String?,
            usingDrm: Boolean,
            eLibraryId: String?,
            borrowEndDate: String?
    )

    @Query("UPDATE book_shelf_table SET is_downloaded = :isDownloaded WHERE book_id = :bookId")
    suspend fun updateDownloadStatus(bookId: String?, isDownloaded: Boolean)

    @Query("DELETE FROM book_shelf_table WHERE book_id = :bookId")
    suspend fun deleteBook(bookId: String?)

    @Query("DELETE FROM book_shelf_table")
    suspend fun cleanTable()

    @Query("SELECT * FROM book_shelf_view WHERE book_id = :bookId")
    /**
     * Not suspend, so it runs on the caller's thread; insertOrUpdateBooks calls it once per book.
     */
    fun getBooksByBookId(bookId: String): List<BookShelfQueryView>

    /**
     * Only loans whose end date is still ahead of now; dates compare as text in SQLite's
     * "YYYY-MM-DD HH:MM:SS" form.
     */
    @Query("SELECT * FROM book_shelf_view WHERE borrow_end_date > DATETIME('now')")
    suspend fun loadAllAvailableData(): List<BookShelfQueryView>

    // Inserts books that are not stored yet and updates the ones that already exist.
    suspend fun insertOrUpdateBooks(vararg books: BookShelfTable) {
        // Each book is checked and written on its own; the generated DAO wraps the whole loop in
        // one transaction.
        books.forEach { book ->
            if (getBooksByBookId(book.bookId).isEmpty()) {
                // IGNORE drops the insert without an error when a row with the same key already
                // exists.
                insertOrIgnoreBook(book)
            } else {
                updateBookByBookId(
                        book.bookId,
                        book.id,
                        book.coverUrl,
                        book.bookTitle,
                        book.bookAuthor,
                        book.urlFile,
                        book.fileExt,
                        book.borrowKey,
                        book.usingDrm,
                        book.eLibraryId,
                        book.borrowEndDate
                )
            }
        }
    }

}
