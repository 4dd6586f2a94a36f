/*
 * Shows one feed comment with its replies, and lets the user reply, edit, delete or report replies
 * and open a sender's profile. setupUI reads the feed id and parent comment from the intent, fills
 * the header and wires its clicks, builds the adapter, and starts observing the view model before
 * asking for the detail. Every CommentViewModel call passes a code, and the same code comes back
 * on the one response LiveData, where getResponse branches on it. Adapter row taps arrive in
 * onClick with a type number. Each bottom sheet is held in a nullable field that is cleared when
 * it closes.
 */
package mam.reader.ilibrary.timeline

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.convertTimeAgoCommentVideoAudio
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.utils.toast
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.Comment
import com.zalvivio.ilibrarycore.model.DetailCommentModel
import com.google.gson.JsonObject
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ActivityFeedsDetailCommentBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInput
import mam.reader.ilibrary.dialog.BottomSheetWithChoiceCustom
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.viewmodel.CommentViewModel
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.timeline.adapter.FeedsCommentAdapter
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

class FeedsDetailCommentAct : BaseBindingActivity(), OnClickListener {

    /**
     * One view model serves every request here, so results from detail, add, edit, delete and
     * report all come back through its single response stream.
     */
    private val viewModelComment : CommentViewModel by viewModels { ViewModelFactory.getInstance() }

    lateinit var adapterDetailComment : FeedsCommentAdapter

    /**
     * Sent as object_id when a new reply is posted. It is null if the intent has no "feed_id".
     */
    var feedsId: String? = ""
    /**
     * The parent comment. Its id drives the detail request and becomes parent_id for new replies.
     * It must be set before initView reads it.
     */
    lateinit var comment: Comment

    private var bottomSheetConfirm: BottomSheetConfirm? = null
    private var bottomSheetWithChoice: BottomSheetWithChoiceCustom ? = null
    var bottomSheetInput: BottomSheetInput ? = null

    private val binding: ActivityFeedsDetailCommentBinding by viewBinding(CreateMethod.INFLATE)

    override fun setLayout(): View {
        return binding.root
    }

    override fun setupUI(savedInstanceState: Bundle?) {

        setupToolbar(R.id.toolbar, true, getString(R.string.title_detail_comment), android.R.color.white, 4f)

        feedsId = intent.getStringExtra("feed_id")
        // Callers must pass a Comment under "comment". A missing extra makes this non-null cast
        // throw.
        comment = intent.getSerializableExtra("comment") as Comment

        // initRecyclerView must run before any code 1 result reaches the observer, because that
        // branch writes to the lateinit adapter. The first detail request is sent only after the
        // observer is attached.
        initView()
        initOnClick()
        initRecyclerView()
        getResponse()

        viewModelComment.detailComment(1, comment.id.toString())

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // After finishing, control still falls through to super, and its result is
                // returned.
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initView() {

        with(binding) {

            // A null sender name falls back to an empty string for the avatar placeholder.
            loadAvatar(comment.sender?.avatarUrl, ivAvatarDetailFeedComment, comment.sender?.name ?: "")
            // The reply row shows the signed-in user's stored avatar and username, not the comment
            // author's.
            loadAvatar(
                PreferenceManager.getInstance().getString("avatar_url", "").toString(),
                ivAvatarReplyDetailFeedComment,
                PreferenceManager.getInstance().getString("username", "").toString()
            )

            // The header needs the comment's sender and createdAt to be non-null, because both are
            // forced.
            tvUsernameDetailFeedComment.text = comment.sender!!.name
            tvTimeDetailFeedComment.text = comment.createdAt!!.convertTimeAgoCommentVideoAudio()
            tvCommentDetailFeedComment.text = comment.comment
        }


    }

    private fun initOnClick() {

        with(binding) {

            tvCommentReplyDetailFeedComment.setOnClickListener {
                // Passing false with no text or target opens the sheet in new-reply mode.
                dialogComment(false, null, null)
            }

            ivAvatarDetailFeedComment.setOnClickListener {
                startActivity(Intent(this@FeedsDetailCommentAct, ProfileAct::class.java)
                    .putExtra("user_id", comment.sender?.id)
                )
            }

            tvUsernameDetailFeedComment.setOnClickListener {
                startActivity(Intent(this@FeedsDetailCommentAct, ProfileAct::class.java)
                    .putExtra("user_id", comment.sender?.id)
                )
            }
        }


    }

    private fun initRecyclerView() {

        adapterDetailComment = FeedsCommentAdapter()
        // Row taps from the adapter come back to this activity's onClick.
        adapterDetailComment.onClickListener = this@FeedsDetailCommentAct

        with(binding.rvReplyDetailFeedComment) {
            layoutManager = LinearLayoutManager(this@FeedsDetailCommentAct)
            adapter = adapterDetailComment
        }
    }

    private fun getResponse() {

        // Codes match the request codes: 1 detail, 2 add, 3 delete, 4 edit, 5 report; 0 is an error
        viewModelComment.response.observe(this) {

            // Codes 3 and 4 only show a toast, because the list was already changed locally before
            // those requests were sent.
            when (it.code) {
                0 -> {
                    log("Err", it.response as String)
                }

                // Only the reply list is used. If data or reply is null, the list is left as it
                // was.
                1 -> {
                    (it.response as DetailCommentModel).data?.reply?.let { it1 ->
                        adapterDetailComment.setDatas(it1)
                    }
                }

                2 -> {
                    toast(this, getString(R.string.message_success))
                    bottomSheetInput?.dismiss()
                    // After a successful add, the open sheet is closed and the detail is fetched
                    // again, so the new reply appears from server data.
                    viewModelComment.detailComment(1, comment.id.toString())
                }

                3 -> {
                    toast(this, getString(R.string.message_success))
                }

                4 -> {
                    toast(this, getString(R.string.message_success))
                }

                5 -> {
                    snackBar(
                        this,
                        findViewById<View>(android.R.id.content),
                        resources.getString(R.string.comment_reported_successfully)
                    )
                }

            }
        }
    }

    /**
     * When edit is true, comment_value must be non-null and comment_idx is the reply to change.
     * The 1 given to newInstance comes back as onSend's code, which is not used here.
     */
    private fun dialogComment(edit:Boolean, comment_value:String?, comment_idx:Comment?) {
        bottomSheetInput = if(edit) {
            BottomSheetInput.newInstance(comment_value!!, 1)
        } else {
            BottomSheetInput.newInstance("", 1)
        }

        bottomSheetInput?.setListener(object : BottomSheetInput.OnClickListener {
            override fun onSend(value: String, code: Int) {

                // An edit updates the local item and refreshes every row without waiting for the
                // response, then closes its own sheet. A new reply leaves the sheet open until the
                // code 2 response closes it.
                if(edit) {
                    val data = JsonObject()
                    data.addProperty("id", comment_idx?.id)
                    data.addProperty("comment", value)

                    viewModelComment.editComment(4, data)

                    comment_idx?.comment = value
                    adapterDetailComment.notifyItemRangeChanged(0, adapterDetailComment.itemCount)
                    bottomSheetInput?.dismiss()

                } else {
                    val data = JsonObject()
                    data.addProperty("object_type", "FEED")
                    data.addProperty("object_id", feedsId)
                    data.addProperty("comment", value)
                    // parent_id files the new comment as a reply under the shown comment, not as a
                    // top-level feed comment.
                    data.addProperty("parent_id", comment.id)

                    viewModelComment.addComment(2, data)
                }

            }

            override fun onDialogDestroy() {
                // Clearing the field on destroy makes the later bottomSheetInput?.dismiss() in the
                // code 2 branch do nothing once the sheet is gone.
                bottomSheetInput = null
            }

        })
        bottomSheetInput?.let { bottomSheetInput!!.show(supportFragmentManager, it.tag) }
    }

    /**
     * position indexes adapterDetailComment.listData. Type 1 opens the sender's profile, 4 opens
     * the report menu, 5 edits and 6 deletes. Any other type is ignored.
     */
    override fun onClick(position: Int, type: Int) {

        when (type) {
            1 -> {
                val item = adapterDetailComment.listData[position] as Comment

                startActivity(Intent(this@FeedsDetailCommentAct, ProfileAct::class.java)
                    .putExtra("user_id", item.sender?.id))
            }

            4 -> {
                val item = adapterDetailComment.listData[position] as Comment

                // A reply already marked as reported, for example by callChoiceDialog, only gets a
                // toast and never the menu again.
                if (item.hasReport == true) {
                    toast(this, getString(R.string.label_you_have_reported))
                } else {
                    showOptionMenu(position)
                }
            }

            5 -> {
                val item = adapterDetailComment.listData[position] as Comment

                dialogComment(true, item.comment, item)
            }

            6 -> {
                val item = adapterDetailComment.listData[position] as Comment

                callConfirmDialog(item.sender?.name.toString(), position, item.id.toString())
            }
        }

    }

    private fun callConfirmDialog(name: String, position: Int, id: String) {

        bottomSheetConfirm = BottomSheetConfirm.newInstance(getString(R.string.label_delete_comment),
            getString(R.string.label_delete_comment_confirm),
            getString(R.string.label_delete),
            getString(R.string.label_cancel)
        )
        bottomSheetConfirm?.setListener(object : BottomSheetConfirm.OnClickListener {
            override fun onYes() {
                // The row is removed locally before the delete request is sent, so the code 3
                // response only shows a toast.
                adapterDetailComment.deleteItem(position)

                val data = JsonObject()
                data.addProperty("id", id)

                viewModelComment.deleteComment(3, data)
                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }

            override fun onCancel() {
                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }

        })
        bottomSheetConfirm?.let { bottomSheetConfirm!!.show(supportFragmentManager, it.tag) }

    }

    private fun showOptionMenu(position: Int) {

        // The tapped row must be laid out on screen, because a missing holder is forced non-null.
        // The popup is anchored to that row's report icon.
        val initCommentLayoutManager = binding.rvReplyDetailFeedComment.findViewHolderForLayoutPosition(position)
        val menuOptionItem: View = initCommentLayoutManager!!.itemView.findViewById(R.id.iv_report_reply)

        setPopupMenu(this, menuOptionItem, R.menu.menu_report) {

            when(it.itemId) {
                R.id.menu_report -> {
                    callChoiceDialog(position)
                }
            }

        }

    }

    /**
     * The four reasons shown in the sheet are the same strings later sent as the report reason.
     * The trailing 5 is handed to the sheet as its code.
     */
    private fun callChoiceDialog(position: Int) {

        bottomSheetWithChoice = BottomSheetWithChoiceCustom.newInstance(getString(R.string.label_report_comment),
            getString(R.string.label_report_comment_sub),
            getString(R.string.label_report_comment_desc),
            resources.getString(R.string.report_reason_review_1),
            resources.getString(R.string.report_reason_review_2),
            resources.getString(R.string.report_reason_review_3),
            resources.getString(R.string.report_reason_review_4),
            getString(R.string.label_report),
            getString(R.string.label_cancel), 5
        )

        bottomSheetWithChoice?.setListener(object : BottomSheetWithChoiceCustom.OnClickListener {
            override fun onYes(choice: Int, code: Int) {

                val item = adapterDetailComment.listData[position] as Comment
                // The item is flagged before the request is sent, so a later type 4 tap shows the
                // "already reported" toast even before the server answers.
                item.hasReport = true
                adapterDetailComment.notifyDataSetChanged()

                // Only choices 1 to 4 send a report. Any other value still leaves the item flagged
                // and closes the sheet.
                when(choice) {
                    1 -> {
                        reportComment(item.id.toString(), resources.getString(R.string.report_reason_review_1))
                    }

                    2 -> {
                        reportComment(item.id.toString(), resources.getString(R.string.report_reason_review_2))

                    }

                    3 -> {
                        reportComment(item.id.toString(), resources.getString(R.string.report_reason_review_3))

                    }

                    4 -> {
                        reportComment(item.id.toString(), resources.getString(R.string.report_reason_review_4))

                    }
                }

                bottomSheetWithChoice?.dismiss()
                bottomSheetWithChoice = null
            }

            override fun onCancel() {
                bottomSheetWithChoice?.dismiss()
                bottomSheetWithChoice = null
            }

        })
        bottomSheetWithChoice?.let { bottomSheetWithChoice!!.show(supportFragmentManager, it.tag) }

    }

    /**
     * Sent with code 5, so a success shows the snackbar in getResponse rather than a toast.
     */
    private fun reportComment(comment_id: String, reason: String) {
        val data = JsonObject()
        data.addProperty("comment_id",comment_id)
        data.addProperty("reason", reason)

        viewModelComment.reportComment(5, data)
    }

    override fun statusBarColor(): Int {
        return 0
    }

    companion object {}

}
