/*
 * Turns a list of EpustakaModel.Data entries into RecyclerView rows, with a load-more footer for
 * any other view type. onCreateViewHolder picks the holder from the view type. onBindViewHolder
 * casts the item at the position, then calls bind and onClick on the holder, in that order. bind
 * colours the row by isSelection, loads the logo and picks a category label. A tap reports the
 * holder's adapter position, plus a fixed 0, to the shared onClickListener, which must be assigned
 * before any item row is bound.
 */
package mam.reader.ilibrary.donation.donation_program.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.EpustakaModel

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemEpustakaDonationDetailBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class DonationEpustakaListAdapter : BaseRecyclerAdapter() {
    /**
     * Shared by every item row; reading it before it is assigned throws
     * UninitializedPropertyAccessException, so the owner must set it before the list is bound.
     */
    lateinit var onClickListener: OnClickListener

    // View type -1 is a regular item; any other type is the load-more footer
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = if (viewType == -1) DonationELibraryListHolder(
        ItemEpustakaDonationDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) else LoadMoreHolder(
        ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item holders are bound; the footer holder has no data and is left as inflated.
        when (holder) {
            is DonationELibraryListHolder -> {
                // Assumes every position shown with view type -1 holds an EpustakaModel.Data; any
                // other element type here throws ClassCastException.
                val donationModelItem: EpustakaModel.Data = data[position] as EpustakaModel.Data
                holder.bind(donationModelItem)
                // The click listener is set again on every bind because holders are recycled
                // between positions.
                holder.onClick(onClickListener)
            }
        }
    }

    class DonationELibraryListHolder(
        private val itemEpustakaDonationDetailBinding: ItemEpustakaDonationDetailBinding
    ) : RecyclerView.ViewHolder(itemEpustakaDonationDetailBinding.getRoot()) {
        fun bind(eLibraryModel: EpustakaModel.Data) {
            // Both branches set the name colour, the category colour and the background, so a
            // recycled row never keeps the previous item's selection styling.
            if (eLibraryModel.isSelection) {
                itemEpustakaDonationDetailBinding.tvEpustakaName.setTextColor(Color.WHITE)
                itemEpustakaDonationDetailBinding.tvEpustakaCategory.setTextColor(Color.WHITE)
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        MocoApp.getAppContext(),
                        R.color.mocoColorPrimary
                    )
                )
            } else {
                itemEpustakaDonationDetailBinding.tvEpustakaName.setTextColor(Color.BLACK)
                itemEpustakaDonationDetailBinding.tvEpustakaCategory.setTextColor(
                    ContextCompat.getColor(
                        MocoApp.getAppContext(),
                        R.color.colorGray
                    )
                )
                itemView.setBackgroundColor(Color.WHITE)
            }

            // The logo goes into ivEpustakaLogo, with ic_moco_placeholder_epustaka as the
            // placeholder and the row's progress view passed along to the loader.
            itemEpustakaDonationDetailBinding.root.context.loadImage(
                eLibraryModel.epustakaLogo,
                itemEpustakaDonationDetailBinding.ivEpustakaLogo,
                R.drawable.ic_moco_placeholder_epustaka,
                itemEpustakaDonationDetailBinding.progress
            )
            itemEpustakaDonationDetailBinding.tvEpustakaName.text = eLibraryModel.epustakaName
            // Ownership is checked before the category, so an e-pustaka created by the stored
            // user_id shows the "my e-pustaka" label even when its category is L or P.
            if (PreferenceManager.getInstance()
                    .getString("user_id", "") == eLibraryModel.createdBy
            ) {
                itemEpustakaDonationDetailBinding.tvEpustakaCategory.text =
                    MocoApp.getAppContext().getString(R.string.donation_my_epustaka)
            } else if (eLibraryModel.epustakaCategory
                    .equals("L")
            ) {
                itemEpustakaDonationDetailBinding.tvEpustakaCategory.text =
                    MocoApp.getAppContext().getString(R.string.donation_epustaka_institution)
            } else if (eLibraryModel.epustakaCategory
                    .equals("P")
            ) {
                itemEpustakaDonationDetailBinding.tvEpustakaCategory.text =
                    MocoApp.getAppContext().getString(R.string.donation_epustaka_individual)
            } else {
                // Clearing the text keeps a recycled row from showing the label of the item it
                // held before.
                itemEpustakaDonationDetailBinding.tvEpustakaCategory.text = ""
            }
        }

        fun onClick(onClickListener: OnClickListener) {
            // bindingAdapterPosition is read when the tap happens, not at bind time, so it follows
            // later inserts or removals; it is RecyclerView.NO_POSITION if the holder has been
            // detached from the adapter.
            itemView.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 0) }
        }
    }

    /**
     * Footer holder with no bind logic; it only shows the inflated load-more layout.
     */
    class LoadMoreHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    }
}
