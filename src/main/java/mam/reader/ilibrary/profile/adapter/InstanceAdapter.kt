/*
 * Backs a filterable dropdown of organizations. setData stores the full list in dataList, and the
 * Filter copies the entries whose names match into filteredSchools. Only filteredSchools drives
 * the count, the items and the rows. Because setData leaves filteredSchools alone, rows appear
 * only after a filter pass or after filteredSchools is set directly.
 */
package mam.reader.ilibrary.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.zalvivio.ilibrarycore.model.OrganizationModel
import mam.reader.ilibrary.databinding.ItemJoinToSchoolListBinding

class InstanceAdapter : BaseAdapter(), Filterable {
    var dataList = emptyList<OrganizationModel.Data>()
        private set
    /**
     * Public and settable, so callers can show rows without running the filter.
     */
    var filteredSchools = emptyList<OrganizationModel.Data>()

    override fun getCount() = filteredSchools.size

    override fun getItem(position: Int) = filteredSchools[position]

    /**
     * Ids are positions, so they shift whenever the filtered list changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * convertView is ignored, so each call inflates a new row.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return createViewFromResource(position, parent)
    }

    private fun createViewFromResource(position: Int, parent: ViewGroup?): View {
        val binding = ItemJoinToSchoolListBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        val data = filteredSchools[position]
        binding.tvListItem.text = data.name
        return binding.root
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Case and outer spaces are ignored: a typed "  SMA " becomes sma and matches any
                // name that contains it in any case.
                val filterString = constraint?.toString()?.lowercase()?.trim()
                val results = FilterResults()

                // A null, empty or all-space constraint returns the whole list.
                val list = if (filterString.isNullOrEmpty()) {
                    dataList
                } else {
                    dataList.filter { it.name.lowercase().contains(filterString) }
                }
                results.values = list
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // Entries that are not OrganizationModel.Data are dropped rather than failing a
                // cast.
                filteredSchools = (results.values as List<*>)
                    .filterIsInstance<OrganizationModel.Data>()

                // An empty result invalidates the data set instead of only notifying a change.
                if (filteredSchools.isNotEmpty()) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    fun setData(list: List<OrganizationModel.Data>) {
        dataList = list
        notifyDataSetChanged() // Perhatikan ini: notifyDataSetChanged() digunakan untuk seluruh set data.
    }
}
