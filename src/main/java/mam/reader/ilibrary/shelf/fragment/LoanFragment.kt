/*
 * Shows the user's borrowed books as a paged list, loaded from the device's shelf when opened
 * offline or from the server through ShelfViewModel otherwise. On start and on each refresh, a
 * cached copy of the server's first page is read from app files and shown at once. It is replaced
 * when the live page one arrives, and that page is written back to the same file. Two LiveData
 * observers switch on a response code: -1 toggles the swipe spinner, 1 replaces the list, 2
 * appends a page and 3 finishes a book return. listItems mirrors the adapter rows by index, and
 * position carries the row picked in the option menu through the confirmation sheet to the return
 * response.
 */
package mam.reader.ilibrary.shelf.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.Constant
import com.zalvivio.core.utils.FileUtils
import com.zalvivio.core.utils.convertToPercentage
import com.zalvivio.core.utils.getApplicationName
import com.zalvivio.core.utils.getNotify
import com.zalvivio.core.utils.hiddenKeyboardInFirst
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.shareLinkOrText
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingFragment
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.BookReadDurationModel
import com.zalvivio.ilibrarycore.model.LoanModel
import com.zalvivio.ilibrarycore.model.ReadingProgress
import com.zalvivio.ilibrarycore.model.ReturnBookModel
import com.zalvivio.ilibrarycore.model.local.views.BookShelfQueryView
import com.zalvivio.ilibrarycore.utils.ContentAccess
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.GlobalApp
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.FragmentLoanBinding
import mam.reader.ilibrary.dialog.BottomSheetFragment
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.localdb.viewmodel.BookReadingViewModel
import mam.reader.ilibrary.recommendation.ContentAddRecommendationUserAct
import mam.reader.ilibrary.shelf.adapter.ShelfLoansBookAdapter
import mam.reader.ilibrary.shelf.viewmodel.ShelfViewModel
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Receives row clicks from the adapter and the confirm or cancel choice from the return-book
 * bottom sheet.
 */
class LoanFragment : BaseBindingFragment(), OnClickListener, BottomSheetFragment.OnClickListener {
    private val viewModel: ShelfViewModel by viewModels { ViewModelFactory.getInstance() }
    private lateinit var bookReadingViewModel : BookReadingViewModel
    private val binding: FragmentLoanBinding by viewBinding(CreateMethod.INFLATE)
    private lateinit var shelfLoansBookAdapter: ShelfLoansBookAdapter
    /**
     * Kept in the same order as the adapter rows, so adapter positions index straight into it.
     */
    val listItems = ArrayList<BookModel>()
    private var listReadDurations: ArrayList<BookReadDurationModel> = arrayListOf()
    /**
     * Row count reported by the server, or the local row count offline; loadMore asks for more
     * only while offset is below it.
     */
    private var total = 0
    /**
     * Start index of the next page to request: limit after page one, then increased by limit for
     * each appended page.
     */
    private var offset = 0
    private var isSearch = false
    /**
     * URL-encoded search text sent with every page request; null asks for the unfiltered shelf.
     */
    private var keySearch: String? = null
    private var bottomSheet: BottomSheetFragment? = null
    private var isOfflineMode = false
    private var isOnDLSMode = false
    private var totalSaved = 0
    /**
     * Row chosen in the option menu, read again later by onYes and by the code 3 response.
     */
    var position = 0
    /**
     * Set from notifications and checked in onResume to reload the list when this screen returns.
     */
    private var isRefresh = false
    /**
     * Holds the notification subscription and is cleared in onDestroyView.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Part of the cache file name, so each user gets their own saved first page.
     */
    private var userId = ""

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun unbindFragment() {

    }

    /**
     * The order matters: initExtras must set isOfflineMode before getShelfBorrowBook, the
     * observers are registered before any request, and the adapter must exist before saved entries
     * are put into it.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        hiddenKeyboardInFirst(
            requireActivity().window
        )
        setHasOptionsMenu(true)

        initExtras()
        initViewModel()
        initOnClick()
        initNotify()
        initRecyclerView()
        initSwipeRefresh()
        getResponse()
        // A recreated view starts again from the first page.
        offset = 0
        getShelfSavedBorrowBook()
        // Runs after the saved first page has been added to listItems; online page-one results
        // replace those saved entries.
        getShelfBorrowBook()
        loadMore()
    }

    /**
     * Scoped to this fragment through AndroidViewModelFactory, unlike ShelfViewModel, which comes
     * from the shared ViewModelFactory.
     */
    private fun initViewModel(){
        val application = requireActivity().application
        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory(application)
        bookReadingViewModel = ViewModelProvider(this,viewModelFactory).get(BookReadingViewModel::class.java)
    }

    /**
     * Page size for every server request.
     */
    private var limit = 10

    /**
     * The leading 1 is the code that the observers in getResponse treat as a full first page that
     * replaces the list.
     */
    private fun getShelfBorrowBook() {
        if (isOfflineMode) {
            // The device's shelf answers at once: its rows wait until the observer is active.
            lifecycleScope.launch { withStarted { viewModel.loadAllLocalShelf(1) } }
        } else {
            viewModel.shelfBorrowBook(1, keySearch, limit,offset)
        }
    }

    /**
     * Uses the current offset; after page one it is 10, so this asks for rows from index 10, and
     * the reply comes back as code 2.
     */
    private fun getShelfBorrowBookMore() {
        viewModel.shelfBorrowBook(2, keySearch, limit,offset)
    }

    /**
     * With an empty list the search bar stays visible only after a search, so a query with no hits
     * can still be changed.
     */
    private fun checkEmptyList() {
        if (listItems.isEmpty()) {
            binding.llEmpty.visibility = View.VISIBLE
            if (!isSearch) binding.llSearch.visibility = View.GONE else binding.llSearch.visibility = View.VISIBLE
        } else {
            binding.llEmpty.visibility = View.GONE
        }
    }

    private fun initSwipeRefresh() {
        binding.incRvLoan.swipeRv.setOnRefreshListener { refresh() }
    }

    private fun setSwipeRefreshing(isRefresh: Boolean) {
        binding.incRvLoan.swipeRv.isRefreshing = isRefresh
    }

    /**
     * Builds a new adapter on each call, and refresh calls it, so load-more must be attached again
     * afterwards.
     */
    private fun initRecyclerView() {
        shelfLoansBookAdapter = ShelfLoansBookAdapter()
        shelfLoansBookAdapter.onClickListener = this
        binding.incRvLoan.rvContent.run {
            layoutManager = LinearLayoutManager(context)
            adapter = shelfLoansBookAdapter
        }
    }

    private fun getResponse() {
        viewModel.localResponse.observe(viewLifecycleOwner){ response ->
            when(response.code){
                //remove loading
                -1 -> setSwipeRefreshing(response.response as Boolean)
                0 -> toast(requireContext(), response.response as String)
                // Local rows are a single page: offset and total both become the row count, which
                // keeps loadMore from requesting anything.
                1 -> {
                    val localShelfBook = response.response as List<BookShelfQueryView>
                    total = localShelfBook.size
                    offset = localShelfBook.size
                    listItems.clear()
                    localShelfBook.forEach {
                        // Null page numbers count as 0, and the result is cut to an Int.
                        val percentageProgress = convertToPercentage((it.lastPage ?: 0), it.totalPage ?: 0).toInt()
                        val lastProgress = ReadingProgress(it.lastPage, it.totalPage)
                        listItems.add(
                            BookModel(
                                bookAuthor = it.bookAuthor,
                                bookId = it.bookId,
                                bookTitle = it.bookTitle,
                                coverUrl = it.coverUrl,
                                id = it.id,
                                usingDrm = it.usingDrm,
                                borrowEndDate = it.borrowEndDate,
                                percentageProgress = percentageProgress,
                                lastProgress = lastProgress,
                                downloadProgress = 0,
                                urlFile = it.urlFile,
                                fileExt = it.fileExt,
                                borrowKey = it.borrowKey,
                                eLibraryId = it.eLibraryId,
                                isDownloaded = it.isDownloaded,
                            )
                        )
                    }
                    // The offline flag is set on the adapter before it receives the rows.
                    shelfLoansBookAdapter.let { goodAdapter ->
                        goodAdapter.isOffline = true
                        goodAdapter.setDatas(listItems)
                        checkEmptyList()
                    }
                    // The whole local shelf is known here, so stale book files can be cleared.
                    deleteJunkFile()
                }
                else -> {

                }
            }
        }
        viewModel.response.observe(viewLifecycleOwner) { response ->
            when (response.code) {
                -1 -> setSwipeRefreshing(response.response as Boolean) //remove loading
                1 -> {
                    val model = response.response as LoanModel
                    // Throws if the reply has no meta or total.
                    this.total = model.meta?.total!!
                    // Page one covers the first limit rows whatever number actually came back, so
                    // the next request starts at limit.
                    this.offset = limit
                    // Also drops the cached entries that getShelfSavedBorrowBook added earlier.
                    listItems.clear()
                    model.data?.let { listItems.addAll(it) }
                    shelfLoansBookAdapter.setDatas(listItems)
                    checkEmptyList()
                    // Cleanup runs only for an unfiltered list that is complete: total 7 with
                    // limit 10 runs it, but total 25 with 10 loaded skips it, so files of books on
                    // unloaded pages are kept.
                    if (keySearch == null && listItems.size >= total) deleteJunkFile()
                    // Only the first page is cached, and the unfiltered flag is not checked here.
                    if (model.meta?.offset == 0){
                        savePageOneList(1, Gson().toJson(model))
                    }
                }

                // Each new page goes into both listItems and the adapter so that indices stay
                // aligned.
                2 -> {
                    val model = response.response as LoanModel
                    //update the last offset
                    offset += limit
                    shelfLoansBookAdapter.setLoaded()
                    listItems.addAll(model.data as ArrayList<BookModel>)
                    shelfLoansBookAdapter.addData(model.data as ArrayList<BookModel>)
                }
                // Reply to a return request: an error text is shown, otherwise the row at position
                // is removed along with its data.
                3 -> {
                    val model = response.response as ReturnBookModel
                    val err = model.data?.error
                    if (err != null) {
                        toast(requireActivity(), err)
                    } else {
                        // For DRM books the path is cut just after ".mdrm", and storageUrl is
                        // prefixed when it is not an http(s) URL: "books/a.mdrm?t=1" becomes
                        // storageUrl + "books/a.mdrm".
                        val bookUsingDrm = listItems[position].usingDrm!!
                        val url = listItems[position].urlFile
                        val filePdf = if (bookUsingDrm) {
                            if (url!!.startsWith("http", ignoreCase = true) ||
                                url.startsWith("https", ignoreCase = true)) {
                                url?.let { it.substring(0, it.lastIndexOf(".mdrm") + 5)}
                            } else AppConfig.storageUrl + url?.let { it.substring(0, it.lastIndexOf(".mdrm") + 5)}
                        }
                        else {
                            url
                        }
                        //local delete
                        val bookId = listItems[position].bookId.toString()
                        // The shelf row is deleted on the IO dispatcher in a scope not tied to
                        // this fragment's lifecycle.
                        CoroutineScope(Dispatchers.IO).launch {
                            viewModel.deleteBookInShelf(bookId)
                        }
                        //physicaly delete
                        FileUtils.getInstance()
                            .deleteFileFromDirectory(
                                filePdf.toString(),
                                requireActivity().getApplicationName()
                            )
                        // The same index is removed from both lists, then the rows after it are
                        // rebound so their positions are updated.
                        listItems.removeAt(position)
                        shelfLoansBookAdapter.listData.removeAt(position)
                        shelfLoansBookAdapter.notifyItemRemoved(position)
                        shelfLoansBookAdapter.notifyItemRangeChanged(
                            position,
                            shelfLoansBookAdapter.listData.size
                        )
                        // initNotify in this fragment also handles this tag, and true sets
                        // isRefresh.
                        sendNotify("returnTheBook", true)
                        if (listItems.isEmpty()) binding.llEmpty.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun deleteJunkFile() {
        val listFile = ArrayList<String>()
        for (i in listItems.indices) {
            val usr = PreferenceManager.getInstance().getString("email", "")
            // Throws for a row whose usingDrm is null.
            val bookUsingDrm = listItems[i].usingDrm!!
            val url = listItems[i].urlFile
            val file = if (bookUsingDrm) url?.let {
                it.substring(
                    it.lastIndexOf("/") + 1,
                    it.lastIndexOf(".mdrm") + 5
                )
            }.toString() else url?.let { it.substring(it.lastIndexOf("/") + 1) }.toString()

            var fileName = file
            if (listItems[i].usingDrm == true) fileName = fileName.replace(".mdrm", ".zip")
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1)

            listFile.add("${usr}_${fileName}")
        }

        // list() returns null when the directory does not exist, and then only the expected names
        // remain in listFileAll.
        val fileList =
            Constant.bookDirectory(requireActivity().getApplicationName()).list()

        val listFileAll = ArrayList(listFile)

        // Keeps the names found in only one of the two sets: expected {a,b} and on disk {b,c} give
        // {a,b,b,c}, and removeAll drops both b entries, leaving {a,c}.
        if (fileList != null && fileList.isNotEmpty()) {
            listFileAll.addAll(fileList)
            val listFileIntersect = ArrayList(listFile)
            listFileIntersect.retainAll(fileList)
            listFileAll.removeAll(listFileIntersect)
        }

        val listFileDeleted = ArrayList<String>()
        for (saving in listFileAll) {
            // Only .pdf and .zip names are deleted, so files with any other extension are left
            // alone.
            if (saving.endsWith(".pdf") || saving.endsWith(".zip")) {
                listFileDeleted.add(saving)
            }
        }

        listFileDeleted.forEach {
            println(it)
            FileUtils.getInstance().deleteJunkFileFromDirectory(
                it,
                requireActivity().getApplicationName()
            )
        }
    }

    /**
     * Type 1 opens the book and type 4 opens the row's option menu.
     */
    override fun onClick(position: Int, type: Int) {
        when (type) {
            1 -> {
                val book = listItems[position]
                log("BOOKMODEL", book.bookTitle!!)
                // Offline, only rows marked as downloaded open, and other rows get a toast.
                if (isOfflineMode){
                    if (book.isDownloaded == 1) openSavedBook(book)
                    else toast(requireContext(),"Buku belum terdownload")
                    return
                } else {
                    // Rows that came from the cached page open the local file, and other rows go
                    // to the detail screen with the book and its epustaka id.
                    if (isSavedBook(book)) {
                        openSavedBook(book)
                        return
                    } else {
                        Intent(MocoApp.getAppContext(), BookDetailAct::class.java).run {
                            putExtra("book", book)
                            putExtra("epustaka_id", book.epustakaId)
                            putExtra("load_from", "bookId")
                            startActivity(this)
                        }
                    }
                }
            }

            4 -> showOptionMenuBook(position)
            else -> {}
        }
    }

    /**
     * Reloads the list when a notification set isRefresh while this screen was away.
     */
    override fun onResume() {
        super.onResume()
        if (isRefresh) refresh()
    }

    /**
     * Fires when one row is left below the visible ones, and requests a page only while offset <
     * total.
     */
    private fun loadMore() {
        val recyclerView = binding.incRvLoan.rvContent
        shelfLoansBookAdapter.addSupportLoadMore(recyclerView, visibleThreshold = 1) {
            if (offset < total) {
                shelfLoansBookAdapter.setLoading()
                getShelfBorrowBookMore()
            }
        }
    }

    /**
     * Resets paging and the list, then loads the cached page and page one again in the same order
     * as initView, and reattaches load-more to the new adapter.
     */
    private fun refresh() {
        initRecyclerView()
        offset = 0
        total = 0
        listItems.clear()
        shelfLoansBookAdapter.setDatas(emptyList())
        shelfLoansBookAdapter.notifyDataSetChanged()
        getShelfSavedBorrowBook()
        getShelfBorrowBook()
        loadMore()
    }

    /**
     * A return or a media history refresh sets isRefresh to the Boolean carried by the event.
     */
    private fun initNotify() {
        getNotify(compositeDisposable) {
            when (it.TAG) {
                "returnTheBook", "refreshVideoMediaHistory", "refreshAudioMediaHistory" -> {
                    isRefresh = it.response as Boolean
                }
            }
        }
    }

    /**
     * The subscription is tied to the view, so it is dropped together with the view.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Stores position for later steps; the !! needs the row's view holder to be laid out on
     * screen.
     */
    private fun showOptionMenuBook(position: Int) {
        this.position = position
        val holder = binding.incRvLoan.rvContent.findViewHolderForLayoutPosition(position)!!
        val v = holder.itemView.findViewById<View>(R.id.iv_more_option)

        val hiddenList = arrayListOf<Int>()
        // Share and recommend entries are hidden when their feature flags in the resources are
        // off.
        if (!resources.getBoolean(R.bool.share_url_feature))
            hiddenList.add(R.id.menu_share)
        if (!resources.getBoolean(R.bool.social_friendship_feature))
            hiddenList.add(R.id.menu_recommend)

        setPopupMenu(requireActivity(), v, R.menu.menu_shelf_item_loan_1, hiddenList) {
            when (it.itemId) {
                R.id.menu_return_book -> {
                    dialogAction()
                }
                R.id.menu_recommend -> {
                    Intent(
                        requireActivity(),
                        ContentAddRecommendationUserAct::class.java
                    ).run {
                        putExtra("content_type", 1)
                        putExtra("book", listItems[position] as Serializable)
                        startActivity(this)
                    }
                }
                R.id.menu_share -> {
                    // Link in the form edooWebUrl + "book/<bookId>/<epustakaId>".
                    val book = AppConfig.edooWebUrl + "book/${listItems[position].bookId}"+ "/"+ listItems[position].epustakaId
                    val linkUrl = getString(
                        R.string.share_content,
                        book,
                        getString(R.string.share_app_name),
                        "mam.reader.elibraryuhafiz"
                    )
                    shareLinkOrText(
                        requireActivity(),
                        linkUrl,
                        listItems[position].bookTitle!!
                    )
                }
            }
        }
    }

    /**
     * This fragment is set as the sheet's listener, so the choice arrives in onYes or onCancel.
     */
    private fun dialogAction() {
        bottomSheet = BottomSheetFragment.newInstance(
            getString(R.string.return_book),
            getString(R.string.label_return_book_desc),
            getString(R.string.label_return),
            getString(R.string.label_cancel_1)
        )

        bottomSheet?.setListener(this)
        bottomSheet?.show(childFragmentManager, bottomSheet?.tag)
    }

    /**
     * Deletes the local reading progress first, then asks the server for the return under code 3;
     * the row is removed only when that reply arrives.
     */
    override fun onYes() {
        bookReadingViewModel.deleteProgressById(
            listItems[position].bookId.toString(),
            PreferenceManager.getInstance().getString("user_id", "").toString()
        )
        val jsonObject = JsonObject()
        jsonObject.addProperty("borrow_book_id", listItems[position].id)
        viewModel.shelfReturnBook(3, jsonObject)
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    override fun onCancel() {
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * An empty query clears the filter but still sets isSearch, so the search bar stays visible.
     */
    private fun initOnClick() {
        binding.ibSearch.setOnClickListener {
            val key = binding.etSearch.text.toString()
            if (key.isNotEmpty()) {
                isSearch = true
                // The query is URL-encoded, so "a b" is sent as "a+b".
                keySearch = URLEncoder.encode(key, "UTF-8")
                refresh()

            } else {
                isSearch = true
                keySearch = null
                refresh()
            }
        }
    }

    /**
     * network_mode 2 sets isOnDLSMode, which selects the cache file; when the key is missing it
     * reads as 1.
     */
    private fun initExtras() {
        userId = PreferenceManager.getInstance().getString("user_id","")!!
        isOnDLSMode = PreferenceManager.getInstance().getInt("network_mode", 1) == 2
        arguments?.let { isOfflineMode = it.getBoolean("is_offline") }
    }

    /**
     * Writes the first page to a per-user, per-mode file such as "shelf_books_<userId>_true.json".
     */
    private fun savePageOneList(page: Int, json: String) {
        val fileName = "shelf_books_${userId}_${isOnDLSMode}.json"
        log("SAVE READ",fileName)
        FileUtils.getInstance().copyToFilesDir(requireContext(), fileName, json)
    }
    private fun readPageOneList(page: Int): String? {
        // Reads the file named with the same DLS flag that savePageOneList writes, so a page saved
        // in one network mode is shown in that same mode.
        val fileName = "shelf_books_${userId}_${isOnDLSMode}.json"
        log("SAVE READ",fileName)
        return FileUtils.getInstance().readText(fileName, requireContext())
    }
    /**
     * Appends to listItems without clearing it, so callers clear the list first; the savedBook
     * flag makes onClick open the local file.
     */
    private fun getShelfSavedBorrowBook(){
        val json = readPageOneList(1)
        if (json != null){
            log("SAVE READ",json)
            val data = Gson().fromJson<LoanModel>(json, LoanModel::class.java)
            if (data.data != null && !data.data!!.isEmpty()){
                totalSaved = data.meta?.total!!
                data.data!!.forEach {
                    it.savedBook = true
                }
                listItems.addAll(data.data!!)
                shelfLoansBookAdapter.setDatas(listItems)
            }
        }
        checkEmptyList()
    }

    private fun isSavedBook(book: BookModel): Boolean{
        return book.savedBook
    }

    companion object {
        fun newInstance(isOfflineMode: Boolean) = LoanFragment().apply {
            val bundle = Bundle()
            bundle.putBoolean("is_offline", isOfflineMode)
            this.arguments = bundle
        }
    }
    /**
     * Rebuilds the stored file name: a DRM "abc.mdrm" becomes "abc.zip", and a plain name without
     * .pdf or .epub gets fileExt, so "abc" with epub becomes "abc.epub".
     */
    private fun openSavedBook(book: BookModel){
        val bookUsingDrm = book.usingDrm!!
        val url = book.urlFile
        val fileName = if (bookUsingDrm) url?.let { it.substring(it.lastIndexOf("/") + 1, it.lastIndexOf(".mdrm") + 5)}.toString()
        else url?.let { it.substring(it.lastIndexOf("/") + 1)}.toString()
        var fPath = ""
        fPath = if(bookUsingDrm)
            if (fileName.contains(".mdrm"))
                fileName.replace(".mdrm", ".zip")
            else "$fileName..zip"
        else if (fileName.contains(".pdf") || fileName.contains(".epub")) fileName
        else "$fileName.${book.fileExt}"
        //get download
        val progressResponse = ContentAccess.getInstance().isAlreadyDownloaded(fPath, requireContext().getApplicationName())
        // If the file is not found, the shelf row is marked as not downloaded and the list is
        // reloaded.
        if (progressResponse){
            openBook(book)
        }else{
            toast(requireContext(),"Buku gagal terbuka")
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.updateDownloadStatusInShelf(book.bookId.toString(), false)
            }
            refresh()
        }
    }
    /**
     * The path is derived in the same way as in the code 3 branch, and it is passed with the book
     * to GlobalApp.openBook along with 0 and the read durations list.
     */
    private fun openBook(book: BookModel){
        val bookUsingDrm = book.usingDrm!!
        val filePdf = if (bookUsingDrm) {
            if (book.urlFile!!.startsWith("http", ignoreCase = true) == true ||
                book.urlFile!!.startsWith("http", ignoreCase = true) == true) {
                book.urlFile?.let { it.substring(0, it.lastIndexOf(".mdrm") + 5)}
            } else AppConfig.storageUrl + book.urlFile?.let { it.substring(0, it.lastIndexOf(".mdrm") + 5)}
        }
        else {
            book.urlFile
        }
        GlobalApp.getInstance()?.openBook(
            book.bookId!!,
            book.fileExt!!,
            book.epustakaId!!,
            PreferenceManager.getInstance().getString("user_id", "")!!,
            book.borrowKey.toString(),
            filePdf,
            book.usingDrm!!,
            book,
            0,
            listReadDurations,
            isOfflineMode
        )
    }
}
