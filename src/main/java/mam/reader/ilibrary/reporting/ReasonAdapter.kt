/*
 * Shows a list of reason strings as clickable rows and passes the tapped reason to a registered
 * listener. defineReasonLists diffs the current rows against the new list with
 * ReasonDiffUtilCallback, swaps in the new list, then sends only the changes to the RecyclerView.
 * setListener must be called before any row is tapped.
 */
package mam.reader.ilibrary.reporting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mam.reader.ilibrary.databinding.ItemReasonReportingBinding

class ReasonAdapter : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {
    private lateinit var listener: OnClickListener
    fun setListener(listener: OnClickListener) { this.listener = listener }
    private val data = arrayListOf<String>()

    /**
     * Approach to defining a reason list
     */
    fun defineReasonLists(reasons: List<String>) {
        // The diff runs before the list is cleared, because the callback reads the same data list
        // as its old items.
        DiffUtil.calculateDiff(ReasonDiffUtilCallback(data, reasons)).also {
            data.clear()
            data.addAll(reasons)

            // Dispatch comes after the swap, so the RecyclerView sees the new item count when it
            // applies the changes.
            it.dispatchUpdatesTo(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        val binding = ItemReasonReportingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ReasonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    inner class ReasonViewHolder(
        private val binding: ItemReasonReportingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reason: String) {
            with(binding) {
                tvFlag.text = reason

                root.setOnClickListener {
                    // The listener is read at tap time; if setListener was never called, this
                    // throws UninitializedPropertyAccessException.
                    listener.onClick(reason)
                }
            }
        }

    }

    interface OnClickListener {
        fun onClick(reason: String)
    }
}
