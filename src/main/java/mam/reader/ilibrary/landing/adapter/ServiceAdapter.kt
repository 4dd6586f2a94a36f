/*
 * Shows service entries from BaseRecyclerAdapter's data as rows with a title, a description and a
 * cover image. Tapping a row opens that entry's link through OpenBrowserHelper.
 */
package mam.reader.ilibrary.landing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.getImage
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.ServiceModel

import mam.reader.ilibrary.databinding.ItemServiceBinding
import mam.reader.ilibrary.webview.chrome.OpenBrowserHelper

class ServiceAdapter : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemServiceBinding = ItemServiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(itemServiceBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(data[position] as ServiceModel.Data)
        (holder).initOnClick(data[position] as ServiceModel.Data)
    }

    inner class Holder(private val itemServiceBinding: ItemServiceBinding) :
        RecyclerView.ViewHolder(itemServiceBinding.root) {
        fun bind(item: ServiceModel.Data) {
            // Only the row at position 0 shows vZero.
            if (bindingAdapterPosition == 0) {
                itemServiceBinding.vZero.visibility = View.VISIBLE
            } else {
                itemServiceBinding.vZero.visibility = View.GONE
            }

            itemServiceBinding.tvTitle.text = item.title
            itemServiceBinding.tvDesc.text = item.description
            // getImage turns the cover value into the resource id that setImageResource expects.
            itemServiceBinding.ivCover.setImageResource(itemView.context.getImage(item.cover))

        }

        fun initOnClick(item: ServiceModel.Data) {
            itemView.setOnClickListener {
                // link and title are asserted non-null only when the row is tapped, so a null in
                // either throws NullPointerException at click time, not at bind.
                OpenBrowserHelper(MocoApp.appContext, item.link!!, item.title!!)
            }
        }
    }
}
