/*
 * Shows the user's history shelf. It requests four histories (books, video, audio and articles)
 * from a shared ShelfViewModel and merges the non-empty ones into one sorted list for a
 * ShelfCategoryAdapter. initView attaches the observers in getResponse before it fires the four
 * requests. Each result is then added to allLoanItems, sorted, pushed to the adapter, and the
 * empty placeholder is toggled. Pull-to-refresh, and a pending-refresh flag set by notify events,
 * both clear the list and repeat the four requests. Tapping a category row opens the "more" screen
 * that matches its type code.
 */
package mam.reader.ilibrary.shelf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.hiddenKeyboardInFirst
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.AllLoanModel
import com.zalvivio.ilibrarycore.model.ArticleListModel
import com.zalvivio.ilibrarycore.model.MoreMultimediaModel
import com.zalvivio.ilibrarycore.model.ShelfHistoryModel
import io.reactivex.disposables.CompositeDisposable
import mam.reader.ilibrary.databinding.FragmentLoanBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.shelf.adapter.ShelfCategoryAdapter
import mam.reader.ilibrary.shelf.more.ShelfLoanArticleMoreAct
import mam.reader.ilibrary.shelf.more.ShelfLoanAudioVideoMoreAct
import mam.reader.ilibrary.shelf.more.ShelfLoanBookMoreAct
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class HistoryFragment : BaseBindingFragment(), OnClickListener {
    /**
     * Inflated with CreateMethod.INFLATE and handed back as the fragment's root by bindFragment.
     */
    private val binding by viewBinding<FragmentLoanBinding>(CreateMethod.INFLATE)
    private val viewModel by viewModels<ShelfViewModel>(factoryProducer = {
        ViewModelFactory.getInstance()
    })
    /**
     * Assigned in initRecyclerView, so refresh and the observers can only use it after initView
     * has run.
     */
    private lateinit var shelfCategoryAdapter: ShelfCategoryAdapter
    /**
     * These four fields hold the latest response of each kind and are assigned only inside the
     * observers in getResponse.
     */
    private lateinit var bookList: ShelfHistoryModel
    private lateinit var videoList: MoreMultimediaModel
    private lateinit var audioList: MoreMultimediaModel
    private lateinit var articleList: ArticleListModel
    /**
     * Merged list whose entries carry a type code (1 book, 2 video, 3 audio, 4 article) that is
     * later passed to onClick, plus an order letter used for sorting. It is cleared before each
     * reload so entries are not added twice.
     */
    private val allLoanItems = arrayListOf<AllLoanModel>()
    /**
     * Set from the Boolean carried by a matching notify event, and checked in onResume to decide
     * whether to reload.
     */
    private var isRefresh = false


    private val compositeDisposable = CompositeDisposable()

    /**
     * Offset and limit are passed to the video, audio and article requests, while the book request
     * uses a fixed 10 and 0. Offset stays 0 here, so each request asks for the first 10 items.
     */
    private var offset = 0
    private var limit = 10
    private var total: Int? = 0

    companion object {}
    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View =
        binding.root

    override fun unbindFragment() {}

    /**
     * initRecyclerView must run before getResponse and the requests, because the observers call
     * shelfCategoryAdapter. checkEmptyList at the end shows the placeholder at once, since nothing
     * has arrived yet.
     */
    override fun initView(view: View, instanceState: Bundle?) {
        requireActivity().window.hiddenKeyboardInFirst()
        setHasOptionsMenu(true)
        initNotify()
        initRecyclerView()
        initSwipeRefresh()
        getResponse()
        getShelfBorrowBook()
        getShelfPlayVideo()
        getShelfPlayAudio()
        getShelfArticle()
        checkEmptyList()

    }

    private fun getShelfBorrowBook() {
        // The "!!" throws if getString returns null for the stored user id.
        val userid = PreferenceManager.getInstance().getString("user_id", "")!!
        // The leading 1 comes back as helper.code and is matched by the "1 ->" branch of the
        // response observer.
        viewModel.shelfHistoryBook(1, null, userid, 10, 0)

    }

    private fun checkEmptyList() {
        // For example, if all four histories come back empty, nothing is added and the placeholder
        // stays visible.
        if (allLoanItems.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }
    }

    private fun getShelfPlayVideo() {

        // Code 2 is matched in the videoResponse observer.
        viewModel.getVideoHistoryList(2, PreferenceManager
            .getInstance().getString("user_id", "").toString()
            , limit, offset, "")
    }

    private fun getShelfPlayAudio() {
        viewModel.getAudioHistoryList(3, PreferenceManager
            .getInstance().getString("user_id", "").toString(), limit, offset, "")
    }

    private fun getShelfArticle() {
        // This also uses code 3, like audio, but its result arrives on newsResponse, whose
        // observer matches 3 separately.
        viewModel.getNewsHistoryList(3, null, PreferenceManager
            .getInstance().getString("user_id", "").toString(), limit, offset)
    }

    private fun initSwipeRefresh() {
        // The swipe gesture reloads everything, while the spinner itself is driven by the code -1
        // events from the view model.
        binding.incRvLoan.swipeRv.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Shared by all four observers, so whichever loading event arrives last decides whether the
     * spinner shows.
     */
    private fun isRefresh(refreshing: Boolean) {
        binding.incRvLoan.swipeRv.isRefreshing = refreshing
    }

    private fun initRecyclerView() {
        shelfCategoryAdapter = ShelfCategoryAdapter(PreferenceManager.getInstance()
            .getString("user_id", "") ?: "")
        shelfCategoryAdapter.onClickListener = this
        binding.incRvLoan.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = shelfCategoryAdapter
        }
    }

    // Code -1 carries the loading state; other codes carry the loaded list
    private fun getResponse() {
        // allLoanItems lives on the fragment and outlives the view, so it is cleared before the
        // observers attach to start a new view empty.
        allLoanItems.clear()
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so none touch the binding afterwards.
        viewModel.response.observe(viewLifecycleOwner) { helper ->
            if (helper.code != -1) {
                when (helper.code) {
                    1 -> {
                        bookList = helper.response as ShelfHistoryModel
                        if (!bookList.data.isNullOrEmpty()) {
                            allLoanItems.add(AllLoanModel(1, "a", bookList))
                            // The four lists arrive in any order, so the list is re-sorted by
                            // order after each add. Its letters keep book, audio, video and
                            // article ("a", "b", "c", "d") in that order whatever finishes first.
                            allLoanItems.sortWith { p, q -> p.order.compareTo(q.order) }
                            shelfCategoryAdapter.setDatas(allLoanItems)
                        }
                        checkEmptyList()
                    }

                }
            } else {
                // On code -1 the response is cast to Boolean: true shows the refresh spinner and
                // false hides it.
                if (helper.response as Boolean) {
                    isRefresh(true)

                } else {
                    isRefresh(false)
                }
            }
        }

        viewModel.videoResponse.observe(viewLifecycleOwner) { helper ->
            if (helper.code != -1) {
                when (helper.code) {
                    2 -> {
                        // Video gets order "c", so if it arrives before audio ("b") it still ends
                        // up after audio once audio is added and sorted.
                        videoList = helper.response as MoreMultimediaModel

                        if (!videoList.data.isNullOrEmpty()) {
                            allLoanItems.add(AllLoanModel(2, "c", videoList))
                            allLoanItems.sortWith { p, q -> p.order.compareTo(q.order) }
                            shelfCategoryAdapter.setDatas(allLoanItems)
                        }
                        checkEmptyList()
                    }

                }
            } else {
                if (helper.response as Boolean) {
                    isRefresh(true)
                } else {
                    isRefresh(false)
                }
            }
        }

        viewModel.audioResponse.observe(viewLifecycleOwner) { helper ->
            if (helper.code != -1) {
                when (helper.code) {
                    3 -> {
                        audioList = helper.response as MoreMultimediaModel

                        if (!audioList.data.isNullOrEmpty()) {
                            // Type code 3 is what onClick later sees for this row; order "b" puts
                            // audio second, right after books.
                            allLoanItems.add(AllLoanModel(3, "b", audioList))
                            allLoanItems.sortWith { p, q -> p.order.compareTo(q.order) }

                            shelfCategoryAdapter.setDatas(allLoanItems)
                        }
                        checkEmptyList()
                    }

                }
            } else {
                if (helper.response as Boolean) {
                    isRefresh(true)
                } else {
                    isRefresh(false)
                }
            }
        }
        viewModel.newsResponse.observe(viewLifecycleOwner) { helper ->
            if (helper.code != -1) {
                when (helper.code) {
                    3 -> {
                        articleList = helper.response as ArticleListModel

                        if (!articleList.data.isNullOrEmpty()) {
                            // Order "d" keeps articles last in the merged list.
                            allLoanItems.add(AllLoanModel(4, "d", articleList))
                            allLoanItems.sortWith { p, q -> p.order.compareTo(q.order) }
                            shelfCategoryAdapter.setDatas(allLoanItems)
                        }
                        checkEmptyList()
                    }

                }
            } else {
                if (helper.response as Boolean) {
                    isRefresh(true)
                } else {
                    isRefresh(false)
                }
            }
        }
    }


    /**
     * type is the category code stored in AllLoanModel, and position is not used.
     */
    override fun onClick(position: Int, type: Int) {
        when (type) {
            1 -> {
                startActivity(
                    Intent(MocoApp.appContext, ShelfLoanBookMoreAct::class.java)
                )
            }
            2 -> {
                val intent = Intent(MocoApp.appContext, ShelfLoanAudioVideoMoreAct::class.java)
                // Video and audio open the same activity, which is told apart only by the
                // "load_from" extra (2 video, 3 audio).
                intent.putExtra("load_from", 2)
                startActivity(intent)

            }
            3 -> {
                val intent = Intent(MocoApp.appContext, ShelfLoanAudioVideoMoreAct::class.java)
                intent.putExtra("load_from", 3)
                startActivity(intent)
            }
            4 -> {
                startActivity(
                    Intent(MocoApp.appContext, ShelfLoanArticleMoreAct::class.java)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads only when a notify event has set the flag, for example after a book is returned
        // from another screen.
        if (isRefresh) {
            refresh()
        }
    }

    private fun refresh() {
        // The list is cleared and the adapter told to redraw before the requests repeat, so old
        // rows go away and new results are appended fresh.
        allLoanItems.clear()
        shelfCategoryAdapter.notifyDataSetChanged()
        getShelfBorrowBook()
        getShelfPlayVideo()
        getShelfPlayAudio()
        getShelfArticle()

    }

    private fun initNotify() {
        // Only the four listed TAGs (book return and the video, audio and article history
        // refreshes) change the flag; any other event is ignored.
        compositeDisposable.getNotify {
            if (it.TAG == "returnTheBook" || it.TAG == "refreshVideoMediaHistory" || it.TAG == "refreshAudioMediaHistory" ||
                it.TAG == "refreshArticleMediaHistory"
            ) {
                isRefresh = it.response as Boolean
            }
        }
    }

    override fun onDestroyView() {
        // Clearing before super ends the notify subscriptions together with the view.
        compositeDisposable.clear()
        super.onDestroyView()
    }
}
