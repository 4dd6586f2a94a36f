/*
 * Stand-in for the reader engine (FBReader-based renderer and its widget library), which is not
 * part of the sources and is not rebuilt here. A RecyclerView showing a TreeListView.TreeNode tree as a flat list of the
 * expanded rows; a tap on a row with children unfolds or folds it.
 */
package com.zalvivio.androidreaderlibrary.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class TreeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    init {
        layoutManager = LinearLayoutManager(context)
        // The rows' own click listeners belong to the adapter; the tree watches the taps itself.
        val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val row = findChildViewUnder(e.x, e.y) ?: return false
                (adapter as? TreeAdapter<*>)?.toggle(getChildAdapterPosition(row))
                return false
            }
        })
        addOnItemTouchListener(object : SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                taps.onTouchEvent(e)
                return false
            }
        })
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

        /**
         * Unfolds or folds the node with children at the position; its rows come in or go right
         * under it, so the positions of the rows above (the tapped one too) stay valid.
         */
        fun toggle(position: Int) {
            val n = items.getOrNull(position) ?: return
            if (n.nodes.isEmpty()) return
            val before = items.size
            n.expanded = !n.expanded
            items.clear()
            add(root)
            if (items.size > before) notifyItemRangeInserted(position + 1, items.size - before)
            else notifyItemRangeRemoved(position + 1, before - items.size)
            notifyItemChanged(position)
        }

        fun getItem(position: Int): TreeListView.TreeNode = items[position]

        override fun getItemCount(): Int = items.size
    }

    open class TreeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun getAdapterPosition(adapter: TreeAdapter<*>): Int = bindingAdapterPosition
    }
}
