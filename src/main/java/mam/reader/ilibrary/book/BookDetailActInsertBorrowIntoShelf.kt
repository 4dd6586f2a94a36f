package mam.reader.ilibrary.book

import com.zalvivio.ilibrarycore.model.local.BookShelfTable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Stores the current borrow in the shelf, with its end date rewritten to GMT.
 */
internal suspend fun BookDetailAct.insertBorrowResponseIntoShelf() {

    // Input like "2024-01-02 10:00:00.123456"; SimpleDateFormat reads SSSSSS as a millisecond
    // count, not microseconds.
    val formatOriginal = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS", Locale("id", "ID"))
    val formatNew = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale("id", "ID"))
    // Output is rendered in GMT and suffixed with a literal 'Z'.
    formatNew.timeZone = TimeZone.getTimeZone("GMT")
    var newDate: String

    // Reformat the borrow end date as GMT; keep the raw value when it cannot be parsed
    try {
        // A null end date becomes the string "null", which fails to parse and falls to the catch
        // branch.
        newDate = formatOriginal.parse(bookBorrow?.data?.borrowEndDate.toString())?.let { formatNew.format(it) }.toString()
    } catch (e: ParseException) {
        newDate = bookBorrow?.data?.borrowEndDate.toString()
    }

    // The book id falls back to bookId when the detail carries none; DRM defaults to false.
    shelfViewModel.insertOrUpdateBooksInShelf(
        BookShelfTable(
            coverUrl = bookDetail.data.coverUrl,
            bookId = bookDetail.data.id ?: bookId.toString(),
            bookAuthor = bookDetail.data.bookAuthor,
            bookTitle = bookDetail.data.bookTitle.toString(),
            borrowKey = bookBorrow?.data?.borrowKey,
            epustakaId = bookBorrow?.data?.epustakaId,
            fileExt = bookDetail.data.fileExt.toString(),
            urlFile = bookBorrow?.data?.urlFile.toString(),
            isSsl = bookDetail.data.usingDrm ?: false,
            borrowExpire = newDate
        )
    )
}
