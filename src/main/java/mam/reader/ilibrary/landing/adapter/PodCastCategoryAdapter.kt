/*
 * Declares an adapter class with a nested view holder that implements OnClickListener and has only
 * a protected no-argument constructor.
 */
package mam.reader.ilibrary.landing.adapter

import androidx.recyclerview.widget.RecyclerView
import mam.reader.ilibrary.interfaces.OnClickListener

class PodCastCategoryAdapter {
    class PodCastCategoryHolder protected constructor() : RecyclerView.ViewHolder(
        null!!
    ), OnClickListener {
        override fun onClick(position: Int, type: Int) {
            throw NullPointerException()
        }
    }
}
