/*
 * Shows one item being donated, lets the user pick an epustaka from a paged, searchable list and
 * enter a number of copies, then sends a donation-box add or edit request. Each view-model request
 * carries a number code (6, 8, 9 or 10), and getResponse branches on that same code. Startup runs
 * hasEpustaka, whose answer triggers the first page, and in edit mode each page is scanned for the
 * epustaka already stored in the donation box. The selected epustaka id, the copy count and the
 * list positions are shared fields that onClick, the text watcher and confirmDonation all read to
 * decide whether Continue is enabled.
 */
package mam.reader.ilibrary.donation.donation_program

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.utils.LetterTile
import com.zalvivio.core.utils.idrFormat
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.AddOrderBoxModel
import com.zalvivio.ilibrarycore.model.BookModel
import com.zalvivio.ilibrarycore.model.EpustakaListModel
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.OrderBoxDetailModel
import com.google.gson.JsonObject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityDonationProgramDetailBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.donation.donation_box.DonationBoxDetailAct
import mam.reader.ilibrary.donation.donation_program.adapter.DonationEpustakaListAdapter
import mam.reader.ilibrary.donation.donation_program.viewmodel.DonationProgramViewModel
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.util.OrganizationUtil
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class DonationProgramDetailAct : BaseBindingActivity(), OnClickListener {
    private val binding: ActivityDonationProgramDetailBinding by viewBinding(CreateMethod.INFLATE)
    private val donationProgramViewModel: DonationProgramViewModel by viewModels {
        ViewModelFactory.getInstance()
    }

    /**
     * Set in initExtras from either the "book_model" extra or the "donationbox_model" extra;
     * initView reads it unconditionally, so one of the two extras must be present.
     */
    private lateinit var bookModel: BookModel
    private var donationEpustakaListAdapter: DonationEpustakaListAdapter? = null
    /**
     * Copy count taken from the amount field; it is multiplied by the book price for the payment
     * total, and zero keeps Continue disabled.
     */
    private var totalCopy = 0
    /**
     * Null means no epustaka has been chosen yet; an empty string means none is selected now,
     * either after a deselect or after the first edit of the amount field.
     */
    private var epustakaId: String? = null
    /**
     * Only assigned when "donationbox_model" is passed; edit mode reads it in initView and
     * selectionEpustaka.
     */
    private lateinit var donationBoxModel: OrderBoxDetailModel.Data
    /**
     * Chooses the toolbar title and which cover card is visible: 2 is book, 3 is video, 4 is
     * audio, and any other value gets the video title.
     */
    private var loadFrom: Int = 0
    /**
     * True while an existing donation box is being edited and its epustaka has not yet been found
     * in the loaded list; selectionEpustaka sets it back to false.
     */
    private var isEdit: Boolean = false

    private var donationBoxDetailId: String? = null
    /**
     * Mirrors the adapter's rows by index, so positions from onClick and selectionEpustaka index
     * into both the same way.
     */
    private var listEpustakaModel: ArrayList<EpustakaModel.Data> = ArrayList()
    /**
     * Index of the row clicked last; -1 when nothing has been clicked since the last first-page
     * load.
     */
    private var currentPosition: Int = -1
    /**
     * Row to deselect when another row is selected; -1 when there is none.
     */
    private var previousPosition: Int = -1
    private var limit = 10
    /**
     * Paging cursor: a first page sets it to limit, and each further page adds limit. With total
     * 25, pages are requested at offsets 10 and 20, and then 30 > 25 stops loading.
     */
    private var offset = 0
    private var total = 0
    /**
     * Set while edit mode is still looking for its epustaka across further pages; the delayed
     * check in the page-10 branch only retries selection while it is true.
     */
    private var loadMore: Boolean = false

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Order matters: extras must be read before initView uses bookModel and loadFrom, and the
     * adapter must exist before the observer and the load-more hook reference it.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        initExtras()
        setupRecyclerView()
        hasEpustaka()
        getResponse()
        initView()
        loadMore()
        showAndHideKeyboard()
    }

    /**
     * The toolbar home button goes through the same cancel confirmation as the back button,
     * instead of closing directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            callConfirmDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun statusBarColor(): Int {
        return R.color.mocoColorPrimary
    }

    private fun setupRecyclerView() {
        donationEpustakaListAdapter = DonationEpustakaListAdapter()
        with(binding.rvEpustakaDonationDetail) {
            layoutManager = LinearLayoutManager(this@DonationProgramDetailAct)
            adapter = donationEpustakaListAdapter
        }
        // Rows report taps to onClick below, which handles single selection.
        donationEpustakaListAdapter?.onClickListener = this
    }

    private fun initExtras() {
        // Each extra is optional on its own. On API 33 and above the typed getSerializableExtra
        // overload is used, and the cast form is used below that.
        intent.extras?.apply {
            if (intent.hasExtra("load_from")) {
                loadFrom = intent.getIntExtra("load_from", 0)
            }
            if (intent.hasExtra("book_model")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bookModel = intent.getSerializableExtra(
                        "book_model",
                        BookModel::class.java
                    )!!
                } else {
                    bookModel = intent.getSerializableExtra("book_model") as BookModel
                }
            }
            if (intent.hasExtra("donationbox_model")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    donationBoxModel = intent.getSerializableExtra(
                        "donationbox_model",
                        OrderBoxDetailModel.Data::class.java
                    )!!
                } else {
                    donationBoxModel =
                        intent.getSerializableExtra("donationbox_model") as OrderBoxDetailModel.Data
                }
                // Builds a BookModel from the order object, so the rest of the screen works with
                // bookModel whether it started from a book or from an existing donation box.
                val bookOrderId = donationBoxModel.orderObject.id
                val bookTittle = donationBoxModel.orderObject.bookTitle
                val price = donationBoxModel.orderObject.price
                val cover = donationBoxModel.orderObject.coverUrl
                val author = donationBoxModel.orderObject.author

                bookModel = BookModel(bookTitle = bookTittle,
                    bookAuthor = author,
                    price = price,
                    coverUrl = cover,
                    id = bookOrderId
                )
            }
            if (intent.hasExtra("is_edit")) {
                isEdit = intent.getBooleanExtra("is_edit", isEdit)
            }
            if (intent.hasExtra("donation_box_detail_id")) {
                donationBoxDetailId = intent.getStringExtra("donation_box_detail_id")!!
            }
        }
    }

    /**
     * The request body sends the current totalCopy and epustakaId. Code 6 is the key the observer
     * uses to run the success branch that opens the donation box detail.
     */
    private fun addEditDonationBox() {
        val jsonObject = JsonObject().apply {
            addProperty("buyer_type", "PERSONAL")
            addProperty("order_type", "BOOK")
            addProperty("order_type_id", bookModel.id)
            addProperty("number_of_copy", totalCopy)
            addProperty("epustaka_id", epustakaId)
            addProperty("category", "DONATION")
        }
        jsonObject.let { donationProgramViewModel.addEditDonationBox(6, it)
        }
    }

    private fun hasEpustaka(): Job {
        return donationProgramViewModel.hasEpustaka(8)
    }

    private var searchFilter: String? = null

    /**
     * Clears any search filter, so later load-more pages fall back to the plain organization
     * filter. Code 9 makes the observer treat the result as a fresh first page.
     */
    private fun getEpustakaDonationList() {
        searchFilter = null
        val jsonObject = JsonObject().apply {
            addProperty("e.organization_id", OrganizationUtil.organizationId)
        }
        donationProgramViewModel.getEpustakaDonationList(
            code = 9,
            filter = jsonObject.toString(),
            limit = limit,
            offset = offset
        )
    }

    /**
     * Reuses searchFilter when a search is active, so further pages continue the same query. Code
     * 10 makes the observer append rather than replace.
     */
    private fun getEpustakaDonationListMore() {
        val jsonObject = JsonObject().apply {
            addProperty("e.organization_id", OrganizationUtil.organizationId)
        }
        donationProgramViewModel.getEpustakaDonationList(
            code = 10,
            filter = searchFilter ?: jsonObject.toString(),
            limit = limit,
            offset = offset
        )
    }

    /**
     * Stores the filter before the request, so getEpustakaDonationListMore keeps paging through
     * the search results.
     */
    private fun searchEpustakaDonationList(filter: String): Job {
        searchFilter = filter
        return donationProgramViewModel.getEpustakaDonationList(
            code = 9,
            filter = filter,
            limit = limit,
            offset = offset
        )
    }

    private fun getResponse() {
        donationProgramViewModel.getResponse().observe(this) { response ->
            when (response.code) {
                // donation box added or edited
                6 -> {
                    sendNotify("Donation Box List Refresh", true)
                    val dataResponse = response.response as AddOrderBoxModel
                    toast(this, dataResponse.data.message)
                    finish()

                    startActivity(Intent(this, DonationBoxDetailAct::class.java)
                            .putExtra("donation_box_id", dataResponse.data.orderBoxId)
                            .putExtra("activity_load_from", 110)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
                // epustaka availability checked
                8 -> {
                    getEpustakaDonationList()
                }
                // first page of the epustaka list
                9 -> {
                    // A first page replaces everything, so stale selection indexes are cleared
                    // together with the list.
                    resetPosition()
                    listEpustakaModel.clear()
                    val dataResponse = response.response as EpustakaListModel
                    if (dataResponse.data.isNotEmpty()) {
                        // The meta total is read with !! when rows are present; it bounds further
                        // paging in loadMore and selectionEpustaka.
                        total = dataResponse.meta?.total!!
                        donationEpustakaListAdapter?.loadMore(false)
                        donationEpustakaListAdapter?.swipeRefresh(false)
                        donationEpustakaListAdapter?.setDatas(dataResponse.data)

                        listEpustakaModel.addAll(dataResponse.data)

                        // Sets the cursor for the next page, so the following request starts right
                        // after these limit rows.
                        offset = limit

                        binding.tvEpustakaCount.text = getString(R.string.label_total_epustaka, "${dataResponse.meta?.total}")
                        // In edit mode, looks for the box's current epustaka among these rows;
                        // otherwise only the list visibility is updated.
                        if (isEdit) {
                            selectionEpustaka()
                        } else {
                            epustakaListProgressAdd()
                        }
                    } else {
                        // With no rows, this hides both the progress bar and the list, because
                        // listEpustakaModel was just cleared.
                        epustakaListProgressAdd()
                    }
                    binding.tvEpustakaCount.text = getString(R.string.label_total_epustaka, "${dataResponse.meta?.total}")

                }
                // next page of the epustaka list
                10 -> {
                    val dataResponse = response.response as EpustakaListModel
                    offset += limit
                    donationEpustakaListAdapter?.setLoaded()
                    donationEpustakaListAdapter?.addData(dataResponse.data)
                    listEpustakaModel.addAll(dataResponse.data)
                    // Selection is retried after a fixed 3 second delay, and only if edit mode is
                    // still searching; selectionEpustaka clears loadMore once it finds a match, so
                    // later delayed runs do nothing.
                    lifecycleScope.launch {
                        delay(3000)
                        if (isEdit && loadMore) {
                            selectionEpustaka()
                        }
                    }
                }
                // error
                0 -> {
                    // Errors arrive as a String, and only the value "500" produces the
                    // cannot-be-donated message; other errors are ignored here.
                    val dataResponse = response.response as String
                    if (dataResponse == "500")
                        snackBar(this, findViewById(android.R.id.content), getString(R.string.label_book_cannot_be_donated))
                }
            }
        }
    }

    private fun loadMore() {
        donationEpustakaListAdapter?.addSupportLoadMore(binding.rvEpustakaDonationDetail, 1) {
            // Pages are fetched only while the cursor has not passed the server total. setLoading
            // marks the adapter as busy until setLoaded runs in the page-10 branch.
            if (offset <= total) {
                donationEpustakaListAdapter?.setLoading()
                getEpustakaDonationListMore()
            }
        }
    }

    private fun initView() {
        // The title and the cover-card visibility are chosen separately: loadFrom 1 gets the
        // charity title but keeps whatever card visibility the layout defines.
        val title = when (loadFrom) {
            1 -> getString(R.string.donation_charity)
            2 -> getString(R.string.donation_book)
            3 -> getString(R.string.donation_video)
            4 -> getString(R.string.donation_audio)
            else -> getString(R.string.donation_video)
        }
        when (loadFrom) {
            // book
            2 -> {
                binding.apply {
                    itemDonationVideoItemCvCover.visibility = View.GONE
                    itemDonationAudioItemCvCover.visibility = View.GONE
                    itemDonationBookItemCvCover.visibility = View.VISIBLE
                }

            }
            // video
            3 -> {
                binding.apply {
                    itemDonationVideoItemCvCover.visibility = View.VISIBLE
                    itemDonationAudioItemCvCover.visibility = View.GONE
                    itemDonationBookItemCvCover.visibility = View.GONE
                }
            }
            // audio
            4 -> {
                binding.apply {
                    itemDonationVideoItemCvCover.visibility = View.GONE
                    itemDonationAudioItemCvCover.visibility = View.VISIBLE
                    itemDonationBookItemCvCover.visibility = View.GONE
                }
            }
        }
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4f)
        // Uses a letter tile built from the title when there is no cover URL.
        if (bookModel.coverUrl != null) {
            val cover = bookModel.coverUrl
            cover.loadImage(binding.itemDonationBookItemIvCover, R.drawable.ic_moco_placeholder_book)
        } else {
            binding.itemDonationBookItemIvCover.setImageBitmap(
                LetterTile.getInstance().getLetterTitle(
                    bookModel.bookTitle))
        }
        binding.getTotalTvTittle.text = bookModel.bookTitle
        binding.getTotalTvAuthorOrDuration.text = bookModel.bookAuthor
        binding.getTotalTvTotalPayment.text = bookModel.price.idrFormat()
        // Edit mode pre-fills the saved copy count and its total. For example, 3 copies at a price
        // of 50000 show 150000 in IDR format. setText here also fires the watcher added later in
        // initOnClick only if it is registered, so the total is set directly.
        if (isEdit) {
            totalCopy = donationBoxModel.numberOfCopy
            binding.getTotalEtChooseTotalCopy.setText(totalCopy.toString())
            binding.getTotalTvTotalPaymentContentDonation.text = (totalCopy * bookModel.price).idrFormat()
        }
        initOnClick()
    }

    private fun initOnClick() {

        binding.getTotalEtChooseTotalCopy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Turns a null epustakaId into "" before confirmDonation reads it with !!. The empty
            // value keeps Continue disabled until a row is selected.
            override fun afterTextChanged(p0: Editable) {
                if (epustakaId == null) {
                    epustakaId = ""
                }
                // An empty field counts as 0 copies, which disables Continue through
                // confirmDonation.
                totalCopy = if (p0.isNotEmpty()) {
                    binding.getTotalEtChooseTotalCopy.text.toString().toInt()
                } else {
                    0
                }
                binding.getTotalTvTotalPaymentContentDonation.text =
                    (totalCopy * bookModel.price).idrFormat()

                confirmDonation()
            }
        })

        // Continue is also gated by confirmDonation's enabled state, which requires a non-empty
        // epustakaId and a copy count other than zero.
        binding.getTotalBtnContinue.setOnClickListener {
            if (epustakaId != null) {
                addEditDonationBox()
            } else {
                toast(this, getString(R.string.have_not_selected_epustaka))
            }
        }

        binding.getTotalBtnCancel.setOnClickListener {
            callConfirmDialog()
        }

        // A non-empty keyword restarts paging at offset 0 with an ilike filter. For example,
        // "kota" becomes {"e.epustaka_name":{"ilike":"%kota%"}}. An empty keyword reloads the
        // unfiltered list instead.
        binding.btnSearchEpustakaDonationDetail.setOnClickListener {
            val keyword = binding.etSearchEpustakaDonationDetail.text
            if (keyword.isNotEmpty()) {
                offset = 0
                val jsonObject = JsonObject().apply {
                    add("e.epustaka_name", JsonObject().apply {
                        addProperty("ilike", "%$keyword%")
                    })
                }
                searchEpustakaDonationList(jsonObject.toString())
            }else{
                getEpustakaDonationList()
            }
        }

        // The keyboard search action repeats the search button's logic. Returning false leaves the
        // editor's default handling in place.
        binding.etSearchEpustakaDonationDetail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.etSearchEpustakaDonationDetail.text
                if (keyword.isNotEmpty()) {
                    offset = 0
                    val jsonObject = JsonObject().apply {
                        add("e.epustaka_name", JsonObject().apply {
                            addProperty("ilike", "%$keyword%")
                        })
                    }
                    searchEpustakaDonationList(jsonObject.toString())
                }else{
                    getEpustakaDonationList()
                }
            }
            false
        }
    }

    private var bottomSheetConfirm: BottomSheetConfirm?= null

    /**
     * A new sheet is built on every call. onYes only dismisses it and the user stays on this
     * screen; onCancel finishes the activity. Both clear the reference.
     */
    private fun callConfirmDialog() {
        bottomSheetConfirm = BottomSheetConfirm.newInstance(getString(R.string.label_donation_cancel),
            getString(R.string.label_donation_cancel_confirm),
            getString(R.string.label_proccess_continue),
            getString(R.string.label_still_cancel)
        )
        bottomSheetConfirm?.setListener(object : BottomSheetConfirm.OnClickListener {
            override fun onYes() {
                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }

            override fun onCancel() {
                finish()
                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }

        })
        bottomSheetConfirm?.show(supportFragmentManager, bottomSheetConfirm?.tag)
    }

    /**
     * Compares each loaded row with the box's stored epustaka id. On a match it selects and
     * scrolls to that row, leaves edit mode, stops load-more retries, and re-evaluates Continue.
     */
    private fun selectionEpustaka() {
        listEpustakaModel.forEachIndexed { index, pair ->
            if (pair.id == donationBoxModel.epustaka.id) {
                epustakaId = donationBoxModel.epustaka.id.toString()
                listEpustakaModel[index].isSelection = true
                donationEpustakaListAdapter?.changeItem(listEpustakaModel[index], index)
                binding.rvEpustakaDonationDetail.scrollToPosition(index)
                currentPosition = index

                isEdit = false
                loadMore = false
                epustakaListProgressEdit()
                confirmDonation()
            }
        }
        // the edited epustaka is not loaded yet, fetch the next page
        if (epustakaId == null) {
            loadMore= true

            if (offset <= total) {
                donationEpustakaListAdapter?.setLoading()
                getEpustakaDonationListMore()
            }
        }
    }

    /**
     * The progress bar is hidden in both cases, and the list is shown only when it has rows.
     */
    private fun epustakaListProgressAdd() {
        if (listEpustakaModel.size > 0) {
            binding.pbEpustakaDonationDetail.visibility = View.GONE
            binding.rvEpustakaDonationDetail.visibility = View.VISIBLE
        } else {
            binding.pbEpustakaDonationDetail.visibility = View.GONE
            binding.rvEpustakaDonationDetail.visibility = View.GONE
        }
    }

    /**
     * In edit mode the progress bar stays up until the stored epustaka has been found and
     * selected.
     */
    private fun epustakaListProgressEdit() {
        if (epustakaId == null) {
            binding.pbEpustakaDonationDetail.visibility = View.VISIBLE
            binding.rvEpustakaDonationDetail.visibility = View.GONE
        } else {
            binding.pbEpustakaDonationDetail.visibility = View.GONE
            binding.rvEpustakaDonationDetail.visibility = View.VISIBLE
        }
    }

    /**
     * Continue is enabled only with a copy count other than zero and a selected epustaka; the
     * drawable swap mirrors that state.
     */
    private fun confirmDonation() {
        if (totalCopy != 0 && epustakaId!!.isNotEmpty()) {
            binding.getTotalBtnContinue.isEnabled = true
            binding.getTotalBtnContinue.setBackgroundResource(R.drawable.button_gradient_blue_round)
        } else {
            binding.getTotalBtnContinue.isEnabled = false
            binding.getTotalBtnContinue.setBackgroundResource(R.drawable.button_primary_inactive)

        }
    }

    /**
     * Back is replaced by the cancel confirmation, and the activity only closes through the
     * dialog's onCancel.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        callConfirmDialog()
    }

    /**
     * Keeps at most one row selected. For example, tapping row 2 selects it. Tapping row 5 then
     * sets previous to 2, selects 5 and deselects 2. Tapping 5 again deselects it and sets
     * epustakaId to "". Tapping it once more reselects it, and because previous equals current,
     * previous is reset so the row is not cleared right away.
     */
    override fun onClick(position: Int, action: Int) {
        if (currentPosition > -1) {
            previousPosition = currentPosition
            currentPosition = position
        } else {
            currentPosition = position
        }

        if (listEpustakaModel[currentPosition].isSelection) {
            listEpustakaModel[currentPosition].isSelection = false
            donationEpustakaListAdapter?.changeItem(listEpustakaModel[currentPosition],
                currentPosition
            )
        } else {
            listEpustakaModel[currentPosition].isSelection = true
            donationEpustakaListAdapter?.changeItem(listEpustakaModel[currentPosition],
                currentPosition
            )

            if (previousPosition == currentPosition) {
                previousPosition = -1
            }
        }

        if (previousPosition > -1) {
            listEpustakaModel[previousPosition].isSelection = false
            donationEpustakaListAdapter?.changeItem(listEpustakaModel[previousPosition],
                previousPosition
            )
        }
        // The chosen id follows the tapped row's new state: its id when the row is selected, ""
        // when it is deselected.
        epustakaId = if (listEpustakaModel[currentPosition].isSelection)
            listEpustakaModel[position].id!!
        else
            ""
        confirmDonation()
    }

    /**
     * Called on each first page, because the old indexes do not refer to the rows of the new list.
     */
    private fun resetPosition() {
        currentPosition = -1
        previousPosition = -1
    }
    /**
     * Runs on every layout pass and hides the Continue and Cancel buttons while the soft keyboard
     * appears to be open.
     */
    private fun showAndHideKeyboard() {
        binding.etSearchEpustakaDonationDetail.viewTreeObserver.addOnGlobalLayoutListener {
            val rootView = binding.etSearchEpustakaDonationDetail.rootView
            if (keyboardShown(rootView)) {
                binding.getTotalBtnContinue.visibility = View.GONE
                binding.getTotalBtnCancel.visibility = View.GONE
            } else {
                binding.getTotalBtnContinue.visibility = View.VISIBLE
                binding.getTotalBtnCancel.visibility = View.VISIBLE
            }

        }
    }
    /**
     * Treats the keyboard as open when the visible window frame ends more than 100 dp above the
     * root view's bottom. For example, at density 2.75 the threshold is 275 px, so a root bottom
     * of 2340 with a frame bottom of 1500 gives a difference of 840, which counts as open.
     */
    private fun keyboardShown(rootView: View): Boolean {
        val softKeyboardHeight = 100
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        val dm: DisplayMetrics = rootView.resources.displayMetrics
        val heightDiff = rootView.bottom - r.bottom
        return heightDiff > softKeyboardHeight * dm.density
    }
}
