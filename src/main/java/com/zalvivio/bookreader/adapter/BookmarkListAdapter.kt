/*
 * Binds a fixed list of bookmarks to toc_bm_item rows and turns a tap into an event that carries
 * the tapped bookmark; HighlightAdapter and PageBookmarkAdapter differ only in the tag. The reader
 * screen listens for those tags and jumps to the bookmark's paragraph.
 */
package com.zalvivio.bookreader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.bookreader.databinding.TocBmItemBinding
import com.zalvivio.bookreader.utils.sendNotify
import com.zalvivio.bookreader.widgets.FBReaderView

/**
 * Rows of marked places (toc_bm_item): the note, when there is one, above the marked text.
 * Tapping a row sends selectTag with the bookmark, which the reader jumps to.
 */
open class BookmarkListAdapter(
    private val list: List<FBReaderView.Bookmark>,
    private val selectTag: String
) : RecyclerView.Adapter<BookmarkListAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TocBmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        with(holder.binding) {
            // The row's expand control is always hidden for bookmarks.
            expand.visibility = View.GONE
            // The note's row is hidden when the name is null or empty.
            lName.visibility = if (item.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            name.text = item.name
            text.text = item.text
            root.setOnClickListener {
                // The position is read when the row is tapped, not when it is bound, so it follows
                // the row if it has moved.
                sendNotify(selectTag, list[holder.bindingAdapterPosition])
            }
        }
    }

    class Holder(val binding: TocBmItemBinding) : RecyclerView.ViewHolder(binding.root)
}
