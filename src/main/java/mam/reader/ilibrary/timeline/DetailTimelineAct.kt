/*
 * Shows one timeline feed entry in full and manages its comment thread. setupUI reads the feed,
 * sender mode and content kind from the Intent, then builds the comment list, requests comments,
 * starts observing results and fills the header views. Every TimeLineViewModel request is tagged
 * with a numeric code (6 add, 7 edit, 8 fetch, 10 report, 11 delete), and getResponse uses that
 * same code to choose its reaction. listItems mirrors the rows in the adapter, and commentPosition
 * records which row the user last acted on; edit, delete and report read both. Success codes other
 * than fetch call refresh, which clears the list and fetches again.
 */
package mam.reader.ilibrary.timeline

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.utils.convertTimeAgoTimeline
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.secondsToTime
import com.zalvivio.core.utils.sendNotify
import com.zalvivio.core.utils.setPopupMenu
import com.zalvivio.core.utils.snackBar
import com.zalvivio.core.view.BaseBindingActivity
import com.zalvivio.ilibrarycore.model.AddCommentModel
import com.zalvivio.ilibrarycore.model.Comment
import com.zalvivio.ilibrarycore.model.CommentModelNew
import com.zalvivio.ilibrarycore.model.EpustakaModel
import com.zalvivio.ilibrarycore.model.TimelineModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ActivityDetailTimelineBinding
import mam.reader.ilibrary.dialog.BottomSheetConfirm
import mam.reader.ilibrary.dialog.BottomSheetInput
import mam.reader.ilibrary.dialog.BottomSheetWithChoiceCustom
import mam.reader.ilibrary.epustaka.EPustakaDetailAct
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.notification.viewmodel.NotificationViewModel
import mam.reader.ilibrary.profile.ProfileAct
import mam.reader.ilibrary.timeline.adapter.DetailTimelineAdapter
import mam.reader.ilibrary.timeline.viewmodel.TimeLineViewModel
import mam.reader.ilibrary.util.formatAsNumber
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.viewmodelfactory.ViewModelFactory

/**
 * Acts as the listener for the input, choice and confirm bottom sheets and for the adapter's row
 * clicks, so each callback's code tells the screen which action answered.
 */
class DetailTimelineAct : BaseBindingActivity(), BottomSheetInput.OnClickListener, OnClickListener,
    BottomSheetWithChoiceCustom.OnClickListener, BottomSheetConfirm.OnClickListener {
    override fun statusBarColor(): Int {
        return 0
    }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * The order of steps matters: initExtras must run first because every later step reads the
     * fields it fills. The adapter must exist before any response with code 8 arrives, because
     * that handler writes into detailTimelineAdapter.
     */
    override fun setupUI(savedInstanceState: Bundle?) {
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.white)
        initExtras()
        // A notification id is present only when the screen is opened from a notification, so a
        // plain launch sends no read update.
        if (notificationId != null) {
            updateIsReadNotification()
        }
        initRecyclerView()
        getFeedComment()
        getResponse()
        setContent()
        initOnClick()
    }

    /**
     * Each extra is read only when present, so missing keys leave the field defaults: null feed,
     * loadFrom 0, status 0, and epustakaModel uninitialized.
     */
    private fun initExtras() {
        if (intent != null && intent!!.hasExtra("notification_id")) {
            notificationId = intent?.getStringExtra("notification_id")
        }
        if (intent != null && intent!!.hasExtra("load_from")) {
            loadFrom = intent!!.getIntExtra("load_from", 0)
        }
        if (intent != null && intent!!.hasExtra("epustaka")) {
            // epustakaModel is lateinit and is set only here, so any caller passing load_from 125
            // must also pass this extra, or setContent and the comment code will throw on first
            // access.
            epustakaModel = intent?.getSerializableExtra("epustaka") as EpustakaModel.Data
        }
        if (intent != null && intent!!.hasExtra("feed")) {
            itemFeeds = intent?.getSerializableExtra("feed") as TimelineModel.Data
        }
        if (intent != null && intent!!.hasExtra("status")) {
            status = intent!!.getIntExtra("status", 0)
        }
    }

    /**
     * Sends the id as a JSON string; the -1 request code is not one of the codes getResponse
     * matches on.
     */
    private fun updateIsReadNotification() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("notification_id", notificationId.toString())
        notificationViewModel.updateIsReadNotifications(-1, jsonObject)
    }

    /**
     * Requests the first batch of comments with code 8, which getResponse appends to listItems.
     * The feed extra is required: a null feed or id throws here.
     */
    private fun getFeedComment(): Job {
        return timelineViewModel.getFeedsComments(8, "FEED", itemFeeds?.id!!)
    }

    /**
     * Fills the header from itemFeeds, then shows exactly one content block chosen by status. The
     * block starts with default labels, and feedType then overwrites the activity label and, for
     * recommendations, the HTML body.
     */
    private fun setContent() {
        loadAvatar(
            itemFeeds?.sender?.avatarUrl,
            binding.civAvatarDetailTimeline,
            itemFeeds?.sender?.name.toString()
        )
        // In user mode (124) the composer avatar comes from the stored profile. In e-pustaka mode
        // (125) it comes from the e-pustaka logo and keeps the feed sender's name for the
        // fallback.
        if (loadFrom == 124) {
            loadAvatar(
                PreferenceManager.getInstance().getString("avatar_url", "").toString(),
                binding.civUser,
                PreferenceManager.getInstance().getString("username", "").toString()
            )
        }
        if (loadFrom == 125) {
            loadAvatar(
                epustakaModel.epustakaLogo,
                binding.civUser,
                itemFeeds?.sender?.name.toString()
            )
        }
        binding.tvNameDetailTimeline.text = itemFeeds?.sender?.name
        binding.tvActivityDetailTimeline.text = itemFeeds?.message
        // The like row is shown only in user mode; any other loadFrom hides it.
        if (loadFrom == 124) {
            binding.llLike.visibility = View.VISIBLE
        } else {
            binding.llLike.visibility = View.GONE
        }
        binding.tvTotalLike.text = itemFeeds?.totalLike?.formatAsNumber()
        binding.tvInformationDetailTimeline.setBackgroundColor(Color.TRANSPARENT)
        // Accumulates recipient names as ", A, B" so the leading separator can be cut off later.
        var recommendationOn = ""

        // status: 1 book, 2 video, 3 audio, 4 post
        when (status) {
            1 -> {
                binding.llBook.visibility = View.VISIBLE
                loadImage(
                    itemFeeds?.book?.coverUrl,
                    binding.ivCoverFeedBook,
                    R.drawable.ic_moco_placeholder_book
                )
                binding.tvTitleFeedBook.text = itemFeeds?.book?.bookTitle
                binding.tvAuthorFeedBook.text = itemFeeds?.book?.authors
                // Book feeds start with the review's rating comment as HTML. The text is trimmed
                // at the end, and '#' becomes '&num;' because loadData treats a raw '#' as the
                // start of a URL fragment and would cut the text there. A null comment loads as an
                // empty page.
                binding.tvInformationDetailTimeline.loadData(
                    (itemFeeds?.review?.ratingComment ?: "").replaceFirst("\\s++$", "")
                        .replace("#", "&num;", true).trimEnd().toString(),
                    "text/html",
                    "UTF-8"
                )
                // A missing average rating shows as zero stars and "0.0" rather than leaving the
                // previous values.
                itemFeeds?.book?.avgRating?.let {
                    binding.ratingFeedBook.rating = it
                    binding.tvRatingFeedBook.text = it.toString()
                } ?: run {
                    binding.ratingFeedBook.rating = 0F
                    binding.tvRatingFeedBook.text = "0.0"
                }

                // An unknown or null feedType keeps the default book label and body from above.
                when (itemFeeds?.feedType) {
                    "ADD_BOOK" -> {
                        binding.tvActivityDetailTimeline.text = getString(R.string.label_add_book_donation)
                    }

                    "BOOK_BORROW" -> {
                        binding.tvActivityDetailTimeline.text =
                            getString(R.string.label_just_borrowed_book)

                    }

                    "BOOK_RECOMMENDATION" -> {
                        binding.tvActivityDetailTimeline.text =
                            getString(R.string.label_recommend_book)

                        // For recommendations, the feed message replaces the review text loaded
                        // earlier, using the same trim and '#' escaping.
                        binding.tvInformationDetailTimeline.loadData(
                            (itemFeeds?.message ?: "").replaceFirst("\\s++$", "")
                                .replace("#", "&num;", true).trimEnd().toString(),
                            "text/html",
                            "UTF-8"
                        )

                        // Requires a non-null recommendation target list. With targets named "A"
                        // and "B", the string becomes ", A, B", and substring(2) shows "A, B". An
                        // empty list leaves the receiver line hidden.
                        itemFeeds!!.recommendationTarget!!.forEach { data ->
                            recommendationOn = "$recommendationOn, ${data.name}"
                        }
                        if (recommendationOn.isNotEmpty()) {
                            binding.tvReceiverDetailTimeline.text =
                                recommendationOn.substring(2, recommendationOn.length)
                            binding.tvReceiverDetailTimeline.visibility = View.VISIBLE
                        }
                    }

                    "BOOK_REVIEW" -> {
                        // Reviews carry their own book object, so cover, title, author and rating
                        // are taken from review.book and override the values set from
                        // itemFeeds.book above.
                        loadImage(
                            itemFeeds?.review?.book?.coverUrl,
                            binding.ivCoverFeedBook,
                            R.drawable.ic_moco_placeholder_book
                        )
                        binding.tvTitleFeedBook.text = itemFeeds?.review?.book?.bookTitle
                        binding.tvAuthorFeedBook.text = itemFeeds?.review?.book?.authors
                        itemFeeds?.review?.book?.avgRating.let { rate ->
                            rate?.let {
                                binding.ratingFeedBook.rating = it
                                binding.tvRatingFeedBook.text = it.toString()
                            } ?: run {
                                binding.ratingFeedBook.rating = 0F
                                binding.tvRatingFeedBook.text = "0.0"
                            }
                        }
                        binding.tvActivityDetailTimeline.text =
                            getString(R.string.label_add_rating_review)
                    }
                }
                // A null createdAt throws here; the same holds for every status branch.
                binding.tvTimeStampDetailTimeline.text =
                    convertTimeAgoTimeline(itemFeeds?.createdAt!!)
            }

            2 -> {
                binding.flVideo.visibility = View.VISIBLE
                loadImage(
                    itemFeeds?.multimedia?.mediaThumbnailUrl,
                    binding.ivCoverFeedVideo,
                    R.drawable.ic_illustration_placeholder_video
                )
                binding.tvTitleFeedVideo.text = itemFeeds?.multimedia?.mediaTitle
                // Video and audio branches require a non-null duration, in seconds, before
                // formatting.
                binding.tvTimeFeedVideo.text =
                    itemFeeds?.multimedia?.mediaDuration!!.secondsToTime()

                when (itemFeeds?.feedType) {
                    "VIDEO_CONTENT" -> {
                        binding.tvActivityDetailTimeline.text =
                            getString(R.string.label_just_playing_video)
                    }

                    "VIDEO_RECOMMENDATION" -> {
                        binding.tvActivityDetailTimeline.text =
                            getString(R.string.label_recommend_video)

                        // Only video recommendations load an HTML body; a plain VIDEO_CONTENT feed
                        // leaves the WebView empty.
                        binding.tvInformationDetailTimeline.loadData(
                            (itemFeeds?.message ?: "").replaceFirst("\\s++$", "")
                                .replace("#", "&num;", true).trimEnd().toString(),
                            "text/html",
                            "UTF-8"
                        )

                        itemFeeds!!.recommendationTarget!!.forEach { data ->
                            recommendationOn = "$recommendationOn, ${data.name}"
                        }
                        if (recommendationOn.isNotEmpty()) {
                            binding.tvReceiverDetailTimeline.text =
                                recommendationOn.substring(2, recommendationOn.length)
                            binding.tvReceiverDetailTimeline.visibility = View.VISIBLE
                        }
                    }
                }
                binding.tvTimeStampDetailTimeline.text =
                    convertTimeAgoTimeline(itemFeeds?.createdAt!!)
            }

            3 -> {
                binding.llAudio.visibility = View.VISIBLE
                loadImage(
                    itemFeeds?.multimedia?.mediaThumbnailUrl,
                    binding.ivCoverFeedAudio,
                    R.drawable.ic_illustration_placeholder_audio
                )
                binding.tvTitleFeedAudio.text = itemFeeds?.multimedia?.mediaTitle
                binding.tvTimeFeedAudio.text =
                    itemFeeds?.multimedia?.mediaDuration!!.secondsToTime()

                // Unlike video, audio always loads the feed message as the body, whatever the
                // feedType.
                binding.tvInformationDetailTimeline.loadData(
                    (itemFeeds?.message ?: "").replaceFirst("\\s++$", "")
                        .replace("#", "&num;", true).trimEnd().toString(),
                    "text/html",
                    "UTF-8"
                )

                // AUDIO_RECOMMENDATION reuses the same recipient-joining pattern as book and
                // video.
                when (itemFeeds?.feedType) {
                    "AUDIO_CONTENT" -> {
                        binding.tvActivityDetailTimeline.text =
                            getString(R.string.label_just_playing_audio)
                    }

                    "AUDIO_RECOMMENDATION" -> {
                        binding.tvActivityDetailTimeline.text =
                            getString(R.string.label_recommend_audio)

                        itemFeeds!!.recommendationTarget!!.forEach { data ->
                            recommendationOn = "$recommendationOn, ${data.name}"
                        }
                        if (recommendationOn.isNotEmpty()) {
                            binding.tvReceiverDetailTimeline.text =
                                recommendationOn.substring(2, recommendationOn.length)
                            binding.tvReceiverDetailTimeline.visibility = View.VISIBLE
                        }
                    }
                }
                binding.tvTimeStampDetailTimeline.text =
                    convertTimeAgoTimeline(itemFeeds?.createdAt!!)
            }

            4 -> {
                binding.flActivity.visibility = View.VISIBLE
                // With no image URL the cover view is removed from layout instead of showing the
                // placeholder colour.
                itemFeeds?.post?.imageUrl?.let {
                    loadImage(
                        itemFeeds?.post?.imageUrl,
                        binding.ivCoverFeedActivity,
                        R.color.colorBackground
                    )
                } ?: run {
                    binding.ivCoverFeedActivity.visibility = View.GONE
                }

                // An empty post message hides the WebView entirely, and no link handling is
                // installed.
                if (itemFeeds?.post?.message.isNullOrEmpty()) {
                    binding.tvInformationDetailTimeline.visibility = View.GONE
                } else {
                    binding.tvInformationDetailTimeline.visibility = View.VISIBLE
                    binding.tvInformationDetailTimeline.loadData(
                        (itemFeeds?.post?.message ?: "").replaceFirst("\\s++$", "")
                            .replace("#", "&num;", true).trimEnd().toString(),
                        "text/html",
                        "UTF-8"
                    )

                    // Both overrides return true on every path, so the WebView never navigates
                    // itself. Known book, audio and video links open the matching detail screen,
                    // and any other link is handed to the system with ACTION_VIEW.
                    binding.tvInformationDetailTimeline.webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            url?.let {
                                val uriList = it.split("/")
                                when {
                                    it.contains(getString(R.string.deeplink_book) + "/book") -> {
                                        val intent = Intent(
                                            MocoApp.appContext,
                                            BookDetailAct::class.java
                                        )
                                        // The id extras use the same keys in all three branches,
                                        // apart from book_id versus media_id, and from_link_feed
                                        // marks the launch as coming from a post link.
                                        intent.putExtra("book_id", uriList[4])
                                        intent.putExtra("epustaka_id", uriList.getOrNull(5))
                                        intent.putExtra("from_link_feed", true)
                                        // NEW_TASK is required because the launch goes through the
                                        // application context rather than this activity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        MocoApp.appContext.startActivity(intent)
                                        // Reloads the post content in the WebView after the detail
                                        // screen has been started.
                                        view?.reload()
                                        return true
                                    }
                                    it.contains(getString(R.string.deeplink_audio) + "/audio") -> {
                                        val intent = Intent(
                                            MocoApp.appContext,
                                            AudioDetailWithExoAct::class.java
                                        )
                                        intent.putExtra("media_id", uriList[4])
                                        intent.putExtra("epustaka_id", uriList.getOrNull(5))
                                        intent.putExtra("from_link_feed", true)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                        MocoApp.appContext.startActivity(intent)
                                        view?.reload()
                                        return true
                                    }
                                    it.contains(getString(R.string.deeplink_video) + "/video") -> {
                                        val intent = Intent(
                                            MocoApp.appContext,
                                            VideoDetailWithExoAct::class.java
                                        )
                                        intent.putExtra("media_id", uriList[4])
                                        intent.putExtra("epustaka_id", uriList.getOrNull(5))
                                        intent.putExtra("from_link_feed", true)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                        MocoApp.appContext.startActivity(intent)
                                        view?.reload()
                                        return true
                                    }
                                    else -> {
                                        // Any other link opens in whatever app handles the URL;
                                        // the result is still true, so the WebView stays on the
                                        // post.
                                        MocoApp.appContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    }
                                }
                            }
                            return true
                        }

                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            request?.let {
                                val urlString = it.url.toString()
                                val segments = it.url.pathSegments
                                when {
                                    urlString.contains(getString(R.string.deeplink_book) + "/book") -> {
                                        val intent = Intent(
                                            MocoApp.appContext,
                                            BookDetailAct::class.java
                                        )
                                        // Indexes 1 and 2 here match indexes 4 and 5 of the string
                                        // overload. getOrNull passes a null extra when a segment
                                        // is absent.
                                        intent.putExtra("book_id", segments.getOrNull(1))
                                        intent.putExtra("epustaka_id", segments.getOrNull(2))
                                        intent.putExtra("from_link_feed", true)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        MocoApp.appContext.startActivity(intent)
                                        view?.reload()
                                        return true
                                    }
                                    urlString.contains(getString(R.string.deeplink_audio) + "/audio") -> {
                                        val intent = Intent(
                                            MocoApp.appContext,
                                            AudioDetailWithExoAct::class.java
                                        )
                                        intent.putExtra("media_id", segments.getOrNull(1))
                                        intent.putExtra("epustaka_id", segments.getOrNull(2))
                                        intent.putExtra("from_link_feed", true)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                        MocoApp.appContext.startActivity(intent)
                                        view?.reload()
                                        return true
                                    }
                                    urlString.contains(getString(R.string.deeplink_video) + "/video") -> {
                                        val intent = Intent(
                                            MocoApp.appContext,
                                            VideoDetailWithExoAct::class.java
                                        )
                                        intent.putExtra("media_id", segments.getOrNull(1))
                                        intent.putExtra("epustaka_id", segments.getOrNull(2))
                                        intent.putExtra("from_link_feed", true)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                        MocoApp.appContext.startActivity(intent)
                                        view?.reload()
                                        return true
                                    }
                                    else -> {
                                        // Forwards the parsed Uri unchanged to the system viewer.
                                        MocoApp.appContext.startActivity(Intent(Intent.ACTION_VIEW, it.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    }
                                }
                            }
                            return true
                        }
                    }
                }
                // Only VISUAL_POST sets a post label; other post types keep the activity text
                // taken from the feed message.
                if (itemFeeds?.feedType == "VISUAL_POST") {
                    binding.tvActivityDetailTimeline.text = getString(R.string.label_post_activity)
                }
                binding.tvTimeStampDetailTimeline.text =
                    convertTimeAgoTimeline(itemFeeds?.createdAt!!)
            }

        }
    }

    /**
     * Both the avatar and the name open the sender's page; a sender type other than USER or
     * EPUSTAKA does nothing.
     */
    private fun initOnClick() {
        binding.ibBack.setOnClickListener {
            onBackPressed()
        }
        binding.etCommentToShow.setOnClickListener {
            // Tapping the comment field opens the input sheet empty with code 6, so onSend treats
            // the text as a new comment.
            inputCommentDialog("", 6)
        }

        binding.civAvatarDetailTimeline.setOnClickListener {
            if (itemFeeds?.senderType == "USER") {
                val intent = Intent(this, ProfileAct::class.java)
                startActivity(intent.putExtra("user_id", itemFeeds?.sender?.id))
            }
            if (itemFeeds?.senderType == "EPUSTAKA") {
                val intent = Intent(this, EPustakaDetailAct::class.java)
                startActivity(intent.putExtra("epustaka_id", itemFeeds?.sender?.id))
            }
        }
        binding.tvNameDetailTimeline.setOnClickListener {
            if (itemFeeds?.senderType == "USER") {
                val intent = Intent(this, ProfileAct::class.java)
                startActivity(intent.putExtra("user_id", itemFeeds?.sender?.id))
            }
            if (itemFeeds?.senderType == "EPUSTAKA") {
                val intent = Intent(this, EPustakaDetailAct::class.java)
                startActivity(intent.putExtra("epustaka_id", itemFeeds?.sender?.id))
            }
        }
    }

    /**
     * The code travels with the sheet and comes back unchanged in onSend, which is how one sheet
     * serves both new comments (6) and edits (7).
     */
    private fun inputCommentDialog(commentSave: String, code: Int) {
        bottomSheetInput = BottomSheetInput.newInstance(commentSave, code)
        bottomSheetInput?.setListener(this)
        bottomSheetInput?.show(this.supportFragmentManager, bottomSheetInput?.tag)
    }

    /**
     * Dismisses the sheet whatever the code, after the request has been started.
     */
    override fun onSend(comment: String, code: Int) {
        when (code) {
            6 -> {
                addComment(comment)
            }
            7 -> {
                editComment(comment)
            }
        }
        bottomSheetInput?.dismiss()
    }

    /**
     * Drops the sheet reference once the dialog is gone, so a stale instance is never dismissed
     * again.
     */
    override fun onDialogDestroy() {
        bottomSheetInput = null
    }

    /**
     * The WebView is cleared and destroyed before super.onDestroy.
     */
    override fun onDestroy() {
        binding.tvInformationDetailTimeline.clearCache(true)
        binding.tvInformationDetailTimeline.clearHistory()
        binding.tvInformationDetailTimeline.destroy()
        super.onDestroy()
    }

    /**
     * The comment is posted against this feed. The sender fields come from loadFrom; with any
     * value other than 124 or 125, no sender fields are added.
     */
    private fun addComment(comment: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("object_type", "FEED")
        jsonObject.addProperty("object_id", itemFeeds?.id)
        jsonObject.addProperty("comment", comment)

        // 124: commenting as the user, 125: commenting as the e-pustaka
        if (loadFrom == 124) {
            jsonObject.addProperty("sender_type", "USER")
            jsonObject.addProperty("sender_id", PreferenceManager.getInstance().getString("user_id", ""))
        } else if (loadFrom == 125) {
            jsonObject.addProperty("sender_type", "EPUSTAKA")
            jsonObject.addProperty("sender_id", epustakaModel.id)
        }

        timelineViewModel.addFeedsComment(6, jsonObject)
    }

    /**
     * Edits the comment at commentPosition, which onClick set when the user chose edit; listItems
     * must still hold that row.
     */
    private fun editComment(comment: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", listItems[commentPosition].id.toString())
        jsonObject.addProperty("comment", comment)
        timelineViewModel.editFeedsComment(7, jsonObject)
    }

    /**
     * Handles every TimeLineViewModel result by its request code, with the response cast to the
     * type that code produces. Add, edit and delete also notify "refreshFeeds" so other screens
     * reload, while report only refreshes this list.
     */
    private fun getResponse() {
        timelineViewModel.response.observe(this, {
            when (it.code) {
                6 -> {
                    addCommentModel  = it.response as AddCommentModel
                    snackBar(this, findViewById(android.R.id.content), resources.getString(R.string.comment_added_successfully))
                    refresh()
                    sendNotify("refreshFeeds", true)
                }
                7 -> {
                    addCommentModel  = it.response as AddCommentModel
                    snackBar(this, findViewById(android.R.id.content), resources.getString(R.string.comment_edited_successfully))
                    refresh()
                    sendNotify("refreshFeeds", true)
                }
                8 -> {
                    val feedsCommentModelNew = it.response as CommentModelNew
                    // The fetched page is appended, so listItems and the adapter stay aligned only
                    // because refresh clears both before each refetch.
                    listItems.addAll(feedsCommentModelNew.data!!)
                    // In e-pustaka mode, a comment is marked as an admin comment when its sender
                    // id equals this e-pustaka's id; in user mode the flag is left as received.
                    if (loadFrom == 125) {
                        listItems.forEach { item ->
                            item.adminComment = item.sender?.id == epustakaModel.id
                        }
                    }
                    // The adapter receives only the newly fetched page, while listItems holds
                    // everything appended so far.
                    detailTimelineAdapter.setDatas(feedsCommentModelNew.data as ArrayList<Comment>)
                }
                10 -> {
                    snackBar(this, findViewById(android.R.id.content), resources.getString(R.string.comment_reported_successfully))
                    refresh()
                }
                11 -> {
                    snackBar(this, findViewById(android.R.id.content), resources.getString(R.string.comment_deleted_successfully))
                    refresh()
                    sendNotify("refreshFeeds", true)
                }
                // Code 0 carries an error message string, which is only logged.
                0 -> log("Err", it.response as String)
            }
        })
    }


    /**
     * The activity itself is the adapter's click listener, so row taps come back through onClick
     * with a position and an action code.
     */
    private fun initRecyclerView() {
        detailTimelineAdapter = DetailTimelineAdapter()
        detailTimelineAdapter.onClickListener = this

        binding.rvComment.apply {
            layoutManager = LinearLayoutManager(this@DetailTimelineAct)
            adapter = detailTimelineAdapter
        }
    }

    /**
     * Empties both the local list and the adapter before requesting again, so the code 8 response
     * rebuilds the list from scratch instead of appending duplicates.
     */
    fun refresh() {
        listItems.clear()
        detailTimelineAdapter.setDatas(emptyList())
        timelineViewModel.getFeedsComments(8, "FEED", itemFeeds?.id!!)
    }

    /**
     * Row action codes: 1 opens the commenter's page, 2 asks to delete, 3 edits, 4 shows the
     * report menu, and 5 opens the comment's own detail screen.
     */
    override fun onClick(position: Int, code: Int) {
        when (code) {
            1 -> {
                if (listItems[position].senderType == "USER") {
                    val intent = Intent(this, ProfileAct::class.java)
                    startActivity(intent.putExtra("user_id", listItems[position].sender?.id))
                }
                if (listItems[position].senderType == "EPUSTAKA") {
                    val intent = Intent(this, EPustakaDetailAct::class.java)
                    startActivity(intent.putExtra("epustaka_id", listItems[position].sender?.id))
                }
            }
            // commentPosition is set right after the dialog is shown; the confirm callback fires
            // only on a later user tap, so onYes reads the updated value.
            2 -> {
                listItems[position].sender!!.name?.let { callConfirmDialog(it) }
                commentPosition = position
            }
            3 -> {
                // Prefills the input sheet with the existing text and code 7, so onSend routes it
                // to editComment.
                inputCommentDialog(listItems[position].comment.toString(), 7)
                commentPosition = position
            }
            4 -> {
                // The popup anchors on the row's flag icon, and its report item leads to
                // callChoiceDialog.
                showOptionMenu(position)
                commentPosition = position
            }
            5 -> {
                // Passes the feed id as a string and the whole Comment object, so the reply screen
                // can show it without fetching it again.
                val intent = Intent(this, FeedsDetailCommentAct::class.java)
                intent.putExtra("feed_id", itemFeeds?.id.toString())
                intent.putExtra("comment", listItems[position])
                startActivity(intent)
            }
            else -> Unit
        }

    }


    /**
     * The name argument is not used in the dialog texts; every prompt reads the same.
     */
    private fun callConfirmDialog(name: String) {
        bottomSheetConfirm = BottomSheetConfirm.newInstance(
            getString(R.string.label_delete_comment),
            getString(R.string.label_delete_comment_confirm),
            getString(R.string.label_delete),
            getString(R.string.label_cancel)
        )
        bottomSheetConfirm?.setListener(this)
        bottomSheetConfirm?.show(supportFragmentManager, bottomSheetConfirm?.tag)
    }

    /**
     * The four reasons are passed in order, and the trailing 9 comes back as FROM_CODE in onYes,
     * identifying this as the report dialog.
     */
    private fun callChoiceDialog() {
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
            9
        )
        bottomSheetWithChoice?.setListener(this)
        bottomSheetWithChoice?.show(supportFragmentManager, bottomSheetWithChoice?.tag)
    }

    /**
     * Handles the choice sheet's confirmation. The chosen index 1 to 4 maps to the reason string
     * at the same position given in callChoiceDialog, and that text is sent as the report reason.
     */
    override fun onYes(code: Int, FROM_CODE: Int) {
        when (FROM_CODE) {
            9 -> {
                when (code) {
                    1 -> {
                        reportFeedsComment(listItems[commentPosition].id.toString(), resources.getString(R.string.report_reason_review_1))
                    }
                    2 -> {
                        reportFeedsComment(listItems[commentPosition].id.toString(), resources.getString(R.string.report_reason_review_2))
                    }
                    3 -> {
                        reportFeedsComment(listItems[commentPosition].id.toString(), resources.getString(R.string.report_reason_review_3))
                    }
                    4 -> {
                        reportFeedsComment(listItems[commentPosition].id.toString(), resources.getString(R.string.report_reason_review_4))
                    }
                }
                // The sheet is dismissed and released even when the index matches none of the four
                // reasons.
                bottomSheetWithChoice?.dismiss()
                bottomSheetWithChoice = null
            }
        }
    }

    /**
     * Handles the delete confirmation for the comment at commentPosition and sends it with code
     * 11; getResponse then refreshes the list.
     */
    override fun onYes() {
        val jsonObject = JsonObject()
        jsonObject.addProperty("id", listItems[commentPosition].id.toString())
        timelineViewModel.deleteFeedsComment(11, jsonObject)
        bottomSheetConfirm?.dismiss()
        bottomSheetConfirm = null
    }

    /**
     * Both sheets share this callback, so cancel closes and drops whichever one is open;
     * dismissing a null reference does nothing.
     */
    override fun onCancel() {
        bottomSheetConfirm?.dismiss()
        bottomSheetConfirm = null
        bottomSheetWithChoice?.dismiss()
        bottomSheetWithChoice = null
    }

    /**
     * Sends the comment id and the reason text with code 10, which getResponse answers with a
     * snackbar and a refresh.
     */
    private fun reportFeedsComment(commentId: String, reason: String) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("comment_id", commentId)
        jsonObject.addProperty("reason", reason)

        timelineViewModel.reportFeedsComment(10, jsonObject)
    }

    /**
     * Requires the row at position to be laid out: findViewHolderForLayoutPosition returns null
     * for rows off screen, and the force unwrap would throw.
     */
    private fun showOptionMenu(position: Int) {
        val ivFlag = binding.rvComment.findViewHolderForLayoutPosition(position)!!
            .itemView.findViewById<View>(R.id.iv_flag)!!

        setPopupMenu(this, ivFlag, R.menu.menu_report) {
            when (it.itemId) {
                R.id.menu_report -> {
                    callChoiceDialog()
                }
            }
        }
    }

    /**
     * Both view models come from the same shared factory instance.
     */
    private val timelineViewModel: TimeLineViewModel by viewModels { ViewModelFactory.getInstance() }
    private var bottomSheetWithChoice: BottomSheetWithChoiceCustom? = null
    private var bottomSheetInput: BottomSheetInput? = null
    private var addCommentModel: AddCommentModel? = null
    private var bottomSheetConfirm: BottomSheetConfirm? = null
    /**
     * Inflated lazily on first access, which happens when setLayout returns binding.root.
     */
    private val binding by viewBinding<ActivityDetailTimelineBinding>(CreateMethod.INFLATE)
    private lateinit var detailTimelineAdapter: DetailTimelineAdapter
    /**
     * Holds every comment shown, in adapter order, so a row position from onClick indexes the same
     * comment here.
     */
    private val listItems = ArrayList<Comment>()
    /**
     * Last row acted on by delete, edit or report; it defaults to 0 until a row is chosen.
     */
    private var commentPosition = 0
    private var notificationId: String? = null
    private val notificationViewModel: NotificationViewModel by viewModels { ViewModelFactory.getInstance() }
    /**
     * 124 means user mode and 125 means e-pustaka mode; 0 (no extra) disables the like row, the
     * composer avatar and the sender fields.
     */
    private var loadFrom: Int = 0
    /**
     * Needed only in e-pustaka mode, and initialized only when the epustaka extra was present.
     */
    private lateinit var epustakaModel: EpustakaModel.Data
    /**
     * The feed being shown; most code force-unwraps its id and createdAt, so it must be supplied.
     */
    private var itemFeeds: TimelineModel.Data? = null
    /**
     * Selects the content block in setContent; 0 or any unknown value shows none.
     */
    private var status = 0

    companion object
}
