/*
 * Lets DiffUtil compare two reason lists by plain string equality. Both checks use the same test,
 * so an edited reason shows up as a removal plus an insertion rather than an in-place change.
 */
package mam.reader.ilibrary.reporting

import androidx.recyclerview.widget.DiffUtil

class ReasonDiffUtilCallback(
    private val oldItems: List<String>, private val newItems: List<String>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

}
