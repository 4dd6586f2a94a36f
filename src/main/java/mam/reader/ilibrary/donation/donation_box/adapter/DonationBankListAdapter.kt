/*
 * Shows payment methods as a list of rows, each with a display name and an icon loaded from a URL.
 * Every view type gets the same row layout, which is filled from the inherited data list and given
 * the shared listener, so a tap reports the row's adapter position.
 */
package mam.reader.ilibrary.donation.donation_box.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.PaymentMethodListModel
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBankListBinding
import mam.reader.ilibrary.interfaces.OnClickListener

class DonationBankListAdapter : BaseRecyclerAdapter() {
    /**
     * Must be assigned before the first row is bound, because onBindViewHolder reads it for every
     * row and an unassigned lateinit property throws on access.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemBankListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bankHolder = holder as DonationBankListAdapter.PaymentMethodHolder
        // Every element of data is expected to be a PaymentData.Method; any other type fails this
        // cast.
        val bankItem = data[position] as PaymentMethodListModel.PaymentData.Method
        bankHolder.bind(bankItem)
        bankHolder.onClick(onClickListener)
    }

    class PaymentMethodHolder(private val itemBankListBinding: ItemBankListBinding) :
        RecyclerView.ViewHolder(itemBankListBinding.root) {
        fun bind(item: PaymentMethodListModel.PaymentData.Method): Unit = with(itemView) {
            itemBankListBinding.apply {
                tvBankItem.text = item.displayName
                loadImage(item.iconUrl, ivBankItem, R.color.colorBackground)

            }
        }

        fun onClick(onClickListener: OnClickListener) {
            // The position is read when the row is tapped, not when it was bound, so it follows
            // later moves; the second argument is always 0.
            itemView.setOnClickListener { onClickListener.onClick(bindingAdapterPosition, 0) }
        }
    }
}
