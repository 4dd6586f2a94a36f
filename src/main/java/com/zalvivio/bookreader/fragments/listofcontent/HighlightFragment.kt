/*
 * Lists the open book's highlights by wrapping info.bookmarks from ReaderFragment.fb in a
 * HighlightAdapter on trvHighlight, falling back to the lavNoData view when that list is null.
 */
package com.zalvivio.bookreader.fragments.listofcontent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvivio.bookreader.adapter.HighlightAdapter
import com.zalvivio.bookreader.baseview.BaseFragment
import com.zalvivio.bookreader.databinding.FragmentHighlightBinding
import com.zalvivio.bookreader.fragments.ReaderFragment

class HighlightFragment : BaseFragment<FragmentHighlightBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHighlightBinding =
        { inflater, viewGroup, b ->
            FragmentHighlightBinding.inflate(
                inflater,
                viewGroup,
                b
            )
        }


    private var highlightAdapter: HighlightAdapter? = null

    override fun setup() {
        loadHighlight()
    }


    private fun loadHighlight() {

        // The !! throws if the fb, book, info chain resolves to null, so ReaderFragment must have
        // set fb first; this reads bookmarks, not pageBookmarks.
        if (ReaderFragment.fb?.book?.info!!.bookmarks != null) {

            highlightAdapter =
                HighlightAdapter(ReaderFragment.fb!!.book.info.bookmarks)
            binding.trvHighlight.adapter = highlightAdapter
        } else {
            binding.lavNoData.visibility = View.VISIBLE
        }


    }
}
