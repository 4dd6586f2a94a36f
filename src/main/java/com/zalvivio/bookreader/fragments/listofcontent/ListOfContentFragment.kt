/*
 * Displays the book's table of contents: when the model's TOCTree exists and has children, its
 * subtrees go to a TOCAdapter on trvToc along with the current TOC element, otherwise the
 * lavNoData view is made visible.
 */
package com.zalvivio.bookreader.fragments.listofcontent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvivio.bookreader.adapter.TOCAdapter
import com.zalvivio.bookreader.baseview.BaseFragment
import com.zalvivio.bookreader.databinding.FragmentListOfContentBinding
import com.zalvivio.bookreader.fragments.ReaderFragment

class ListOfContentFragment : BaseFragment<FragmentListOfContentBinding>() {


    private var tocAdapter: TOCAdapter? = null

    override fun setup() {
        loadTOC()
    }

    private fun loadTOC() {

        // A tree with no children counts as empty, so a book whose TOC is only a root shows
        // lavNoData; fb must be non-null here or the !! throws.
        if (ReaderFragment.fb!!.app.Model.TOCTree != null && ReaderFragment.fb!!.app.Model.TOCTree.hasChildren()) {


            var currentTOC = ReaderFragment.fb!!.app.currentTOCElement

            val subtrees =
                ReaderFragment.fb!!.app.Model.TOCTree.subtrees()
            tocAdapter = TOCAdapter(subtrees, currentTOC)
            binding.trvToc.adapter = tocAdapter
        } else {
            binding.lavNoData.visibility=View.VISIBLE
        }


    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentListOfContentBinding =
        { inflater, viewGroup, b ->
            FragmentListOfContentBinding.inflate(
                inflater,
                viewGroup,
                b
            )
        }
}
