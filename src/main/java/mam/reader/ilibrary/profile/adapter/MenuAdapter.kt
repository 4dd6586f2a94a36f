/*
 * Builds the rows of a menu for an AdapterView from a list of DynamicMenu.Data, each row showing
 * the item's icon and a title looked up as a string resource.
 */
package mam.reader.ilibrary.profile.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zalvivio.ilibrarycore.model.DynamicMenu.Data
import mam.reader.ilibrary.databinding.ItemMenuBinding

class MenuAdapter(
    private val context: Context, private var menuList: List<Data>
) : BaseAdapter() {

    override fun getCount(): Int = menuList.size

    override fun getItem(position: Int): Any = menuList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val menu = menuList[position]
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // convertView is ignored, so every call inflates a new row; the SuppressLint annotation
        // silences the lint warning about that.
        val mView = ItemMenuBinding.inflate(inflater, parent, false)
        mView.ivIcon.setImageResource(menu.icon)
        // If displayName is not a valid string resource, the error is printed and the row keeps
        // the layout's default title text.
        try {
            mView.tvMenuTitle.text = context.getString(menu.displayName)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return mView.root
    }
}
