/*
 * Turns a list of table-of-contents entries into an expandable tree for a TreeRecyclerView and
 * renders each row. At construction, loadTOC walks the entries recursively and wraps each one in a
 * TreeNode under the adapter's root. The entry whose paragraph index matches current is marked
 * selected, and every ancestor on its path is expanded and selected too. Rows are created after
 * the theme preference is read, then bound with indentation by depth, an expand arrow, bold text
 * on the selected path and theme-dependent colors. Tapping a leaf entry sends a "toc_on_select"
 * notification carrying that entry's reference.
 */
package com.zalvivio.bookreader.adapter

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalvivio.androidreaderlibrary.widgets.TextMax
import com.zalvivio.androidreaderlibrary.widgets.TreeListView.TreeNode
import com.zalvivio.androidreaderlibrary.widgets.TreeRecyclerView
import com.zalvivio.bookreader.R
import com.zalvivio.bookreader.app.BookApplication
import com.zalvivio.bookreader.utils.sendNotify

import org.geometerplus.fbreader.bookmodel.TOCTree

class TOCAdapter(ll: List<TOCTree>, private var current: TOCTree?) :
    TreeRecyclerView.TreeAdapter<TOCAdapter.TOCHolder>() {
    private lateinit var theme: String
    private lateinit var mSharedpref: SharedPreferences
    init {
        val root = this.root
        loadTOC(root, ll)
        load()
    }

    /**
     * Recursive: each call adds one level of children under r. Example: if current is B inside A,
     * the inner call selects B and expands A; back in the outer call A is found expanded, so A is
     * selected as well and the root is expanded.
     */
    fun loadTOC(r: TreeNode, tree: List<TOCTree>) {

        for (t in tree) {
            val n = TreeNode(r, t)
            r.nodes.add(n)
            if (equals(t, current)) {
                n.selected = true
                r.expanded = true
            }
            if (t.hasChildren()) {
                val nt = t.subtrees()
                loadTOC(n, nt)
                // an expanded child branch marks its parent as part of the selected path
                if (n.expanded) {
                    n.selected = true
                    r.expanded = true
                }
            }
        }


    }

    /**
     * The theme is read here so that theme is set before any bind, because onBindViewHolder reads
     * it; a missing preference falls back to the light theme.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TOCHolder {
        mSharedpref = PreferenceManager.getDefaultSharedPreferences(parent.context)
        theme = mSharedpref.getString(
            BookApplication.PREFERENCE_THEME,
            parent.context.getString(R.string.Theme_Light)
        ) ?: parent.context.getString(R.string.Theme_Light)
        val v = LayoutInflater.from(parent.context).inflate(R.layout.toc_bm_item, null)
        return TOCHolder(v)
    }


    override fun onBindViewHolder(h: TOCHolder, position: Int) {
        val pos = h.getAdapterPosition(this)
        val n = getItem(pos)
        val t = n.tag as TOCTree
        h.l_name.visibility = View.GONE
        if (n.nodes.isEmpty())
            h.ex.visibility = View.INVISIBLE
        else {
            h.ex.visibility = View.VISIBLE
        }
        h.ex.setImageResource(R.drawable.ic_expand_less_moco_bookreader)
        if (!n.expanded) h.ex.setImageResource(R.drawable.ic_expand_more_moco_bookreader)
        // Indents by depth in raw pixels; for example, level 3 gives 60 px of left padding.
        h.itemView.setPadding(n.level * 20, 0, 0, 0)
        if (n.selected) {
            h.textView.setTypeface(null, Typeface.BOLD)
            if (theme.equals(h.itemView.context.getString(R.string.Theme_Light))) {
                h.i.colorFilter = null
            } else {
                h.i.setColorFilter(Color.WHITE)
            }


        } else {
            h.i.setColorFilter(Color.GRAY)
            h.textView.setTypeface(null, Typeface.NORMAL)
        }
        h.textView.text = t.text
        if (theme.equals(h.itemView.context.getString(R.string.Theme_Light))) {
            h.textView.setTextColor(
                ContextCompat.getColor(
                    h.itemView.context,
                    android.R.color.tab_indicator_text
                )
            )
        } else {
            h.textView.setTextColor(Color.WHITE)
        }
        // Looks the node up again at tap time, because the position captured during binding may be
        // stale after rows expand or collapse. Entries with children send nothing.
        h.itemView.setOnClickListener {
            val n = getItem(h.getAdapterPosition(this@TOCAdapter))
            val t = n.tag as TOCTree

            val r = t.reference

            if (t.hasChildren()) return@setOnClickListener
            sendNotify(
                "toc_on_select", r
            )
        }
    }

    /**
     * Matches entries by paragraph index only; a null entry or null reference never matches, so
     * when there is no current entry nothing is selected.
     */
    fun equals(t1: TOCTree?, t2: TOCTree?): Boolean {
        if (t1 == null || t2 == null) return false
        val r1 = t1.reference
        val r2 = t2.reference
        if (r1 == null || r2 == null) return false
        return r1.ParagraphIndex == r2.ParagraphIndex
    }

    inner class TOCHolder(itemview: View) :
        TreeRecyclerView.TreeHolder(itemview) {
        val i = itemView.findViewById<ImageView>(R.id.image)
        val textView = itemView.findViewById<TextView>(R.id.text)
        val ex = itemView.findViewById<ImageView>(R.id.expand)
        private val l_text = itemView.findViewById<TextMax>(R.id.l_text)
        val l_name = itemView.findViewById<TextMax>(R.id.l_name)
    }
}
