/*
 * Nests VLogCategoryHolder, a RecyclerView.ViewHolder that also implements OnClickListener; the
 * outer class has no members of its own.
 */
package mam.reader.ilibrary.landing.adapter

import androidx.recyclerview.widget.RecyclerView

import mam.reader.ilibrary.interfaces.OnClickListener

class VLogCategoryAdapter {

    class VLogCategoryHolder protected constructor(): RecyclerView.ViewHolder(null!!), OnClickListener {
        override fun onClick(position: Int, type: Int) {
            throw NullPointerException()
        }

    }
}
