/*
 * Shows one comment from an audio or video page together with its replies, and lets the user post
 * a reply, edit, delete or report a reply, or open a sender's profile. setupUI reads the
 * "media_id" and "comment" extras, fills the header, wires the reply adapter and starts observing
 * the view model's response before it requests the replies. Every view model call passes a number
 * (1 load, 2 add, 3 delete, 4 edit, 5 report), and getResponse branches on a response code that
 * uses the same numbers. The three dialog fields each hold the bottom sheet that is showing and
 * are set back to null when it closes.
 */
package mam.reader.ilibrary.audio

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
import mam.reader.ilibrary.databinding.ActivityDetailCommentBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInput
import mam.reader.ilibrary.dialog.BottomSheetWithChoiceCustom
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.landing.viewmodel.CommentViewModel
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.video.adapter.VideoAudioDetailCommentAdapter
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * The reply adapter reports taps through onClick with the row position and an adapter code,
 * because the adapter's listener is set to this activity.
 */
class DetailCommentAct : BaseBindingActivity(), OnClickListener {
    private val binding: ActivityDetailCommentBinding by viewBinding(CreateMethod.INFLATE)
    private val viewModelComment: CommentViewModel by viewModels { ViewModelFactory.getInstance() }
    private var bottomSheetConfirm: BottomSheetConfirm? = null
    /**
     * Cleared to null by the dialog's onDialogDestroy callback, so a non-null value means an input
     * sheet is still alive.
     */
    var bottomSheetInput: BottomSheetInput? = null
    private var bottomSheetWithChoice: BottomSheetWithChoiceCustom? = null
    lateinit var comment: Comment
    lateinit var adapterDetailComment: VideoAudioDetailCommentAdapter
    /**
     * Replaced in setupUI by the "media_id" extra, which is null if the extra is absent; it is
     * sent as object_id when a reply is added.
     */
    var mediaId: String? = ""

    override fun statusBarColor(): Int = 0

    companion object {}

    override fun setLayout(): View = binding.root

    override fun setupUI(savedInstanceState: Bundle?) {
        val title = getString(R.string.label_list_of_review)
        setupToolbar(R.id.toolbar, true, title, android.R.color.white, 4.0f)
        mediaId = intent.getStringExtra("media_id")
        // The cast throws if the "comment" extra is missing or is not a Comment, so the caller
        // must always supply it.
        comment = intent.getSerializableExtra("comment") as Comment

        initView()
        initOnClick()
        initRecyclerView()
        // The observer is attached before the first request below, so the reply list can be filled
        // from the load result.
        getResponse()

        // Loads the replies of the opened comment; code 1 makes getResponse hand the result to the
        // adapter.
        viewModelComment.detailComment(1, comment.id.toString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the screen, and the item is still passed to the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        // Avatar of the comment sender and of the current user
        PreferenceManager.getInstance().apply {
            binding.apply {
                // A comment without a sender or name falls back to an empty name.
                loadAvatar(comment.sender?.avatarUrl, ivAvatarDetailComment, comment.sender?.name ?: "")
                // Avatar and username of the signed-in user come from preferences and default to
                // empty strings when they are not stored.
                val avatarUrl = getString("avatar_url", "").toString()
                loadAvatar(
                    avatarUrl, ivAvatarReplyDetailComment, getString("username", "").toString()
                )
                // Username of the sender
                tvUsernameDetailComment.text = comment.sender!!.name

                // Comment text
                tvCommentDetailComment.text = comment.comment ?: ""

                // Time of the comment
                tvTimeDetailComment.text = convertTimeAgoCommentVideoAudio(comment.createdAt!!)

                // Comment text in the edit field
                tvEditCommentDetailComment.text = comment.comment
            }
        }

    }

    private fun initOnClick() {
        binding.apply {
            tvCommentReplyDetailComment.setOnClickListener {
                // Opens the input sheet in add mode, so the text is posted as a reply to the
                // opened comment.
                dialogComment(false, null, null)
            }
        }
    }

    private fun initRecyclerView() {
        // The adapter's row callbacks are routed to this activity's onClick.
        adapterDetailComment = VideoAudioDetailCommentAdapter().apply {
            onClickListener = this@DetailCommentAct
        }
        binding.rvReplyDetailComment.apply {
            layoutManager = LinearLayoutManager(
                this@DetailCommentAct
            )
            adapter = adapterDetailComment
        }
    }

    private fun getResponse() {
        viewModelComment.response.observe(this) {
            when (it.code) {
                0 -> {
                    // Code 0 carries an error message as a String, which is only logged.
                    log("Err", it.response as String)
                }

                1 -> {
                    // If the model has no data or no reply list, the adapter keeps its current
                    // rows.
                    val data = (it.response as DetailCommentModel).data?.reply
                    data?.let { it1 -> adapterDetailComment.setDatas(it1) }
                }

                2 -> {
                    toast(
                        this, getString(R.string.message_success)
                    )
                    // After a reply is added, the input sheet closes and the replies are loaded
                    // again, so the new reply appears in the list the server returns.
                    bottomSheetInput?.dismiss()
                    viewModelComment.detailComment(1, comment.id.toString())
                }

                // A delete needs only a toast, because callConfirmDialog has already removed the
                // row.
                3 -> {
                    toast(
                        this, getString(R.string.message_success)
                    )
                }

                // An edit needs only a toast, because the edited text was written into the row
                // before the request.
                4 -> {
                    toast(
                        this, getString(R.string.message_success)
                    )
                }

                // A report shows a snackbar on the activity's root content view.
                5 -> {
                    snackBar(
                        this,
                        findViewById(android.R.id.content),
                        resources.getString(R.string.comment_reported_successfully)
                    )
                }
            }
        }
    }

    // Add/ Edit Comment
    private fun dialogComment(isEdit: Boolean, description: String?, data: Comment?) {
        // In edit mode the description must be non-null or the !! throws; an add starts from an
        // empty text. Both use board type 1.
        bottomSheetInput =
            if (isEdit) BottomSheetInput.newInstance(description!!, 1)
            else BottomSheetInput.newInstance("", 1)
        bottomSheetInput?.setListener(object : BottomSheetInput.OnClickListener {
            // The board type passed back by the sheet is not used; isEdit, captured when the sheet
            // was built, picks the branch.
            override fun onSend(description: String, boardType: Int) {
                if (isEdit) {
                    val json = JsonObject()
                    json.apply {
                        addProperty("id", data?.id)
                        addProperty("comment", description)
                    }
                    viewModelComment.editComment(4, json)
                    // The new text goes into the local Comment before the server answers, and
                    // every row is rebound; with 5 replies the range is 0 to 4.
                    data?.comment = description
                    adapterDetailComment.notifyItemRangeChanged(
                        0,
                        adapterDetailComment.itemCount
                    )
                    // Only the edit path closes the sheet here; the add path waits for code 2 in
                    // getResponse to dismiss it.
                    bottomSheetInput?.dismiss()
                } else {
                    val json = JsonObject()
                    json.apply {
                        addProperty("object_type", intent.getStringExtra("object_type"))
                        addProperty("object_id", mediaId)
                        addProperty("comment", description)
                        // parent_id ties the new comment to the opened one as a reply, under the
                        // media from the "media_id" and "object_type" extras.
                        addProperty("parent_id", comment.id)
                    }
                    viewModelComment.addComment(2, json)
                }
            }

            override fun onDialogDestroy() {
                // Drops the reference once the sheet is destroyed, whichever way it was closed.
                bottomSheetInput = null
            }
        })

        bottomSheetInput?.show(supportFragmentManager, bottomSheetInput?.tag)
    }

    override fun onClick(position: Int, adapterCode: Int) {
        // The position comes from the adapter and indexes its listData, whose items are cast to
        // Comment.
        val item = adapterDetailComment.listData[position] as Comment
        when (adapterCode) {
            1 -> {
                // A reply the user has already reported only shows a toast; otherwise the report
                // menu opens.
                if (item.hasReport == true) {
                    toast(this, getString(R.string.label_you_have_reported))
                } else {
                    showOptionMenu(position)
                }
            }

            2 -> {
                dialogComment(true, item.comment, item)
            }

            3 -> {
                // The position and id are captured now and used later if the deletion is
                // confirmed.
                callConfirmDialog(item.sender?.name.toString(), position, item.id.toString())
            }

            4 -> {
                startActivity(
                    Intent(this, ProfileAct::class.java).apply {
                        putExtra("user_id", item.sender?.id)
                    })
            }
        }
    }

    private fun callConfirmDialog(title: String, position: Int, id: String) {
        bottomSheetConfirm = BottomSheetConfirm.newInstance(
            getString(R.string.label_delete_comment),
            getString(R.string.label_delete_comment_confirm),
            getString(R.string.label_delete),
            getString(R.string.label_cancel)
        )
        bottomSheetConfirm?.setListener(object : BottomSheetConfirm.OnClickListener {
            override fun onYes() {
                // The row is removed locally before the delete request is sent, using the position
                // captured when the dialog opened.
                adapterDetailComment.deleteItem(position)
                val json = JsonObject()
                json.addProperty("id", id)
                viewModelComment.deleteComment(3, json)
                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }

            override fun onCancel() {
                bottomSheetConfirm?.dismiss()
                bottomSheetConfirm = null
            }
        })

        bottomSheetConfirm?.show(supportFragmentManager, bottomSheetConfirm?.tag)
    }

    private fun showOptionMenu(position: Int) {
        val view =
            binding.rvReplyDetailComment.findViewHolderForLayoutPosition(position)!!.itemView
                .findViewById<View>(R.id.iv_report_reply)
        setPopupMenu(this, view, R.menu.menu_report) { item ->
            when (item.itemId) {
                R.id.menu_report -> callChoiceDialog(position)
            }
        }
    }

    private fun callChoiceDialog(position: Int) {
        // Offers four report reasons and uses board type 5.
        bottomSheetWithChoice = BottomSheetWithChoiceCustom.newInstance(
            getString(R.string.label_report_comment),
            getString(R.string.label_report_comment_sub),
            getString(R.string.label_report_comment_desc),
            resources.getString(R.string.report_reason_review_1),
            resources.getString(R.string.report_reason_review_2),
            resources.getString(R.string.report_reason_review_3),
            resources.getString(R.string.report_reason_review_4),
            getString(R.string.label_report),
            getString(R.string.label_cancel),
            5
        )
        bottomSheetWithChoice?.setListener(object : BottomSheetWithChoiceCustom.OnClickListener {
            override fun onYes(item: Int, boardType: Int) {
                val data = adapterDetailComment.listData[position] as Comment
                // The reply is marked as reported before the request is sent, so later taps with
                // code 1 show the already-reported toast; every row is then rebound.
                data.hasReport = true
                adapterDetailComment.notifyDataSetChanged()
                // Choices 1 to 4 map to the four reason strings. Any other value sends no report,
                // but the reply stays marked and the sheet still closes.
                when (item) {
                    1 -> reportComment(
                        data.id.toString(),
                        resources.getString(R.string.report_reason_review_1)
                    )

                    2 -> reportComment(
                        data.id.toString(),
                        resources.getString(R.string.report_reason_review_2)
                    )

                    3 -> reportComment(
                        data.id.toString(),
                        resources.getString(R.string.report_reason_review_3)
                    )

                    4 -> reportComment(
                        data.id.toString(),
                        resources.getString(R.string.report_reason_review_4)
                    )
                }
                bottomSheetWithChoice?.dismiss()
                bottomSheetWithChoice = null
            }

            override fun onCancel() {
                bottomSheetWithChoice?.dismiss()
                bottomSheetWithChoice = null
            }
        })

        bottomSheetWithChoice?.show(supportFragmentManager, bottomSheetWithChoice?.tag)
    }

    private fun reportComment(commentId: String, reason: String) {
        val json = JsonObject()
        json.apply {
            addProperty("comment_id", commentId)
            addProperty("reason", reason)
        }
        // Code 5 makes getResponse show the reported snackbar when the request succeeds.
        viewModelComment.reportComment(5, json)
    }
}
