/*
 * Shows a list of loan-period entries in a RecyclerView with pull-to-refresh and a popup menu for
 * each row. setupUI builds the toolbar, creates the adapter, wires the swipe listener and fills
 * listItems with two fixed entries before handing them to the adapter. A refresh clears both lists
 * and rebuilds the same two entries. Row taps come back through onClick, which anchors a popup
 * menu on the tapped row's day view.
 */
package mam.reader.ilibrary.shelf.more

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.hiddenKeyboardInFirst
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.LoanPeriodModel
import mam.reader.elibraryuhafiz.R.id
import mam.reader.elibraryuhafiz.R.menu
import mam.reader.elibraryuhafiz.R.string
import mam.reader.ilibrary.databinding.ActivityLoanPeriodBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.shelf.adapter.ShelfLoansPeriodAdapter

/**
 * Implements OnClickListener so the adapter can report row taps straight to this activity.
 */
class LoanPeriodAct : BaseBindingActivity(), OnClickListener {

    private val binding: ActivityLoanPeriodBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * Backing list passed to the adapter. It is cleared before each refresh, so it keeps two
     * entries instead of growing by two on every pull.
     */
    private val listItems = arrayListOf<LoanPeriodModel.Data>()

    private lateinit var adapter: ShelfLoansPeriodAdapter

    override fun statusBarColor(): Int {
        return 0
    }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * initRecyclerView must run before adapter.setDatas, because adapter is lateinit and reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    override fun setupUI(savedInstanceState: Bundle?) {

        setupToolbar(
            id.toolbar, true,
            getString(string.label_set_loan_period_1),
            android.R.color.white, 4.0f
        )

        hiddenKeyboardInFirst(this.window)

        initRecyclerView()

        initSwipeRefresh()

        listItems.add(
            LoanPeriodModel.Data(
                "https://www.thesprucecrafts.com/thmb/4EGi1e8H5TAnHgSKKpIsSAEdqvc=/960x0/filters:no_upscale():max_bytes(150000):strip_icc():format(webp)/DIY-Terrazzo-Style-Notebooks-5-593ed9343df78c537b573dff.jpg",
                "Buku Pink Syalalalala"
            )
        )

        listItems.add(
            LoanPeriodModel.Data(
                "https://ssvr.bukukita.com/babacms/displaybuku/113314_f.jpg",
                "Harianku Bersamamu"
            )
        )

        adapter.setDatas(listItems)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initSwipeRefresh() {
        binding.incRvLoanPeriod.swipeRv.apply {
            // The whole refresh runs synchronously inside this callback, so the spinner is
            // switched on and off within the same call. Both listItems and the adapter's listData
            // are emptied, and the change is notified, before the list is refilled.
            setOnRefreshListener {
                isRefresh(true)
                listItems.clear()
                adapter.listData.clear()
                adapter.notifyDataSetChanged()
                listItems.add(
                    LoanPeriodModel.Data(
                        "https://www.thesprucecrafts.com/thmb/4EGi1e8H5TAnHgSKKpIsSAEdqvc=/960x0/filters:no_upscale():max_bytes(150000):strip_icc():format(webp)/DIY-Terrazzo-Style-Notebooks-5-593ed9343df78c537b573dff.jpg",
                        "Buku Pink Syalalalala"
                    )
                )

                listItems.add(
                    LoanPeriodModel.Data(
                        "https://ssvr.bukukita.com/babacms/displaybuku/113314_f.jpg",
                        "Harianku Bersamamu"
                    )
                )

                adapter.setDatas(listItems)

                isRefresh(false)
            }
        }
    }

    private fun isRefresh(load: Boolean) {
        binding.incRvLoanPeriod.swipeRv.isRefreshing = load
    }

    private fun initRecyclerView() {
        adapter = ShelfLoansPeriodAdapter()
        // Registering this activity here is what routes row taps to onClick below.
        adapter.onClickListener = this
        binding.incRvLoanPeriod.rvContent.apply {
            layoutManager = LinearLayoutManager(this@LoanPeriodAct)
            adapter = this@LoanPeriodAct.adapter
        }
    }

    override fun onClick(position: Int, action: Int) {
        // Only action value 4 opens the menu. Any other action is ignored.
        if (action == 4) {
            showOptionMenu(position)
        }
    }

    private fun showOptionMenu(position: Int) {
        // findViewHolderForLayoutPosition returns null for a row that is not currently laid out,
        // so the !! requires the tapped row to be on screen. The menu is anchored on that row's
        // ll_day view.
        val dayView =
            binding.incRvLoanPeriod.rvContent.findViewHolderForLayoutPosition(position)!!.itemView
                .findViewById<View>(id.ll_day)

        setPopupMenu(dayView, menu.menu_shelf_item_loan_period) {
            it.itemId
        }
    }
}
