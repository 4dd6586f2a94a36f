/*
 * Shows one book review with its paged list of replies, and lets the user reply, edit or delete
 * replies and report the review or a reply. setupUI reads the intent extras, sets up the list,
 * asks for page one and registers observers. Every request goes through BookViewModel with an
 * integer code that comes back on one of two LiveData streams: reviewRatingResponse carries pages,
 * loading and errors, and updateReviewResponse carries mutation results and errors. offset, limit,
 * total and listReviewReply are shared between the request and response paths.
 * reviewReplyDataPosition is set on each reply click and read later by the dialog callbacks, whose
 * action numbers 7–10 route each answer.
 */
package mam.reader.ilibrary.book

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.convertTimeAgoCommentVideoAudio
import com.zalvivio.core.utils.dp
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.BookDetailModel
import com.zalvivio.ilibrarycore.model.DetailRatingAndReviewModel
import com.zalvivio.ilibrarycore.model.ReviewRatingResponseModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.book.adapter.BookReplyReviewAdapter
import mam.reader.ilibrary.book.viewmodel.BookViewModel
import mam.reader.ilibrary.databinding.ActivityBookDetailReviewListBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInput
import mam.reader.ilibrary.dialog.BottomSheetWithChoiceCustom
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.shelf.more.DetailReviewAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory
import okhttp3.ResponseBody
import org.json.JSONObject

class BookDetailReviewListAct : BaseBindingActivity(), OnClickListener, BottomSheetInput.OnClickListener,
    BottomSheetConfirm.OnClickListener, BottomSheetWithChoiceCustom.OnClickListener {

    /**
     * Needed by both page requests. The intent must carry "rating_id", because reading this
     * lateinit before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var ratingId: String
    /**
     * Comes only from the "book_detail" extra. It supplies the book id for new replies and is
     * passed to DetailReviewAct for editing.
     */
    private lateinit var bookDetailModel: BookDetailModel
    /**
     * The main review. It is assigned only when a code-1 page response arrives, so initView, the
     * edit and report handlers and both reply builders depend on that response having come in
     * first.
     */
    private lateinit var detailRatingAndReviewModel: DetailRatingAndReviewModel.Data
    private lateinit var adapterReviewBook: BookReplyReviewAdapter
    /**
     * The profile shown on an avatar tap comes from this intent extra, not from the loaded
     * review's sender.
     */
    private lateinit var userId: String
    /**
     * The dialog references are kept so the callbacks can dismiss them, and they are nulled
     * afterwards.
     */
    private var bottomSheetInput: BottomSheetInput? = null
    private var bottomSheetConfirm : BottomSheetConfirm? = null
    private var bottomSheetWithChoice : BottomSheetWithChoiceCustom? = null
    /**
     * Start index of the next page request. After page one it is 10, and each later page adds
     * limit (20, 30, …).
     */
    private var offset: Int = 0
    private var limit: Int = 10
    /**
     * Total reply count from the first page's meta. It bounds the load-more trigger.
     */
    private var total: Int = 0
    /**
     * Adapter position of the reply clicked last. Edit, delete and reply-report read it after
     * their dialog closes.
     */
    private var reviewReplyDataPosition = 0
    private var listReviewReply: ArrayList<DetailRatingAndReviewModel.Data.Reply> = arrayListOf()

    private val bookViewModel: BookViewModel by viewModels { ViewModelFactory.getInstance() }
    private val binding : ActivityBookDetailReviewListBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Result of the edit screen. On RESULT_OK the new text shows at once, then refresh reloads
     * from the server and initView overwrites it with the stored value.
     */
    private var startActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK) {
            binding.tvCommentDetailReviewList.text = data?.getStringExtra("new_review")
            refresh()
        }
    }
    override fun setLayout(): View = binding.root
    /**
     * Order matters here. initExtras must run before the first request reads ratingId, and
     * setupRecyclerView must run before getResponse and loadMore touch adapterReviewBook.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        setupToolbar(R.id.toolbar, true, getString(R.string.label_list_of_review),
            android.R.color.white, 4f)
        initExtras()
        initSwipeRefresh()
        setupRecyclerView()
        getDetailReviewList()
        getResponse()
        initOnClick()
        loadMore()
    }

    private fun initExtras() {
        intent?.let {
            if (it.hasExtra("book_detail")) {
                bookDetailModel = it.getSerializableExtra("book_detail") as BookDetailModel
            }
            if (it.hasExtra("rating_id")) {
                ratingId = it.getStringExtra("rating_id").orEmpty()
            }
            if (it.hasExtra("user_id")) {
                userId = it.getStringExtra("user_id").orEmpty()
            }
        }
    }

    /**
     * Code 1 marks a first-page response. It uses the current offset, which is 0 at start and
     * after refresh.
     */
    private fun getDetailReviewList() : Job = bookViewModel.getReviewRatingDetailBook(1,
        ratingId, limit, offset)
    /**
     * Code 2 marks a page that is appended to the existing list.
     */
    private fun getDetailReviewListMore() : Job = bookViewModel.getReviewRatingDetailBook(2, ratingId, limit, offset)
    /**
     * A reply is posted as a rating whose parent_id is the main review's id, and it copies the
     * main review's rating level. The result arrives as code 3.
     */
    private fun addReviewReply(comment: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("book_id", bookDetailModel.data.id)
        jsonObject.addProperty("rating_level", detailRatingAndReviewModel.ratingLevel)
        jsonObject.addProperty("rating_comment", comment)
        jsonObject.addProperty("parent_id", detailRatingAndReviewModel.id)
        bookViewModel.addReviewRatingBook(3, jsonObject)
    }
    /**
     * Edits the reply at reviewReplyDataPosition, which onClick set before it opened the input
     * dialog with action 10. The result arrives as code 4.
     */
    private fun editReviewReply(comment: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("rating_id", listReviewReply[reviewReplyDataPosition].id)
        jsonObject.addProperty("rating_level", detailRatingAndReviewModel.ratingLevel)
        jsonObject.addProperty("rating_comment", comment)
        bookViewModel.editReviewRatingBook(4, jsonObject)
    }
    private fun deleteReviewReply(id: String) : Job = bookViewModel.deleteReviewRatingBook(5, id)
    /**
     * The same call serves the main review (action 7) and replies (action 8). The result arrives
     * as code 6.
     */
    private fun reportReviewRating(id: String, reason: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("rating_id", id)
        jsonObject.addProperty("reason", reason)
        bookViewModel.reportReviewRatingBook(6, jsonObject)
    }
    private fun getResponse() {
        // -1: loading state, 0: error, 1: first page, 2: next page
        bookViewModel.reviewRatingResponse.observe(this, { helper ->
            when (helper.code) {
                // First page. meta.total must be present, because the !! throws a
                // NullPointerException when it is null. refresh clears listReviewReply beforehand,
                // so the list is rebuilt from page one, and offset becomes limit so the next page
                // starts at row 10.
                1 -> {
                    val detailRatingAndReviewWrapper = helper.response as DetailRatingAndReviewModel
                    total = detailRatingAndReviewWrapper.meta?.total!!
                    detailRatingAndReviewWrapper.data.reply?.let { listReviewReply.addAll(it) }
                    adapterReviewBook.loadMore(false)
                    adapterReviewBook.setDatas(listReviewReply)
                    adapterReviewBook.swipeRefresh(false)
                    offset = limit
                    detailRatingAndReviewModel = detailRatingAndReviewWrapper.data
                    initView()
                }
                // Next page. offset moves on by limit, for example from 10 to 20. Each reply goes
                // into both the local list and the adapter.
                2 -> {
                    val detailRatingAndReviewWrapper = helper.response as DetailRatingAndReviewModel
                    offset += limit
                    adapterReviewBook.setLoaded()
                    detailRatingAndReviewWrapper.data.reply?.forEach {
                        listReviewReply.add(it)
                        adapterReviewBook.addItem(it)
                    }
                }
                // An error body is read as text and parsed as {"error":{"message":…}}. If parsing
                // fails, the raw body is logged and a generic network message is shown. A response
                // that is not a body is cast to String.
                0 -> {
                    val response = helper.response
                    if (response is ResponseBody) {
                        val error: String = response.byteStream().bufferedReader().readText()
                        try {
                            val message = JSONObject(error).getJSONObject("error").getString("message")
                            snackBar(this, findViewById(android.R.id.content), message)
                        } catch (e: Exception) {
                            log(javaClass.simpleName, error)
                            snackBar(this, findViewById(android.R.id.content), getString(R.string.message_network_problem_occurred))
                        }
                    } else {
                        snackBar(this, findViewById(android.R.id.content), helper.response as String)
                    }
                }
                -1 -> if (!adapterReviewBook.loadMore) {
                    binding.incRvReviewList.swipeRv.isRefreshing = helper.response as Boolean
                }
            }
        })
        // 0: error, 3: reply added, 4: reply edited, 5: reply deleted, 6: review reported
        bookViewModel.updateReviewResponse.observe(this, { helper ->
            when (helper.code) {
                // Reloads from offset 0 so the new reply appears in server order.
                3 -> {
                    log("DETREVIEW", helper.response.toString())
                    snackBar(this, findViewById(android.R.id.content), getString(R.string.comment_added_successfully))
                    refresh()
                }
                // Success is judged from the message text. Any message containing "Gagal", in any
                // letter case, counts as a failure. The list reloads either way.
                4 -> {
                    val response = helper.response as ReviewRatingResponseModel
                    if (response.data?.message?.contains("Gagal", true) == true) {
                        snackBar(this, findViewById(android.R.id.content), getString(R.string.comment_edited_failed))
                    } else {
                        snackBar(this, findViewById(android.R.id.content), getString(R.string.comment_edited_successfully))
                    }
                    refresh()
                }
                // Uses the same "Gagal" test. On success offset drops by one: at offset 20, one
                // deletion makes the next request start at 19, where the server's former row 20
                // now sits. The row is removed from the adapter in both branches.
                5 -> {
                    val response = helper.response as ReviewRatingResponseModel
                    if (response.data?.message?.contains("Gagal", true) == true) {
                        snackBar(this, findViewById(android.R.id.content), getString(R.string.comment_deleted_failed))
                    } else {
                        snackBar(this, findViewById(android.R.id.content), getString(R.string.comment_deleted_successfully))
                        // The server list shrinks by one, so the next page starts one row earlier.
                        if (offset > 0) offset--
                    }
                    adapterReviewBook.listData.removeAt(reviewReplyDataPosition)
                    adapterReviewBook.notifyItemRemoved(reviewReplyDataPosition)
                    // Rebinds the rows after the removed one so the positions they report to
                    // onClick match their new places.
                    adapterReviewBook.notifyItemRangeChanged(reviewReplyDataPosition, adapterReviewBook.listData.size)
                }
                // A successful report closes the screen with RESULT_OK. A failed one only shows a
                // toast.
                6 -> {
                    val response = helper.response as ReviewRatingResponseModel
                    if (response.data?.message?.contains("Gagal", true) == true) {
                        toast(this, getString(R.string.review_reported_failed))
                    } else {
                        toast(this, getString(R.string.review_reported_successfully))
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                // Same error-body parsing as the page observer.
                0 -> {
                    val response = helper.response
                    if (response is ResponseBody) {
                        val error: String = response.byteStream().bufferedReader().readText()
                        try {
                            val message = JSONObject(error).getJSONObject("error").getString("message")
                            snackBar(this, findViewById(android.R.id.content), message)
                        } catch (e: Exception) {
                            log(javaClass.simpleName, error)
                            snackBar(this, findViewById(android.R.id.content), getString(R.string.message_network_problem_occurred))
                        }
                    } else {
                        snackBar(this, findViewById(android.R.id.content), helper.response as String)
                    }
                }
            }
        })
    }
    /**
     * Asks for the next page while offset <= total. With total 25, pages are requested at offsets
     * 10 and 20 and stop at 30. With total 20, offset 20 still triggers one more request.
     */
    private fun loadMore() {
        adapterReviewBook.addSupportLoadMore(binding.incRvReviewList.rvContent, 1) {
            if (offset <= total) {
                adapterReviewBook.setLoading()
                getDetailReviewListMore()
            }
        }
    }
    /**
     * Resets paging and the local list, then asks for page one again. The code-1 response rebuilds
     * everything.
     */
    private fun refresh() {
        offset = 0
        listReviewReply.clear()
        adapterReviewBook.notifyDataSetChanged()
        getDetailReviewList()
    }
    /**
     * The header avatar and name come from the review's sender. The reply-box avatar uses the
     * stored "avatar_url" and "username" preferences. A null rating level shows as 0 stars.
     */
    private fun initView() {
        val avatarUrl = detailRatingAndReviewModel.sender.avatarUrl
        with(binding) {
            loadAvatar(avatarUrl, ivAvatarDetailReviewList, detailRatingAndReviewModel.sender.name)
            loadAvatar(PreferenceManager.getInstance().getString("avatar_url", ""), ivAvatarReplyDetailReviewList,
                PreferenceManager.getInstance().getString("username", ""))
            tvUsernameDetailReviewList.text = detailRatingAndReviewModel.sender.name
            tvTimeDetailReviewList.text = convertTimeAgoCommentVideoAudio(detailRatingAndReviewModel.createdAt)
            rbRatingDetailReviewList.rating = (detailRatingAndReviewModel.ratingLevel ?: 0).toFloat()
            tvCommentDetailReviewList.text = detailRatingAndReviewModel.ratingComment
        }
        validateSenderView()
        reportStatusView()
    }
    /**
     * Compares the sender id with the stored "user_id". The author gets the edit link, and
     * everyone else gets the report flag.
     */
    private fun validateSenderView() {
        if (detailRatingAndReviewModel.sender.id == PreferenceManager.getInstance().getString("user_id", "")) {
            binding.tvEditCommentDetailReviewList.visibility = View.VISIBLE
            binding.ivReportReview.visibility = View.GONE
        } else {
            binding.tvEditCommentDetailReviewList.visibility = View.GONE
            binding.ivReportReview.visibility = View.VISIBLE
        }
    }
    /**
     * The flag icon shows whether the main review has already been reported.
     */
    private fun reportStatusView() {
        if (detailRatingAndReviewModel.hasReport) {
            binding.ivReportReview.setImageResource(R.drawable.ic_moco_flag_primary)
        } else {
            binding.ivReportReview.setImageResource(R.drawable.ic_moco_flag_gray)
        }
        binding.ivReportReview.invalidate()
    }
    /**
     * Edit opens DetailReviewAct with action 8, and its result is handled by
     * startActivityForResult. The reply box opens the input dialog with action 9, which onSend
     * routes to addReviewReply. The flag opens the report dialog with action 7 unless the review
     * is already reported.
     */
    private fun initOnClick() {
        binding.run {
            tvEditCommentDetailReviewList.setOnClickListener {
                val intent = Intent(this@BookDetailReviewListAct, DetailReviewAct::class.java)
                    .putExtra("book", bookDetailModel)
                    .putExtra("review_detail", detailRatingAndReviewModel)
                    .putExtra("action", 8)
                startActivityForResult.launch(intent)
            }
            tvCommentReplyDetailReviewList.setOnClickListener { callInputDialog("", 9) }
            ivReportReview.setOnClickListener {
                if (!detailRatingAndReviewModel.hasReport) {
                    callChoiceDialog(7)
                } else {
                    toast(this@BookDetailReviewListAct, getString(R.string.message_already_reported))
                }
            }
            ivAvatarDetailReviewList.setOnClickListener {
                val intent = Intent(this@BookDetailReviewListAct, ProfileAct::class.java)
                startActivity(intent.putExtra("user_id", userId))
            }
        }
    }
    /**
     * Puts the adapter into its refresh state, then reloads from offset 0.
     */
    private fun initSwipeRefresh() {
        binding.incRvReviewList.swipeRv.setOnRefreshListener {
            adapterReviewBook.swipeRefresh(true)
            refresh()
        }
    }
    /**
     * Reply-row clicks come back to onClick as a (position, action) pair.
     */
    private fun setupRecyclerView() {
        adapterReviewBook = BookReplyReviewAdapter()
        binding.incRvReviewList.rvContent.run {
            layoutManager = LinearLayoutManager(this@BookDetailReviewListAct, LinearLayoutManager.VERTICAL, false)
            adapter = adapterReviewBook
            adapterReviewBook.onClickListener = this@BookDetailReviewListAct
        }
        binding.incRvReviewList.swipeRv.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        binding.incRvReviewList.rvContent.setPadding(dp(16), dp(0), dp(16), dp(0))
    }
    /**
     * Returning RESULT_OK lets the caller know it may reload. The item is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The action number is handed to the dialog and returned in onSend. A null text becomes an
     * empty field.
     */
    private fun callInputDialog(data: String?, action: Int){
        bottomSheetInput = BottomSheetInput.newInstance(data ?: "", action)
        bottomSheetInput?.setListener(this)
        bottomSheetInput?.show(supportFragmentManager, bottomSheetInput?.tag)
    }

    /**
     * The answer arrives in onYes(), which deletes the reply at reviewReplyDataPosition.
     */
    private fun callConfirmDialog(data: String?){
        bottomSheetConfirm = BottomSheetConfirm.newInstance(getString(R.string.label_delete_comment), getString(R.string.label_delete_comment_confirm),
            getString(R.string.label_delete), getString(R.string.label_cancel))
        bottomSheetConfirm?.setListener(this)
        bottomSheetConfirm?.show(supportFragmentManager, bottomSheetConfirm?.tag)
    }

    /**
     * Action 7 targets the main review and 8 a reply. onYes(choice, action) receives choices 1–4,
     * matching the four reasons listed here.
     */
    internal fun callChoiceDialog(action: Int){
        bottomSheetWithChoice = BottomSheetWithChoiceCustom.newInstance(getString(R.string.label_report_comment),
            getString(R.string.label_report_comment_sub),
            getString(R.string.label_report_comment_desc),
            getString(R.string.report_reason_review_1),
            getString(R.string.report_reason_review_2),
            getString(R.string.report_reason_review_3),
            getString(R.string.report_reason_review_4),
            getString(R.string.label_report),
            getString(R.string.label_cancel), action)
        bottomSheetWithChoice?.setListener(this)
        bottomSheetWithChoice?.show(supportFragmentManager, bottomSheetWithChoice?.tag)
    }
    /**
     * The position is stored before dispatch because the later dialog callbacks read it. Action 1
     * edits through a prefilled input dialog (action 10), 2 asks to confirm deletion, 3 opens the
     * report menu and 4 opens the sender's profile.
     */
    override fun onClick(position: Int, action: Int) {
        val data = adapterReviewBook.listData[position] as DetailRatingAndReviewModel.Data.Reply
        reviewReplyDataPosition = position
        when (action) {
            1 -> callInputDialog(listReviewReply[position].ratingComment, 10)
            2 -> callConfirmDialog( listReviewReply[position].sender.name)
            3 -> showOptionMenu(position)
            4 -> startActivity(Intent(this, ProfileAct::class.java).putExtra("user_id", data.sender.id))
        }
    }
    /**
     * Routes the text by action number. The dialog is dismissed even when the action matches
     * neither case.
     */
    override fun onSend(text: String, action: Int) {
        when (action) {
            9 -> addReviewReply(text)
            10 -> editReviewReply(text)
        }
        bottomSheetInput?.dismiss()
    }
    /**
     * Called when the input dialog is destroyed, so no stale reference remains.
     */
    override fun onDialogDestroy() { bottomSheetInput = null }
    override fun statusBarColor(): Int { return R.color.mocoColorPrimary }
    /**
     * The result is set before finishing so the caller receives RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
        super.onBackPressed()
    }

    /**
     * Deletes the reply at the position stored by onClick. The result arrives as code 5.
     */
    override fun onYes() {
        val data = adapterReviewBook.listData[reviewReplyDataPosition] as DetailRatingAndReviewModel.Data.Reply
        deleteReviewReply(data.id)
        bottomSheetConfirm?.dismiss()
        bottomSheetConfirm = null
    }

    /**
     * Shared by the confirm and choice dialogs, so both references are cleared.
     */
    override fun onCancel() {
        bottomSheetConfirm?.dismiss()
        bottomSheetConfirm = null
        bottomSheetWithChoice?.dismiss()
        bottomSheetWithChoice = null
    }

    /**
     * The reason sent is the same localized string the dialog showed for that choice.
     */
    override fun onYes(choice: Int, action: Int) {
        when (action) {
            // Report on the main review
            7 -> {
                val id = detailRatingAndReviewModel.id
                when (choice) {
                    1 -> reportReviewRating(id, getString(R.string.report_reason_review_1))
                    2 -> reportReviewRating(id, getString(R.string.report_reason_review_2))
                    3 -> reportReviewRating(id, getString(R.string.report_reason_review_3))
                    4 -> reportReviewRating(id, getString(R.string.report_reason_review_4))
                }
            }
            // Report on a reply
            8 -> {
                // Uses the reply that showOptionMenu opened for, through the position stored in
                // onClick.
                val id = listReviewReply[reviewReplyDataPosition].id
                when (choice) {
                    1 -> reportReviewRating(id, getString(R.string.report_reason_review_1))
                    2 -> reportReviewRating(id, getString(R.string.report_reason_review_2))
                    3 -> reportReviewRating(id, getString(R.string.report_reason_review_3))
                    4 -> reportReviewRating(id, getString(R.string.report_reason_review_4))
                }
            }
        }
        bottomSheetWithChoice?.dismiss()
        bottomSheetWithChoice = null
    }

    /**
     * The row must be laid out, because the !! throws if its view holder is absent. The menu is
     * anchored on the reply's report icon, and an already reported reply gets a toast instead of
     * the dialog.
     */
    private fun showOptionMenu(position: Int) {
        val data = adapterReviewBook.listData[position] as DetailRatingAndReviewModel.Data.Reply
        val view = binding.incRvReviewList.rvContent.findViewHolderForLayoutPosition(position)!!.itemView.findViewById<View>(R.id.iv_report_reply)
        this.setPopupMenu(view, R.menu.menu_report) { item ->
            when(item.itemId) {
                R.id.menu_report -> {
                    if (data.hasReport) {
                        toast(this, getString(R.string.message_already_reported))
                    } else {
                        callChoiceDialog(8)
                    }
                }
            }
        }
    }

    companion object
}
