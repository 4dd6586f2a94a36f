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
     * Every call also sets reading_book to 'reading', whatever it held before; file_page,
     * file_duration, session and the other columns not listed stay as they are.
     */
    @Query("UPDATE library_bookshelf_table "
            + "SET "
            + "reading_book='reading', "
            + "book_title=:bookTitle, "
            + "book_author=:bookAuthor, "
            + "id=:id, "
            + "cover_url=:coverUrl, "
            + "file=:urlFile, "
            + "file_type=:fileExt, "
            + "borrow_key=:borrowKey, "
            + "borrow_end_date=:borrowEndDate, "
            + "using_drm=:usingDrm, "
            + "e_library_id=:eLibraryId "
            + "WHERE book_id=:bookId")
    suspend fun updateBookByBookId(
            bookId: String,
            id: String,
            coverUrl: String,
            bookTitle: String,
            bookAuthor: String,
            urlFile: String,
            fileExt: String,
            borrowKey: String,
            usingDrm: Boolean,
            eLibraryId: String,
            borrowEndDate: String
    )

    @Query("UPDATE library_bookshelf_table SET reading_book=:isDownloaded WHERE book_id=:bookId")
    suspend fun updateDownloadStatus(bookId: String, isDownloaded: Boolean)

    @Query("DELETE FROM library_bookshelf_table WHERE book_id=:bookId")
    suspend fun deleteBook(bookId: String)

    @Query("DELETE FROM library_bookshelf_table")
    suspend fun cleanTable()

    /**
     * The WHERE test on bookProgress.isLastSession turns the LEFT JOIN into an inner join: a shelf
     * row with no reading row marked isLastSession=1 is not returned at all.
     */
    @Query("SELECT bookShelf.covers_book, bookShelf.title_book, "
            + "bookShelf.book_author, bookShelf.id, bookShelf.bookId, bookShelf.file, "
            + "bookShelf.file_type, bookShelf.reading_book, bookShelf.file_page, bookShelf.file_duration, "
            + "bookShelf.session, bookShelf.degree, bookShelf.section, bookShelf.year, "
            + "bookProgress.progress, bookShelf.borrow_key, bookShelf.using_drm, "
            + "bookShelf.desc_book, bookProgress.source, bookShelf.borrow_end_date, "
            + "bookShelf.invoice, bookShelf.e_library_id "
            + "FROM library_bookshelf_table AS bookShelf "
            + "LEFT JOIN library_book_reading AS bookProgress ON bookShelf.bookId=bookProgress.book_id "
            + "WHERE bookShelf.bookId=:bookId AND bookProgress.isLastSession=1")
    /**
     * Not suspend, so it runs on the caller's thread; insertOrUpdateBooks calls it once per book.
     */
    fun getBooksByBookId(bookId: String): List<BookShelfQueryView>

    /**
     * Shelf rows with no last-session progress row are left out, and GROUP BY keeps one row per
     * bookId when several reading rows carry isLastSession=1.
     */
    @Query("SELECT bookShelf.covers_book, bookShelf.title_book, "
            + "bookShelf.book_author, bookShelf.id, bookShelf.bookId, bookShelf.file, "
            + "bookShelf.file_type, bookShelf.reading_book, bookShelf.file_page, bookShelf.file_duration, "
            + "bookShelf.session, bookShelf.degree, bookShelf.section, bookShelf.year, "
            + "bookProgress.progress, bookShelf.borrow_key, bookShelf.using_drm, "
            + "bookShelf.desc_book, bookShelf.profileImage, bookShelf.fullName ,bookProgress.source, bookShelf.borrow_end_date, "
            + "bookShelf.invoice, bookShelf.e_library_id "
            + "FROM library_bookshelf_table AS bookShelf "
            + "LEFT JOIN library_book_reading AS bookProgress ON bookShelf.bookId=bookProgress.book_id "
            + "WHERE bookProgress.isLastSession=1 "
            + "GROUP BY bookShelf.bookId")
    suspend fun loadAllAvailableData(): List<BookShelfQueryView>

    // Inserts books that are not stored yet and updates the ones that already exist.
    suspend fun insertOrUpdateBooks(books: Array<BookShelfTable>) {
        // Each book is checked and written on its own with no enclosing transaction, so a failure
        // midway leaves the earlier books already stored.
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
