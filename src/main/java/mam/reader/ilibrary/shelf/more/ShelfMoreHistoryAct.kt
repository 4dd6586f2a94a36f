/*
 * Shows a visit-history list of one content kind, either news, book, audio or video, chosen by the
 * "load_what" int extra. The kind is read once in setupUI and fixes both the adapter's mode and
 * which row view anchors the option menu. setData fills the matching typed list with two fixed
 * entries and passes it to the adapter, and pull-to-refresh empties everything and calls setData
 * again. Row taps come back through onClick and open a popup menu whose three items each show a
 * ComingSoonDialog.
 */
package mam.reader.ilibrary.shelf.more

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.utils.hiddenKeyboardInFirst
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.ShelfMoreHistoryModel.Audio
import com.zalvivio.ilibrarycore.model.ShelfMoreHistoryModel.Book
import com.zalvivio.ilibrarycore.model.ShelfMoreHistoryModel.News
import com.zalvivio.ilibrarycore.model.ShelfMoreHistoryModel.Video
import mam.reader.elibraryuhafiz.R
import mam.reader.elibraryuhafiz.R.id
import mam.reader.elibraryuhafiz.R.menu
import mam.reader.elibraryuhafiz.R.string
import mam.reader.ilibrary.databinding.ActivityShelfMoreHistoryBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.dialog.ComingSoonDialog
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.shelf.adapter.ShelfMoreHistoryAdapter
import mam.reader.ilibrary.shelf.adapter.ShelfMoreHistoryAdapter.Companion.LOAD_AUDIO
import mam.reader.ilibrary.shelf.adapter.ShelfMoreHistoryAdapter.Companion.LOAD_BOOK
import mam.reader.ilibrary.shelf.adapter.ShelfMoreHistoryAdapter.Companion.LOAD_NEWS
import mam.reader.ilibrary.shelf.adapter.ShelfMoreHistoryAdapter.Companion.LOAD_VIDEO

class ShelfMoreHistoryAct : BaseBindingActivity(),
    BottomSheetFragment.OnClickListener, OnClickListener {

    private val binding: ActivityShelfMoreHistoryBinding by viewBinding(CreateMethod.INFLATE)

    /**
     * View id inside a row that the popup menu anchors on. setData sets it for the active kind,
     * and it stays 0 if loadWhat matches none of the four LOAD_ constants.
     */
    private var moreButton: Int = 0

    /**
     * Content kind taken from the "load_what" extra and compared against the adapter's LOAD_
     * constants.
     */
    private var loadWhat: Int = 0

    private var bottomSheet: BottomSheetFragment? = null

    private lateinit var shelfMoreHistoryAdapter: ShelfMoreHistoryAdapter

    /**
     * One list per kind. Only the list matching loadWhat is ever filled.
     */
    private val listNews = arrayListOf<News>()
    private val listBook = arrayListOf<Book>()
    private val listAudio = arrayListOf<Audio>()
    private val listVideo = arrayListOf<Video>()

    override fun statusBarColor(): Int {
        return 0
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {

        setupToolbar(
            id.toolbar, true,
            getString(string.label_visit_history),
            android.R.color.white, 4.0f
        )

        hiddenKeyboardInFirst(this.window)

        // The extra must be present: a missing extras bundle makes !! throw, and Bundle.getInt
        // returns 0 when only the key is absent. This read comes before initRecyclerView because
        // the adapter takes loadWhat in its constructor.
        this.loadWhat = intent.extras?.getInt("load_what")!!

        initRecyclerView()

        // setData runs after initRecyclerView because it calls the lateinit adapter. It also runs
        // before any tap can arrive, since it sets moreButton.
        setData()

        initSwipeRefresh()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_shelf_history, menu)
        // Returning true makes the menu_shelf_history items appear in the toolbar.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the activity, but the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initSwipeRefresh() {
        binding.incRvContent.swipeRv.apply {
            // The adapter data and all four lists are cleared before setData refills them. Without
            // this, the active typed list would grow by two entries on each refresh. The spinner
            // is set and cleared within this same synchronous callback.
            setOnRefreshListener {
                isRefresh(true)
                shelfMoreHistoryAdapter.listData.clear()
                shelfMoreHistoryAdapter.notifyDataSetChanged()
                listNews.clear()
                listBook.clear()
                listAudio.clear()
                listVideo.clear()
                setData()
                isRefresh(false)
            }
        }
    }

    private fun isRefresh(boolean: Boolean) {
        binding.incRvContent.swipeRv.isRefreshing = boolean
    }

    private fun initRecyclerView() {
        shelfMoreHistoryAdapter = ShelfMoreHistoryAdapter(loadWhat)
        shelfMoreHistoryAdapter.onClickListener = this
        binding.incRvContent.rvContent.apply {
            layoutManager = LinearLayoutManager(this@ShelfMoreHistoryAct)
            adapter = shelfMoreHistoryAdapter
        }
    }

    /**
     * At most one branch runs. For example, loadWhat == LOAD_AUDIO sets moreButton to
     * iv_more_option_audio and gives the adapter two Audio entries. If no branch matches, nothing
     * is added and the list stays empty.
     */
    private fun setData() {

        if (loadWhat == LOAD_NEWS) {

            moreButton = id.iv_more_option_news

            listNews.add(
                News(
                    "https://i.ytimg.com/vi/bMkYo26xtpc/maxresdefault.jpg",
                    "Berita Kepada Kawan", "2020-03-10T02:03:57.799Z"
                )
            )

            listNews.add(
                News(
                    "https://i.ytimg.com/vi/bMkYo26xtpc/maxresdefault.jpg",
                    "Berita Kepada Kawan", "2020-03-10T02:03:57.799Z"
                )
            )

            shelfMoreHistoryAdapter.setDatas(listNews)

        } else if (loadWhat == LOAD_BOOK) {

            moreButton = id.iv_more_option_book

            listBook.add(
                Book(
                    "https://www.thesprucecrafts.com/thmb/4EGi1e8H5TAnHgSKKpIsSAEdqvc=/960x0/filters:no_upscale():max_bytes(150000):strip_icc():format(webp)/DIY-Terrazzo-Style-Notebooks-5-593ed9343df78c537b573dff.jpg",
                    "Buku Pink Syalalalala", "2020-03-10T02:03:57.799Z"
                )
            )

            listBook.add(
                Book(
                    "https://ssvr.bukukita.com/babacms/displaybuku/113314_f.jpg",
                    "Harianku Bersamamu", "2020-03-10T02:03:57.799Z"
                )
            )

            shelfMoreHistoryAdapter.setDatas(listBook)

        } else if (loadWhat == LOAD_AUDIO) {

            moreButton = id.iv_more_option_audio

            listAudio.add(
                Audio(
                    "https://s.mxmcdn.net/images-storage/albums4/8/6/6/2/9/9/46992668_800_800.jpg",
                    "Tami Aulia - Tapi Bukan Aku", "2020-03-10T02:03:57.799Z"
                )
            )

            listAudio.add(
                Audio(
                    "https://is2-ssl.mzstatic.com/image/thumb/Music113/v4/01/35/6c/01356c0e-9bea-46f9-73e8-9510b9a89eb4/194660690982.jpg/1200x630bb.jpg",
                    "Halu", "2020-03-10T02:03:57.799Z"
                )
            )

            shelfMoreHistoryAdapter.setDatas(listAudio)

        } else if (loadWhat == LOAD_VIDEO) {

            moreButton = id.iv_more_option_video

            listVideo.add(
                Video(
                    "https://i.ytimg.com/vi/VV533WNITzs/maxresdefault.jpg",
                    "Waktu Yang Salah", "2020-03-10T02:03:57.799Z"
                )
            )

            listVideo.add(
                Video(
                    "https://phinemo.com/wp-content/uploads/2016/08/sampul-video-david4-1024x576.jpg",
                    "Pusing Hehe", "2020-03-10T02:03:57.799Z"
                )
            )

            shelfMoreHistoryAdapter.setDatas(listVideo)
        }
    }

    /**
     * Both callbacks dismiss the sheet if one is held and then drop the reference, so a later
     * sheet starts from null.
     */
    override fun onYes() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onClick(position: Int, action: Int) {
        // Only action value -1 opens the menu. Other values are ignored.
        if (action == -1) {
            showOptionMenu(position)
        }
    }

    private fun showOptionMenu(position: Int) {
        // The tapped row must be laid out, otherwise findViewHolderForLayoutPosition returns null
        // and !! throws. moreButton selects the kind-specific more-option view inside that row as
        // the anchor.
        val view =
            binding.incRvContent.rvContent.findViewHolderForLayoutPosition(position)!!.itemView.findViewById<View>(
                moreButton
            )

        setPopupMenu(view, menu.menu_shelf_item_history) {

            // menu_recommend, menu_share and menu_share_it each show a ComingSoonDialog with its
            // close button wired. Any other item does nothing.
            when (it.itemId) {
                id.menu_recommend -> {
                    ComingSoonDialog(this).setCloseButtonClick().show()
                }
                id.menu_share -> {
                    ComingSoonDialog(this).setCloseButtonClick().show()
                }
                id.menu_share_it -> {
                    ComingSoonDialog(this).setCloseButtonClick().show()
                }
                else -> {

                }
            }
        }
    }
}
