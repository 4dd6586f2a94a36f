/*
 * Shows districts in a RecyclerView, each row with the district name and a "regency, province"
 * line. The row whose id matches selectedDistrictId gets a visible indicator and a translucent
 * primary-colour background. View type -1 builds district rows and any other type builds a plain
 * load-more row. Taps go back to the caller as adapter positions through OnClickListener.
 */
package mam.reader.ilibrary.auth.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.DistrictModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemDistrictBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding

class SelectDistrictAdapter : BaseRecyclerAdapter() {

    /**
     * Must be assigned before any district row is tapped, since the click lambda reads it only
     * when the tap happens.
     */
    lateinit var onClickListener: OnClickListener

    /**
     * Read on every bind, so a change shows only on rows bound after it, for example after a
     * notify call.
     */
    var selectedDistrictId: String = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectDistrictViewHolder -> {
                // Positions bound to a district holder must hold DistrictModel.Data or the cast
                // throws; load-more holders get no binding.
                val data = data[position] as DistrictModel.Data
                holder.bind(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Normal holder
            -1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemDistrictBinding.inflate(inflater, parent, false)
                SelectDistrictViewHolder(binding)
            }
            // Load more holder
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemLoadMoreBinding.inflate(inflater, parent, false)
                LoadMoreHolder(binding.root)
            }
        }
    }

    inner class SelectDistrictViewHolder(
        private val binding: ItemDistrictBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DistrictModel.Data) {
            // For example, regencyName "A" and provinceName "B" give "A, B".
            val regencyName = "${data.regencyName}, ${data.provinceName}"
            binding.itemTvDistrict.text = data.name
            binding.itemTvRegency.text = regencyName

            binding.ibSelectedIndicator.visibility = if (data.id == selectedDistrictId) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (data.id == selectedDistrictId) {
                // An alpha of 47 out of 255 gives about 18% opacity of the primary colour.
                val alphaPrimaryColor = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(binding.root.context, R.color.mocoColorPrimary), 47
                )
                binding.root.setBackgroundColor(alphaPrimaryColor)
            } else {
                // Resetting to white matters because a recycled view may still carry the highlight
                // from an earlier bind.
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(MocoApp.getAppContext(), android.R.color.white)
                )
            }
            binding.root.setOnClickListener {
                // The position is read at tap time, so it stays current after items shift.
                onClickListener.onClick(bindingAdapterPosition)
            }
        }

    }

    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    interface OnClickListener {
        fun onClick(position: Int)
    }
}
