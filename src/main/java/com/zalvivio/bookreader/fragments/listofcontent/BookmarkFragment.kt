/*
 * Shows the open book's page bookmarks in a list: setup loads them from ReaderFragment.fb and
 * hands them to a PageBookmarkAdapter on trvBookmarks, or reveals lavNoData when the book has no
 * bookmark list.
 */
package com.zalvivio.bookreader.fragments.listofcontent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvivio.bookreader.adapter.PageBookmarkAdapter
import com.zalvivio.bookreader.baseview.BaseFragment
import com.zalvivio.bookreader.databinding.FragmentPagebookmarkBinding
import com.zalvivio.bookreader.fragments.ReaderFragment

class BookmarkFragment : BaseFragment<FragmentPagebookmarkBinding>() {

    private var highlightAdapter: PageBookmarkAdapter? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPagebookmarkBinding =
        { inflater, viewGroup, b ->
            FragmentPagebookmarkBinding.inflate(
                inflater,
                viewGroup,
                b
            )
        }

    override fun setup() {

        loadBookmarks()
    }


    private fun loadBookmarks() {

        // ReaderFragment.fb must already be set when setup runs, since the !! throws otherwise;
        // only a null list shows lavNoData, while an empty one still gets an adapter with no rows.
        if (ReaderFragment.fb!!.book.info.pageBookmarks != null) {

            println("total pagebookmarks "+ReaderFragment.fb?.book?.info?.pageBookmarks?.size)
            highlightAdapter =
                ReaderFragment.fb?.book?.info?.let { PageBookmarkAdapter(it.pageBookmarks) }
            binding.trvBookmarks.adapter = highlightAdapter
        } else {
            println("total pagebookmarks 0")
            binding.lavNoData.visibility = View.VISIBLE
        }


    }
}
