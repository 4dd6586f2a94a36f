/*
 * Shows payment method groups, each holding a nested vertical list of banks rendered by
 * DonationBankListAdapter. Every group holder registers itself as the nested adapter's click
 * listener. A bank tap therefore resolves to that group's bank and starts
 * DonationPaymentSummaryAct with the bank's fees, the group title and the donation box id given to
 * this adapter.
 */
package mam.reader.ilibrary.donation.donation_box.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.model.BaseModel
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.PaymentMethodListModel

import mam.reader.ilibrary.databinding.ItemPaymentMethodListBinding
import mam.reader.ilibrary.donation.donation_payment.DonationPaymentSummaryAct
import mam.reader.ilibrary.interfaces.OnClickListener

/**
 * donationBoxId is handed to every holder so that it can be forwarded in the summary intent.
 */
class DonationPaymentMethodAdapter(private val donationBoxId: String) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPaymentMethodListBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return PaymentMethodHolder(binding, donationBoxId)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is an unchecked cast: onCreateViewHolder only ever builds PaymentMethodHolder, so
        // every holder here has that type.
        holder as PaymentMethodHolder
        val paymentMethodListModel = data[position] as PaymentModel
        paymentMethodListModel.let { item ->
            holder.bind(item)
        }
    }

    inner class PaymentMethodHolder(
        private val itemPaymentMethodListBinding: ItemPaymentMethodListBinding,
        private val donationBoxId: String
    ) : RecyclerView.ViewHolder(itemPaymentMethodListBinding.root), OnClickListener {
        private lateinit var bankAdapter: DonationBankListAdapter

        fun bind(item: PaymentModel) {
            // A fresh nested adapter is created on each bind, so a recycled holder never shows the
            // previous group's banks, and onClick always reads the current group's list.
            bankAdapter = DonationBankListAdapter()
            itemPaymentMethodListBinding.tvTitlePaymentMethodItem.text = item.methodName
            itemPaymentMethodListBinding.rvBankPaymentMethodItem.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = bankAdapter
            }

            bankAdapter.setDatas(item.listMethod)
            bankAdapter.onClickListener = this
        }

        override fun onClick(position: Int, clickType: Int) {
            // The position indexes the nested bank adapter's listData, not this adapter's data.
            val bankMethod = bankAdapter.listData[position] as PaymentMethodListModel.PaymentData.Method
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from it.
            MocoApp.getAppContext().startActivity(Intent(MocoApp.getAppContext(), DonationPaymentSummaryAct::class.java)
                .putExtra("bank_logo", bankMethod.iconUrl)
                .putExtra("bank_name", bankMethod.displayName)
                .putExtra("bank_method", itemPaymentMethodListBinding.tvTitlePaymentMethodItem.text.toString())
                .putExtra("donation_box_id", donationBoxId)
                .putExtra("payment_type", bankMethod.paymentType)
                .putExtra("admin_fee_currency", bankMethod.adminFee.valCurrency)
                .putExtra("admin_fee_percentage", bankMethod.adminFee.valPercentage)
                .putExtra("tax_percentage", bankMethod.taxPercentage)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }


    /**
     * Groups bank methods under one method name. getType returns -1, the same value
     * DonationBoxStatusAdapter treats as its regular item type.
     */
    class PaymentModel(
        val methodName: String,
        val listMethod: List<PaymentMethodListModel.PaymentData.Method>
    ) : BaseModel {

        override fun getType(): Int {
            return -1
        }

        /**
         * Equality is by value: same class, equal methodName and an element-by-element equal
         * listMethod.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as PaymentModel

            if (methodName != other.methodName) return false
            if (listMethod != other.listMethod) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines both fields with the usual 31 multiplier, so objects equal under equals
            // also get equal hash codes.
            var result = methodName.hashCode()
            result = 31 * result + listMethod.hashCode()
            return result
        }

        override fun toString(): String {
            return "PaymentModel(methodName=$methodName, listMethod=$listMethod)"
        }
    }

}
