/*
 * Shows EpustakaModel.Data items in a RecyclerView and switches every row between two layouts
 * depending on how many items the list holds. If the list holds exactly one item, the row becomes
 * a full-width card with extra horizontal text. If it holds more, each row becomes a compact card
 * 150dp wide that shows only the name and logo. onBindViewHolder takes each item from the base
 * adapter's data list and calls bind, onClick and setLayout in that order on the holder. Clicks
 * pass the row position and type 0 to onClickListener, which must be assigned before any row is
 * bound.
 */
package mam.reader.ilibrary.landing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.EpustakaModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemEpustakaBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class EPustakaAdapter : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemEpustakaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EPustakaHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The size is read once and passed to both bind and setLayout, so the text that gets
        // filled and the views that get shown follow the same single-item or multi-item decision.
        val dataSize = data.size
        (holder as EPustakaHolder).apply {
            bind(data[position] as EpustakaModel.Data, dataSize)
            onClick(onClickListener)
            setLayout(dataSize)
        }
    }

    /**
     * This is lateinit, so binding a row before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    class EPustakaHolder(private val itemEpustakaBinding: ItemEpustakaBinding) :
        RecyclerView.ViewHolder(itemEpustakaBinding.root) {
        fun bind(item: EpustakaModel.Data, dataSize: Int) {
            // The horizontal text views are filled only in single-item mode; with two or more
            // items setLayout hides them, so their contents are never visible.
            if (dataSize == 1) {
                itemEpustakaBinding.tvEpustakaNameHorizontal.text = item.epustakaName
                itemEpustakaBinding.tvEpustakaTotalCollectionHorizontal.text =
                    MocoApp.appContext.getString(
                        R.string.label_total_collection,
                        item.collectionCount.toString()
                    )
                itemEpustakaBinding.tvEpustakaDescHorizontal.text =
                    MocoApp.appContext.getString(
                        R.string.label_epustaka_description,
                        item.copyCount.toString(),
                        item.memberCount.toString()
                    )
            }
            // The leading vZero view appears only on the first row; both branches set visibility
            // because recycled holders move between positions.
            if (bindingAdapterPosition == 0) {
                itemEpustakaBinding.vZero.visibility = View.VISIBLE
            } else {
                itemEpustakaBinding.vZero.visibility = View.GONE
            }
            itemEpustakaBinding.tvEpustakaName.text = item.epustakaName
            loadImage(
                itemEpustakaBinding.root.context,
                item.epustakaLogo,
                itemEpustakaBinding.ivLogo,
                R.drawable.ic_moco_placeholder_epustaka,
                itemEpustakaBinding.progress
            )
        }

        fun onClick(onClickListener: OnClickListener) {
            itemEpustakaBinding.root.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // reflects the row's current place; type 0 marks an e-pustaka click, while the
                // news adapter sends 1.
                onClickListener.onClick(bindingAdapterPosition, 0)
            }
        }

        /**
         * Both branches rewrite width, height and visibility, because a recycled holder may still
         * carry the other mode's settings. For example, with one item the card spans the parent;
         * with three items each card is distance_150dp wide.
         */
        fun setLayout(dataSize: Int) {
            if (dataSize == 1) {
                val lp = itemEpustakaBinding.rlMainContentEpustaka.layoutParams as
                        RecyclerView.LayoutParams
                lp.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Assigning layoutParams back to the view makes it request a new layout, so the
                // changed width takes effect.
                itemEpustakaBinding.rlMainContentEpustaka.layoutParams = lp
                val rll = itemEpustakaBinding.cardView.layoutParams as RelativeLayout.LayoutParams
                rll.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                itemEpustakaBinding.cardView.layoutParams = rll
                itemEpustakaBinding.tvEpustakaName.visibility = View.GONE
                itemEpustakaBinding.tvEpustakaNameHorizontal.visibility = View.VISIBLE
                itemEpustakaBinding.tvEpustakaTotalCollectionHorizontal.visibility = View.VISIBLE
                itemEpustakaBinding.tvEpustakaDescHorizontal.visibility = View.VISIBLE
            } else {
                val lp = itemEpustakaBinding.rlMainContentEpustaka.layoutParams as
                        RecyclerView.LayoutParams
                lp.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                itemEpustakaBinding.rlMainContentEpustaka.layoutParams = lp
                val rll = itemEpustakaBinding.cardView.layoutParams as RelativeLayout.LayoutParams
                rll.apply {
                    // getDimension returns the dimension in pixels as a Float, and toInt drops the
                    // fractional part.
                    width =
                        MocoApp.appContext.resources.getDimension(R.dimen.distance_150dp).toInt()
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                itemEpustakaBinding.cardView.layoutParams = rll
                itemEpustakaBinding.tvEpustakaName.visibility = View.VISIBLE
                itemEpustakaBinding.tvEpustakaNameHorizontal.visibility = View.GONE
                itemEpustakaBinding.tvEpustakaTotalCollectionHorizontal.visibility = View.GONE
                itemEpustakaBinding.tvEpustakaDescHorizontal.visibility = View.GONE
            }
        }
    }
}
