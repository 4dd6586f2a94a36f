/*
 * Writes each loan entry from loanModel into the shelf through shelfViewModel, then hands the same
 * loan list to deleteJunkFile.
 */
package mam.reader.ilibrary.landing.fragment_home

import com.zalvivio.ilibrarycore.model.local.BookShelfTable

suspend fun insertLoanBooksOnShelf(fragment: ActivityFragment) {
    // A null loanModel or data skips the loop; null usingDrm is stored as false, and templated
    // fields turn null into "null".
    fragment.loanModel?.data?.forEach {
        fragment.shelfViewModel.insertOrUpdateBooksInShelf(
            BookShelfTable(
                it.id,
                it.coverUrl,
                "${it.bookId}",
                "${it.bookTitle}",
                it.bookAuthor,
                "${it.urlFile}",
                it.fileExt,
                it.borrowKey,
                it.usingDrm ?: false,
                it.epustakaId,
                it.borrowEndDate
            )
        )
    }

    // With no loan data, deleteJunkFile is still called, receiving an empty list.
    fragment.deleteJunkFile(fragment.loanModel?.data ?: arrayListOf())
}
