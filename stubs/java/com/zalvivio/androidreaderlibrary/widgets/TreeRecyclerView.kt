/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. A RecyclerView showing a TreeListView.TreeNode tree as a flat list of the
 * expanded rows.
 */
package com.zalvivio.androidreaderlibrary.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class TreeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    abstract class TreeAdapter<T : TreeHolder> : RecyclerView.Adapter<T>() {
        val root = TreeListView.TreeNode()
        private val items = ArrayList<TreeListView.TreeNode>()

        /** Rebuilds the visible rows: every node whose ancestors are all expanded. */
        fun load() {
            items.clear()
            add(root)
            notifyDataSetChanged()
        }

        private fun add(n: TreeListView.TreeNode) {
            for (c in n.nodes) {
                items.add(c)
                if (c.expanded) add(c)
            }
        }

        fun getItem(position: Int): TreeListView.TreeNode = items[position]

        override fun getItemCount(): Int = items.size
    }

    open class TreeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getAdapterPosition(adapter: TreeAdapter<*>): Int = bindingAdapterPosition
    }
}
