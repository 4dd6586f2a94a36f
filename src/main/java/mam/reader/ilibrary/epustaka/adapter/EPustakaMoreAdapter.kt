/*
 * Shows e-pustaka cards plus a load-more row, picking the holder by view type. Each card's cover
 * height comes from h. onCreateViewHolder recomputes h from the parent width whenever any holder
 * is created, and onBindViewHolder passes it to each card it binds. Tapping a card opens
 * EPustakaDetailAct for that card's id, while the load-more row binds no data.
 */
package mam.reader.ilibrary.epustaka.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.EpustakaModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemEpustakaMoreBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.util.formatAsNumber

class EPustakaMoreAdapter : BaseRecyclerAdapter() {

    /**
     * Cover height in pixels shared by all cards. It holds the value from the most recent
     * onCreateViewHolder, so a recycled card is rebound with the latest width.
     */
    private var h = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Recomputed on every holder creation, load-more rows included, so it tracks the parent's
        // width at that moment.
        h = resizeBook(parent)
        // -1 is a regular e-pustaka item, any other type is the load-more row
        return when(viewType) {
            -1 -> EPustakaHolder(
                ItemEpustakaMoreBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
            else -> LoadMoreHolder(
                ItemLoadMoreBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is EPustakaHolder -> holder.bind(data[position] as EpustakaModel.Data, h)
            is LoadMoreHolder -> {}
        }
    }

    class LoadMoreHolder(binding: ItemLoadMoreBinding): RecyclerView.ViewHolder(binding.root)

    class EPustakaHolder(private val itemEpustakaMoreBinding: ItemEpustakaMoreBinding): RecyclerView.ViewHolder(itemEpustakaMoreBinding.root) {
        fun bind(item: EpustakaModel.Data, height: Int) {
            itemEpustakaMoreBinding.ivCoverEpustaka.layoutParams.height = height
            // Changing layoutParams in place does not trigger a layout pass, so requestLayout is
            // needed for a recycled view to pick up the new height.
            itemEpustakaMoreBinding.ivCoverEpustaka.requestLayout()

            val totalBook = item.collectionCount.formatAsNumber()
            val totalCopy = item.copyCount.formatAsNumber()
            val totalReader = item.memberCount.formatAsNumber()
            with(itemEpustakaMoreBinding) {
                tvCountCollection.visibility = View.GONE
                tvQty.visibility = View.GONE
                tvEpustakaName.text = item.epustakaName
                tvCountCollection.text = MocoApp.appContext.getString(R.string.label_total_collection, totalBook)
                // Joins the copy label and the follower label with a comma into a single line.
                tvQty.text = "${MocoApp.appContext.getString(R.string.label_total_copy, totalCopy)}, ${MocoApp.appContext.getString(R.string.label_total_follower, totalReader)}"

                loadImage(root.context, item.epustakaLogo, ivCoverEpustaka, R.drawable.ic_moco_placeholder_epustaka, pbCoverEpustaka.llPbCoverSmall)

                // Set on every bind and capturing this item, so a recycled card opens the detail
                // of the item it currently shows. The id is passed under the key epustaka_id, and
                // the activity is started through the item view's context.
                itemView.setOnClickListener{
                    val intent = Intent(MocoApp.appContext, EPustakaDetailAct::class.java)
                    intent.putExtra("epustaka_id", item.id)
                    itemView.context.startActivity(intent)
                }
            }
        }
    }


    /**
     * Half the parent width minus a fixed margin. For example, a 1080 px wide parent gives 540 −
     * 16 = 524 px of cover height. The margin is a raw pixel count, not scaled by screen density.
     */
    private fun resizeBook(parent: ViewGroup): Int {
        val margin = 16

        return  (parent.width / 2) - margin
    }
}
