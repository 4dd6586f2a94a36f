/*
 * Builds a social timeline in a RecyclerView. It picks an item layout per view type and fills
 * book, post, audio and video entries with names, like, comment and share counts, covers, and an
 * HTML message shown in a WebView. Every message WebView shares one top-level WebViewClient. That
 * client restyles each loaded page with injected CSS and sends tapped links either to a book,
 * audio or video detail screen or to an outside viewer. Each holder is bound in a fixed order:
 * clicks are wired to the shared OnClickListener, views are filled, then the WebView's cleanup is
 * tied to the lifecycle owner given at construction. Clicks reach the listener only as a position
 * and an integer action code.
 */
package mam.reader.ilibrary.timeline.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zalvivio.core.utils.convertTimeAgoTimeline
import com.zalvivio.core.utils.implementReadMoreHTML
import com.zalvivio.core.utils.loadAvatar
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.secondsToTime
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.model.TimelineModel
import com.zalvivio.ilibrarycore.utils.ImageZoomHelper
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.databinding.ItemBlankBinding
import mam.reader.ilibrary.databinding.ItemFeedActivityBinding
import mam.reader.ilibrary.databinding.ItemFeedAudioBinding
import mam.reader.ilibrary.databinding.ItemFeedBookBinding
import mam.reader.ilibrary.databinding.ItemFeedPreachBinding
import mam.reader.ilibrary.databinding.ItemFeedVideoBinding
import mam.reader.ilibrary.databinding.ItemLoadMoreBinding
import mam.reader.ilibrary.interfaces.OnClickListener
import mam.reader.ilibrary.util.formatAsNumber
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.log
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.video.VideoDetailWithExoAct

/**
 * One client object shared by every message WebView in the timeline. It keeps no fields and works
 * only through the view and URL it is handed, so the same instance serves all holders without
 * per-item setup.
 */
private val webViewClientImpl = object : WebViewClient() {
    // Injects button and gradient styles themed with the app colors into the loaded page
    override fun onPageFinished(view: WebView?, url: String?) {
        // Runs after every page finish, including the reload done after a deeplink opens a screen,
        // so the style element is appended again on each load.
        val context = MocoApp.appContext
        // toHexString of an opaque ARGB int gives 8 digits, and substring(2) drops the alpha pair,
        // e.g. 0xFF1E88E5 gives "ff1e88e5" and then "#1e88e5". A color with alpha 00 gives fewer
        // digits and the cut goes wrong.
        val borderColor =
            Integer.toHexString(ContextCompat.getColor(context, R.color.mocoColorPrimary)).substring(2)
                .let { "#$it" }
        // Text uses the same primary color as the border, so hover, focus and active swap it with
        // the background color.
        val textColor =
            Integer.toHexString(ContextCompat.getColor(context, R.color.mocoColorPrimary)).substring(2)
                .let { "#$it" }
        // Uses the same toHexString and substring(2) step as the two colors above. For example, an
        // opaque white 0xFFFFFFFF gives "ffffffff" and then "#ffffff".
        val backgroundColor =
            Integer.toHexString(ContextCompat.getColor(context, R.color.colorWhite)).substring(2).let { "#$it" }
        // Logs the three derived colors under the "colors" tag once per finished page load, so
        // each WebView bind adds one entry.
        log("colors", "border: $borderColor; text: $textColor; bg: $backgroundColor;")
        // The CSS is assembled as one JS string expression, and the Kotlin values are interpolated
        // before the script runs. The result callback is null, so nothing is reported back.
        view?.evaluateJavascript(
            """
                document.head.appendChild(document.createElement("style")).innerHTML = ".button-8 {"+
                                  "  background-color: $backgroundColor;"+
                                  "  border-radius: 3px;"+
                                  "  border: 1px solid $borderColor;"+
                                  "  box-shadow: rgba(255, 255, 255, .7) 0 1px 0 0 inset;"+
                                  "  box-sizing: border-box;"+
                                  "  color: $textColor;"+
                                  "  cursor: pointer;"+
                                  "  display: inline-block;"+
                                  "  font-size: 13px;"+
                                  "  font-weight: 400;"+
                                  "  line-height: 1.15385;"+
                                  "  margin: 0;"+
                                  "  outline: none;"+
                                  "  padding: 8px .8em;"+
                                  "  position: relative;"+
                                  "  text-align: center;"+
                                  "  text-decoration: none;"+
                                  "  user-select: none;"+
                                  "  -webkit-user-select: none;"+
                                  "  touch-action: manipulation;"+
                                  "  vertical-align: baseline;"+
                                  "  white-space: nowrap;"+
                                  "}"+
                                  ".button-8:hover,"+
                                  ".button-8:focus {"+
                                  "  background-color: $textColor;"+
                                  "  color: $backgroundColor;"+
                                  "}"+
                                  ".button-8:focus {"+
                                  "  box-shadow: 0 0 0 4px rgba(0, 149, 255, .15);"+
                                  "}"+
                                  ".button-8:active {"+
                                  "  background-color: $textColor;"+
                                  "  box-shadow: none;"+
                                  "  color: $backgroundColor;"+
                                  "}"+
                                  ".gradient {"+
                                  "  background: linear-gradient(to bottom, rgba(0, 0, 0, 0) -10%, rgba(255, 255, 255, 1));"+
                                  "  height: 100%;"+
                                  "  top: 0;"+
                                  "  position: fixed;"+
                                  "  width: 100%;"+
                                  "}"+
                                  ".center-style {"+
                                  "  position: absolute;"+
                                  "  bottom: 0;"+
                                  "  left: 0;"+
                                  "  right: 0;"+
                                  "  margin-bottom: 2%;"+
                                  "}";
                """.trimIndent(), null
        )
        // The base class call comes after the script is queued. evaluateJavascript returns without
        // waiting for the script to run, so this order does not hold up the page-finish callback.
        super.onPageFinished(view, url)
    }

    // Deeplinks open the matching detail screen; any other link is handed to an external viewer
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Every launch and every reload needs a live view, so all routing sits inside this check.
        if (view != null) {
            // The application-wide context provides both the deeplink string resources compared
            // below and the context that starts each detail screen.
            val context = MocoApp.appContext
            // Indexes count the pieces of the full URL split on "/", so "https:", "", host and the
            // first path part take 0 to 3. The id is at 4 and epustaka at 5, which a shorter link
            // leaves out.
            url?.split("/")?.let {
                when {
                    // The book check uses !! on url, but url is already non-null here because the
                    // let only runs for a non-null url.
                    url?.contains(context.resources.getString(R.string.deeplink_book) + "/book")!! -> {
                        // Both extras are Strings taken from the split. When the URL ends right
                        // after the id, getOrNull(5) yields null and epustaka_id is put as a null
                        // String extra.
                        context?.apply {
                            // The application context is not an Activity, so
                            // FLAG_ACTIVITY_NEW_TASK is needed to start a screen from it.
                            applicationContext.startActivity(
                                Intent(
                                    applicationContext,
                                    BookDetailAct::class.java
                                )
                                    .putExtra("book_id", it[4])
                                    .putExtra("epustaka_id", it.getOrNull(5))
                                    .putExtra("from_link_feed", true)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                        // The page reloads after the detail screen opens and true keeps the
                        // WebView from following the link.
                        view.reload()
                        return true
                    }
                    // Reached only when the book marker is absent. The audio screen gets the same
                    // position-4 piece, under the media_id key instead of book_id.
                    url.contains(context.resources.getString(R.string.deeplink_audio) + "/audio") -> {
                        context?.apply {
                            applicationContext.startActivity(
                                Intent(
                                    applicationContext,
                                    AudioDetailWithExoAct::class.java
                                )
                                    .putExtra("media_id", it[4])
                                    .putExtra("epustaka_id", it.getOrNull(5))
                                    .putExtra("from_link_feed", true)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                        view.reload()
                        return true
                    }
                    // Video links use the same layout as audio: the id at 4 under media_id, an
                    // optional epustaka at 5, and the video detail screen as the target.
                    url.contains(context.resources.getString(R.string.deeplink_video) + "/video") -> {
                        context?.apply {
                            applicationContext.startActivity(
                                Intent(
                                    applicationContext,
                                    VideoDetailWithExoAct::class.java
                                )
                                    .putExtra("media_id", it[4])
                                    .putExtra("epustaka_id", it.getOrNull(5))
                                    .putExtra("from_link_feed", true)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                        view.reload()
                        return true
                    }
                    else -> {
                        // The else branch returns true as well, so the WebView itself never
                        // navigates. Every link either opens a detail screen or goes to an outside
                        // handler.
                        context?.apply {
                            // A URL that matches none of the three markers is opened as a VIEW
                            // intent limited to browsable handlers, with the raw URL string parsed
                            // into a Uri.
                            applicationContext.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                ).addCategory(Intent.CATEGORY_BROWSABLE)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                    }
                }
            }
        }
        // This is also reached when view or url is null, and the load is blocked in that case too.
        return true
    }

    // Request-based overload. It returns without calling super, so the String overload above is
    // never reached through it. Both keep the same marker order and the same extras.
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // This overload works on path segments and not on the split string, so index 0 is the
        // first path part. The id is at 1 and epustaka at 2.
        if (request != null && view != null) {
            val context = MocoApp.appContext
            // The full URL text is used only for the contains() checks; the ids come from the
            // parsed path segments below.
            val url = request.url.toString()
            // pathSegments skips the scheme, the host and empty parts, which is why these indexes
            // differ from the String overload.
            val segment = request.url.pathSegments

            // Worked example: for the path /book/7/9, pathSegments is [book, 7, 9], so book_id is
            // 7 and epustaka_id is 9. With only /book/7, getOrNull(2) gives null.
            when {
                // Book is checked before audio and video, as in the String overload, so a URL
                // carrying two markers resolves the same way through either entry point.
                url.contains(context.resources.getString(R.string.deeplink_book) + "/book") -> {
                    context?.apply {
                        applicationContext.startActivity(
                            Intent(
                                applicationContext,
                                BookDetailAct::class.java
                            )
                                .putExtra("book_id", segment[1])
                                .putExtra("epustaka_id", segment.getOrNull(2))
                                .putExtra("from_link_feed", true)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    view.reload()
                    return true
                }
                // Audio routing reads the same path positions: media_id from segment[1], and
                // epustaka from segment[2] when present.
                url.contains(context.resources.getString(R.string.deeplink_audio) + "/audio") -> {
                    context?.apply {
                        applicationContext.startActivity(
                            Intent(
                                applicationContext,
                                AudioDetailWithExoAct::class.java
                            )
                                .putExtra("media_id", segment[1])
                                .putExtra("epustaka_id", segment.getOrNull(2))
                                .putExtra("from_link_feed", true)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    view.reload()
                    return true
                }
                // Video routing matches audio except for the target screen.
                url.contains(context.resources.getString(R.string.deeplink_video) + "/video") -> {
                    context?.apply {
                        applicationContext.startActivity(
                            Intent(
                                applicationContext,
                                VideoDetailWithExoAct::class.java
                            )
                                .putExtra("media_id", segment[1])
                                .putExtra("epustaka_id", segment.getOrNull(2))
                                .putExtra("from_link_feed", true)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    view.reload()
                    return true
                }
                else -> {
                    // An ACTION_VIEW with CATEGORY_BROWSABLE throws ActivityNotFoundException when
                    // no app can handle the URI, and it is not caught here.
                    context?.apply {
                        // The request's own Uri is reused here, so the URL string is not parsed
                        // again.
                        applicationContext.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                request.url
                            ).addCategory(Intent.CATEGORY_BROWSABLE)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            }
        }
        // Reached after the external-viewer branch and also when request or view is null. In every
        // case the item's WebView keeps its current page.
        return true
    }
}


/**
 * Takes the lifecycle owner whose ON_DESTROY tears down the message WebViews of every holder bound
 * through this adapter. The data list indexed in onBindViewHolder belongs to BaseRecyclerAdapter.
 */
class TimelineAdapter(private val owner: LifecycleOwner) : BaseRecyclerAdapter() {

    companion object {
        private val viewLoad = TimelineModel.Data.Companion
    }

    /**
     * Chooses a layout from the view type. The four book types get the book layout, posts get the
     * activity layout, type 6 gets the preach layout, audio and video types get a blank item, and
     * any other value gets a load-more row. RecyclerView hands a recycled holder back only for the
     * same view type, so a BookHolder's stored type matches the items it later binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Audio and video types, plain or recommendation, get an empty ItemBlank root wrapped in
        // LoadMoreHolder. onBindViewHolder has no step for LoadMoreHolder, so these rows keep the
        // blank layout.
        return if (i == TimelineModel.Data.TYPE_VIDEO || i == TimelineModel.Data.TYPE_VIDEO_RECOMMENDATION) {
            val itemLoadMoreBinding =
                ItemBlankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadMoreHolder(itemLoadMoreBinding.root)
        } else if (i == TimelineModel.Data.TYPE_AUDIO || i == TimelineModel.Data.TYPE_AUDIO_RECOMMENDATION) {
            val itemLoadMoreBinding =
                ItemBlankBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadMoreHolder(itemLoadMoreBinding.root)
        } else if (i == TimelineModel.Data.TYPE_POST) {
            val itemFeedActivityBinding =
                ItemFeedActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Posts go to ActivityHolder, which reads post-specific fields such as post.message
            // and post.imageUrl.
            ActivityHolder(itemFeedActivityBinding)
        } else if (i == 6) {
            // Type 6 is matched by its literal value. The PreachHolder it creates holds its
            // binding but has no bind step, so the inflated layout keeps its default content.
            val itemFeedPreachBinding =
                ItemFeedPreachBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PreachHolder(itemFeedPreachBinding)
        } else if (i == TimelineModel.Data.TYPE_BOOK_RECOMMENDATION || i == TimelineModel.Data.TYPE_BOOK_REVIEW || i == TimelineModel.Data.TYPE_BOOK_BORROW || i == TimelineModel.Data.TYPE_ADD_BOOK){
            val itemFeedBookBinding =
                ItemFeedBookBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The view type is passed in because one BookHolder class serves four types. It uses
            // the type to choose its fields and its card click code.
            BookHolder(itemFeedBookBinding, i)
        } else {
            // Every type not listed above falls through to the load-more layout, which no bind
            // step fills.
            val itemLoadMoreBinding =
                ItemLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LoadMoreHolder(itemLoadMoreBinding.root)
        }
    }

    /**
     * Must be assigned before the first bind. Each onBindViewHolder passes it to initOnClick, and
     * reading it while unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var onClickListener: OnClickListener

    /**
     * For each known holder class, binding runs in a fixed order: listeners first, then view
     * content, then a lifecycle observer. The item is data[i] cast to TimelineModel.Data, so any
     * other element type at a book or post position throws ClassCastException. Holders of other
     * classes, such as LoadMoreHolder and PreachHolder, pass through untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is BookHolder) {
            val bookHolder = holder
            // Listeners are set again on every bind. Each setOnClickListener replaces the earlier
            // one on the same view, so rebinding does not stack click handlers.
            bookHolder.initOnClick(onClickListener)
            bookHolder.bind(data[i] as TimelineModel.Data)
            // Each bind registers one more observer with the owner. A holder bound three times
            // therefore holds three observers, and each runs the WebView teardown once at
            // ON_DESTROY and then removes itself.
            bookHolder.bindLifecycleOwner(owner)
        }

        if (holder is AudioHolder) {
            val audioHolder = holder
            audioHolder.initOnClick(onClickListener)
            audioHolder.bind(data[i] as TimelineModel.Data)
            audioHolder.bindLifecycleOwner(owner)
        }

        if (holder is VideoHolder) {
            val videoHolder = holder
            videoHolder.initOnClick(onClickListener)
            videoHolder.bind(data[i] as TimelineModel.Data)
            videoHolder.bindLifecycleOwner(owner)
        }

        // Post items follow the same three steps. ActivityHolder has no payload path, so the
        // three-argument overload runs this same full sequence for it.
        if (holder is ActivityHolder) {
            val activityHolder = holder
            activityHolder.initOnClick(onClickListener)
            activityHolder.bind(data[i] as TimelineModel.Data)
            activityHolder.bindLifecycleOwner(owner)
        }
    }

    /**
     * Partial-update entry point. Each holder is fully rebound first. Then, for book, audio and
     * video holders with payloads, every payload equal to the string "Like" reapplies the like
     * icon and count from the current data item, and other payload values are skipped. With an
     * empty payload list, the call goes on to the base class's three-argument onBindViewHolder
     * after the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
        if (holder is BookHolder) {
            val bookHolder = holder
            bookHolder.initOnClick(onClickListener)
            bookHolder.bind(data[i] as TimelineModel.Data)
            bookHolder.bindLifecycleOwner(owner)

            // Example: a change notified with payload "Like" on an item whose hasLike is now true
            // sets the count text from totalLike and the primary-colored icon. The rest of the row
            // comes from the bind just above.
            if (payloads.isNotEmpty()) {
                for (payload in payloads) {
                    // Payloads are compared for equality with the literal "Like". Two "Like"
                    // payloads merged into one call apply the same update twice, with the same
                    // result.
                    if (payload == "Like") {
                        // Read from data[i] again, but it is the same element the bind above used,
                        // so the like state matches the one just bound.
                        val likeN = data[i] as TimelineModel.Data
                        // hasLike is nullable. Only an explicit true counts as liked; null falls
                        // to the not-liked branch.
                        if (likeN.hasLike == true) {
                            bookHolder.vItemFeedBookBinding.tvTotalLikeFeedBook.text = bookHolder.vItemFeedBookBinding.root.context.
                            getString(R.string.label_like, likeN.totalLike?.formatAsNumber())
                            bookHolder.vItemFeedBookBinding.ivLikeFeedBook.setImageResource(R.drawable.ic_moco_like_primary)
                        } else {
                            bookHolder.vItemFeedBookBinding.tvYourLikeFeedBook.visibility = View.GONE
                            bookHolder.vItemFeedBookBinding.tvTitik4FeedBook.visibility = View.GONE
                            bookHolder.vItemFeedBookBinding.ivLikeFeedBook.setImageResource(R.drawable.ic_moco_like_black)
                            // A null totalLike hides the count. Any non-null value, including
                            // zero, is formatted by formatAsNumber into the label_like string.
                            if (likeN.totalLike == null){
                                bookHolder.vItemFeedBookBinding.tvTotalLikeFeedBook.visibility = View.GONE
                            } else {
                                bookHolder.vItemFeedBookBinding.tvTotalLikeFeedBook.text = bookHolder.vItemFeedBookBinding.root.context.
                                getString(R.string.label_like, likeN.totalLike?.formatAsNumber())
                            }
                        }
                    }
                }
            } else {
                super.onBindViewHolder(holder, i, payloads)
            }
        }

        if (holder is AudioHolder) {
            val audioHolder = holder
            audioHolder.initOnClick(onClickListener)
            audioHolder.bind(data[i] as TimelineModel.Data)
            audioHolder.bindLifecycleOwner(owner)

            if (payloads.isNotEmpty()) {
                for (payload in payloads) {
                    if (payload == "Like") {
                        val likeN = data[i] as TimelineModel.Data
                        // Same like update as the book branch, except the audio layout has no
                        // tvTitik4 separator, so only the 'your like' label, the icon and the
                        // count change.
                        if (likeN.hasLike == true) {
                            audioHolder.vItemFeedAudioBinding.tvTotalLikeFeedAudio.text = audioHolder.vItemFeedAudioBinding.root.context.
                            getString(R.string.label_like, likeN.totalLike?.formatAsNumber())
                            audioHolder.vItemFeedAudioBinding.ivLikeFeedAudio.setImageResource(R.drawable.ic_moco_like_primary)
                        } else {
                            audioHolder.vItemFeedAudioBinding.tvYourLikeFeedAudio.visibility = View.GONE
                            audioHolder.vItemFeedAudioBinding.ivLikeFeedAudio.setImageResource(R.drawable.ic_moco_like_black)
                            if (likeN.totalLike == null){
                                audioHolder.vItemFeedAudioBinding.tvTotalLikeFeedAudio.visibility = View.GONE
                            } else {
                                audioHolder.vItemFeedAudioBinding.tvTotalLikeFeedAudio.text = audioHolder.vItemFeedAudioBinding.root.context.
                                getString(R.string.label_like, likeN.totalLike?.formatAsNumber())
                            }
                        }
                    }
                }
            } else {
                super.onBindViewHolder(holder, i, payloads)
            }
        }

        if (holder is VideoHolder) {
            val videoHolder = holder
            videoHolder.initOnClick(onClickListener)
            videoHolder.bind(data[i] as TimelineModel.Data)
            videoHolder.bindLifecycleOwner(owner)

            if (payloads.isNotEmpty()) {
                for (payload in payloads) {
                    if (payload == "Like") {
                        val likeN = data[i] as TimelineModel.Data
                        // Same like update as for audio, applied to the video layout's like label,
                        // icon and count.
                        if (likeN.hasLike == true) {
                            videoHolder.vItemFeedVideoBinding.tvTotalLikeFeedVideo.text = videoHolder.vItemFeedVideoBinding.root.context.
                            getString(R.string.label_like, likeN.totalLike?.formatAsNumber())
                            videoHolder.vItemFeedVideoBinding.ivLikeFeedVideo.setImageResource(R.drawable.ic_moco_like_primary)
                        } else {
                            videoHolder.vItemFeedVideoBinding.tvYourLikeFeedVideo.visibility = View.GONE
                            videoHolder.vItemFeedVideoBinding.ivLikeFeedVideo.setImageResource(R.drawable.ic_moco_like_black)
                            if (likeN.totalLike == null){
                                videoHolder.vItemFeedVideoBinding.tvTotalLikeFeedVideo.visibility = View.GONE
                            } else {
                                videoHolder.vItemFeedVideoBinding.tvTotalLikeFeedVideo.text = videoHolder.vItemFeedVideoBinding.root.context.
                                getString(R.string.label_like, likeN.totalLike?.formatAsNumber())
                            }
                        }
                    }
                }
            } else {
                super.onBindViewHolder(holder, i, payloads)
            }
        }

        // Post items get only the full bind here. A "Like" payload gets no special handling for
        // them, so the whole row is redone, including the WebView message.
        if (holder is ActivityHolder) {
            val activityHolder = holder
            activityHolder.initOnClick(onClickListener)
            activityHolder.bind(data[i] as TimelineModel.Data)
            activityHolder.bindLifecycleOwner(owner)
        }
    }

    /**
     * Fills the audio feed layout. The shared part covers the WebView message, like, comment and
     * share counts, thumbnail cover and avatar. For audio recommendations it also fills receivers,
     * title, duration, activity label and time.
     */
    class AudioHolder protected constructor() : RecyclerView.ViewHolder(null!!) {
        /**
         * Compared with TYPE_AUDIO and TYPE_AUDIO_RECOMMENDATION at the end of bind to pick the
         * extra fields. Any other value adds nothing beyond the shared part.
         */
        private var viewType: Int = 0
        private lateinit var itemFeedAudioBinding: ItemFeedAudioBinding
        /**
         * The handle the adapter reads for its "Like" payload update. The private setter means
         * only this class can assign it.
         */
        lateinit var vItemFeedAudioBinding: ItemFeedAudioBinding
            private set

        /**
         * Runs the shared steps (message, likes, comments, share link, cover, avatar) for every
         * audio type, then the type-specific part chosen by viewType. Later steps can override
         * visibility set by earlier ones; the share-link step is the last to set tvTitik2.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun bind(item: TimelineModel.Data) {

            //message
            if (item.message != null) {
                // Trailing whitespace is trimmed and every '#' becomes the &num; entity. loadData
                // treats the markup as a data URL, where a raw '#' would start a fragment and cut
                // off the rest. Example: "Read #1 " becomes "Read &num;1".
                val detailUpdate = (item.message ?: "")
                    .replaceFirst("\\s++$", "")
                    .replace("#", "&num;", true)
                    .trimEnd()
                // The cleaned text and the localized view-more label go through
                // implementReadMoreHTML with 150 as its numeric argument. The HTML it returns is
                // what the WebView loads.
                val html = implementReadMoreHTML(
                    detailUpdate, 150, itemFeedAudioBinding.root.context.resources.getString(R.string.label_view_more)
                )
                with(itemFeedAudioBinding.tvInformationFeedAudio) {
                    // Attaching the shared client makes onPageFinished inject the button and
                    // gradient styles. Link taps are then routed through its
                    // shouldOverrideUrlLoading.
                    setWebViewClient(webViewClientImpl)
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    // Each load skips the WebView cache, so anything the markup references is
                    // fetched again on every bind.
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                    // JavaScript is turned on because the shared client's style injection runs
                    // through evaluateJavascript after each page finishes.
                    settings.javaScriptEnabled = true
                    // Mixed content is always allowed, so http resources referenced from the
                    // markup also load in the page.
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    isVerticalScrollBarEnabled = false
                    // Every bind loads the page again, which re-runs onPageFinished and the style
                    // injection on the recycled WebView.
                    loadData(html, "text/html", "UTF-8")
                }
            } else {
                itemFeedAudioBinding.tvInformationFeedAudio.visibility = View.GONE
            }
            //Like
            if (item.hasLike == true) {
                // Liked items show the formatted totalLike count in label_like and the
                // primary-colored like icon.
                itemFeedAudioBinding.tvTotalLikeFeedAudio.text = itemFeedAudioBinding.root.context.
                getString(R.string.label_like, item.totalLike?.formatAsNumber())
                itemFeedAudioBinding.ivLikeFeedAudio.setImageResource(R.drawable.ic_moco_like_primary)
            } else {
                // Not liked: the 'your like' label is hidden and the black icon is used. The count
                // stays visible whenever totalLike is non-null.
                itemFeedAudioBinding.tvYourLikeFeedAudio.visibility = View.GONE
                itemFeedAudioBinding.ivLikeFeedAudio.setImageResource(R.drawable.ic_moco_like_black)
                if (item.totalLike == null){
                    itemFeedAudioBinding.tvTotalLikeFeedAudio.visibility = View.GONE
                } else {
                    itemFeedAudioBinding.tvTotalLikeFeedAudio.text = itemFeedAudioBinding.root.context.
                    getString(R.string.label_like, item.totalLike?.formatAsNumber())
                }
            }

            //Comment
            if (item.hasComment == true) {
                // When hasComment is true, the comment count is written into label_comment_1.
                itemFeedAudioBinding.tvShowCommentFeedAudio.text = itemFeedAudioBinding.root.context.
                getString(R.string.label_comment_1, item.totalComment?.formatAsNumber())
            } else {
                // When hasComment is not true, the comment label is hidden whatever the count. A
                // null totalComment also hides the tvTitik2 separator, but the share-link step
                // below sets that separator again.
                itemFeedAudioBinding.tvShowCommentFeedAudio.visibility = View.GONE
                if (item.totalComment == null){
                    itemFeedAudioBinding.tvTitik2FeedAudio.visibility = View.GONE
                    itemFeedAudioBinding.tvShowCommentFeedAudio.visibility = View.GONE
                } else {
                    itemFeedAudioBinding.tvShowCommentFeedAudio.text = itemFeedAudioBinding.root.context.
                    getString(R.string.label_comment_1, item.totalComment?.formatAsNumber())
                }
            }

            //Share link
            if (item.shareLink == null) {
                // This step runs after the comment step, so its choice of tvTitik2 visibility is
                // the one that remains.
                itemFeedAudioBinding.tvTitik2FeedAudio.visibility = View.GONE
                itemFeedAudioBinding.tvTotalShareFeedAudio.visibility = View.GONE
            } else {
                itemFeedAudioBinding.tvTitik2FeedAudio.visibility = View.VISIBLE
                itemFeedAudioBinding.tvTotalShareFeedAudio.visibility = View.VISIBLE
                itemFeedAudioBinding.tvTotalShareFeedAudio.text =
                itemFeedAudioBinding.root.context.getString(R.string.label_share_link, item.shareLink)
            }

            //Cover
            itemFeedAudioBinding.root.context.loadImage(
                item.multimedia?.mediaThumbnailUrl,
                itemFeedAudioBinding.ivCoverFeedAudio,
                R.drawable.ic_moco_placeholder_audio,
                itemFeedAudioBinding.progressFeedAudio.progressCoverMedium
            )

            // SCHOOL senders use logoUrl and every other sender type uses avatarUrl. The sender
            // name goes to loadAvatar as its third argument.
            loadAvatar(
                if (item.senderType == "SCHOOL") {item.sender?.logoUrl} else {item.sender?.avatarUrl},
                itemFeedAudioBinding.civAvatarFeedAudio,
                item.sender?.name)

            // Plain audio posts only hide the receiver line. Title, duration, activity label and
            // timestamp are set only in the recommendation branch below.
            if (viewType == TimelineModel.Data.TYPE_AUDIO) {
                itemFeedAudioBinding.tvReceiverFeedAudio.visibility = View.GONE
            } else if (viewType == TimelineModel.Data.TYPE_AUDIO_RECOMMENDATION) {
                //Receiver
                var receiverBook = ""
                // Worked example: targets named A and B build ", A" and then ", A, B", and
                // substring(2) drops the leading comma and space to give "A, B". With no targets
                // the string stays empty and the receiver view keeps its previous visibility.
                item.recommendationTarget?.forEach { book ->
                    receiverBook = "$receiverBook, " + book.name
                }
                if (receiverBook.isNotEmpty()){
                    itemFeedAudioBinding.tvReceiverFeedAudio.text = receiverBook.substring(2, receiverBook.length)
                    itemFeedAudioBinding.tvReceiverFeedAudio.visibility = View.VISIBLE
                }
                //Sender name and audio details
                itemFeedAudioBinding.tvNameFeedAudio.text = item.sender?.name ?: itemFeedAudioBinding.root.context
                    .getString(R.string.label_no_name)
                itemFeedAudioBinding.tvTitleFeedAudio.text = item.multimedia?.mediaTitle
                // A missing duration is treated as 0 seconds before secondsToTime formats it.
                itemFeedAudioBinding.tvTimeFeedAudio.text = (item.multimedia?.mediaDuration ?: 0).secondsToTime()
                itemFeedAudioBinding.tvActivityFeedAudio.text = itemFeedAudioBinding.root.context.getString(R.string.label_recommend_audio)
                // createdAt must be set for audio recommendation items; !! throws
                // NullPointerException when it is null.
                itemFeedAudioBinding.tvTimeStampFeedAudio.text = item.createdAt!!.convertTimeAgoTimeline()
                itemFeedAudioBinding.tvAuthorFeedAudio.visibility = View.GONE
            }
        }

        /**
         * Each tap reports the holder's bindingAdapterPosition, read at tap time, plus a fixed
         * action code: 1 like icon, 5 comment count, 4 comment icon, 13 card, 15 avatar, 16 name.
         * Reading the position on tap keeps it current after items above move. For a holder no
         * longer bound, RecyclerView reports NO_POSITION (-1).
         */
        fun initOnClick(onClickListener: OnClickListener) {
            itemFeedAudioBinding.ivLikeFeedAudio.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 1)
            }

            itemFeedAudioBinding.tvShowCommentFeedAudio.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 5)
            }

            itemFeedAudioBinding.ivCommentFeedAudio.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 4)
            }

            itemFeedAudioBinding.vFeedAudio.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 13)
            }

            itemFeedAudioBinding.civAvatarFeedAudio.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 15)
            }

            itemFeedAudioBinding.tvNameFeedAudio.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 16)
            }
        }

        /**
         * Registers an observer on the owner's lifecycle. On ON_DESTROY it clears the message
         * WebView's cache and history, destroys it, and unregisters itself; all other events are
         * ignored. Unregistering drops the lifecycle's reference to the observer and, through it,
         * to this holder's binding.
         */
        fun bindLifecycleOwner(owner: LifecycleOwner) {
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            with(itemFeedAudioBinding.tvInformationFeedAudio) {
                                // The true argument makes clearCache remove on-disk cache files as
                                // well as the in-memory cache.
                                this.clearCache(true)
                                this.clearHistory()
                                this.destroy()
                            }
                            // Removal uses the owner captured by bindLifecycleOwner rather than
                            // source; both name the lifecycle this observer was added to.
                            owner.lifecycle.removeObserver(this)
                        }
                        else -> {
                            //not implemented
                        }
                    }
                }
            }
            owner.lifecycle.addObserver(observer)

        }
    }


    /**
     * Fills the post layout: sender name, the activity text from item.message, timestamp, the
     * post's own message in a WebView, likes, comments, share link, an optional zoomable post
     * image, and the avatar.
     */
    class ActivityHolder(private val itemFeedActivityBinding: ItemFeedActivityBinding):
        RecyclerView.ViewHolder(itemFeedActivityBinding.root) {

        /**
         * Unlike the media holders, most steps here set visibility both ways, so a recycled row
         * shows or hides its views to match the new item.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun bind(item: TimelineModel.Data) {
            //Name
            itemFeedActivityBinding.tvNameFeedActivity.text = item.sender?.name ?: itemFeedActivityBinding.root.context
                    .getString(R.string.label_no_name)
            //Activity
            itemFeedActivityBinding.tvActivityFeedActivity.text = item.message
            // createdAt must be non-null for every post; !! throws on null.
            itemFeedActivityBinding.tvTimeStampFeedActivity.text = item.createdAt!!.convertTimeAgoTimeline()

            //Message
            if (item.post?.message.isNullOrEmpty()) {
                // A null or empty post.message hides the WebView. item.message is used above as
                // the activity text, not here.
                itemFeedActivityBinding.tvInformationFeedActivity.visibility = View.GONE
            } else {
                // Applies the same '#' to &num; rewrite and trailing trim as the media holders, to
                // post.message.
                val detailUpdate = (item.post?.message ?: "")
                    .replaceFirst("\\s++$", "")
                    .replace("#", "&num;", true)
                    .trimEnd()
                val html = implementReadMoreHTML(
                    detailUpdate, 150, itemFeedActivityBinding.root.context.resources.getString(R.string.label_view_more)
                )
                with(itemFeedActivityBinding.tvInformationFeedActivity) {
                    setWebViewClient(webViewClientImpl)
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                    settings.javaScriptEnabled = true
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    isVerticalScrollBarEnabled = false
                    loadData(html, "text/html", "UTF-8")
                }
            }

            //Like
            if (item.hasLike!!) {
                // hasLike must be non-null, since the !! above throws on null. True shows the
                // 'your like' label, its separator and the count.
                itemFeedActivityBinding.tvYourLikeFeedActivity.visibility = View.VISIBLE
                itemFeedActivityBinding.tvTitikFeedActivity.visibility = View.VISIBLE
                itemFeedActivityBinding.tvTotalLikeFeedActivity.visibility = View.VISIBLE
                itemFeedActivityBinding.tvTotalLikeFeedActivity.text = itemFeedActivityBinding.root.context.
                getString(R.string.label_like, item.totalLike?.formatAsNumber())
                itemFeedActivityBinding.ivLikeFeedActivity.setImageResource(R.drawable.ic_moco_like_primary)
            } else {
                itemFeedActivityBinding.tvYourLikeFeedActivity.visibility = View.GONE
                itemFeedActivityBinding.tvTitikFeedActivity.visibility = View.GONE
                itemFeedActivityBinding.ivLikeFeedActivity.setImageResource(R.drawable.ic_moco_like_black)
                if (item.hasLike == null){
                    itemFeedActivityBinding.tvTotalLikeFeedActivity.visibility = View.GONE
                } else {
                    itemFeedActivityBinding.tvTotalLikeFeedActivity.visibility = View.VISIBLE
                    itemFeedActivityBinding.tvTotalLikeFeedActivity.text = itemFeedActivityBinding.root.context.
                    getString(R.string.label_like, item.totalLike?.formatAsNumber())
                }
            }

            //Comment
            if (item.hasComment == true) {
                // hasComment true or false writes the count into label_comment_1. A null
                // hasComment hides the count and its tvTitik1 separator.
                itemFeedActivityBinding.tvShowCommentFeedActivity.text = itemFeedActivityBinding.root.context.
                getString(R.string.label_comment_1, item.totalComment?.formatAsNumber())
            } else if (item.hasComment == null) {
                itemFeedActivityBinding.tvTitik1FeedActivity.visibility = View.GONE
                itemFeedActivityBinding.tvShowCommentFeedActivity.visibility = View.GONE
            } else {
                itemFeedActivityBinding.tvShowCommentFeedActivity.text = itemFeedActivityBinding.root.context.
                getString(R.string.label_comment_1, item.totalComment?.formatAsNumber())
            }

            //Share link
            if (item.shareLink == null) {
                itemFeedActivityBinding.tvTitik2FeedActivity.visibility = View.GONE
                itemFeedActivityBinding.tvTotalShareFeedActivity.visibility = View.GONE
            } else {
                itemFeedActivityBinding.tvTitik2FeedActivity.visibility = View.VISIBLE
                itemFeedActivityBinding.tvTotalShareFeedActivity.visibility = View.VISIBLE
                // shareLink goes through toString() before formatting, while the media holders
                // pass it unchanged.
                itemFeedActivityBinding.tvTotalShareFeedActivity.text =
                    itemFeedActivityBinding.root.context.getString(R.string.label_share_link, item.shareLink.toString())
            }

            // The image frame is shown only for a non-empty post.imageUrl. A gray rounded drawable
            // stands in while loadImage works, and the medium progress view is passed along.
            if (item.post?.imageUrl.isNullOrEmpty()) {
                itemFeedActivityBinding.flImageActivity.visibility = View.GONE
            } else {
                itemFeedActivityBinding.flImageActivity.visibility = View.VISIBLE
                itemFeedActivityBinding.root.context.loadImage(
                    item.post?.imageUrl,
                    itemFeedActivityBinding.ivCoverFeedActivity,
                    R.drawable.background_gray_round,
                    itemFeedActivityBinding.progressFeedActivity.progressCoverMedium
                )
                // Registers the image frame with ImageZoomHelper on each bind that has an image.
                ImageZoomHelper.setViewZoomable(itemFeedActivityBinding.flImageActivity)
            }
            loadAvatar(
                if (item.senderType == "SCHOOL") {item.sender?.logoUrl} else {item.sender?.avatarUrl},
                itemFeedActivityBinding.civAvatarFeedActivity, item.sender?.name)
        }

        /**
         * Action codes for posts: 1 like icon, 8 comment icon, 9 comment count, 15 avatar, 16
         * name. This layout wires no card tap code.
         */
        fun initOnClick(onClickListener: OnClickListener) {
            itemFeedActivityBinding.ivLikeFeedActivity.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 1)
            }

            itemFeedActivityBinding.ivCommentFeedActivity.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 8)
            }

            itemFeedActivityBinding.tvShowCommentFeedActivity.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 9)
            }

            itemFeedActivityBinding.civAvatarFeedActivity.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 15)
            }

            itemFeedActivityBinding.tvNameFeedActivity.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 16)
            }
        }

        /**
         * Same ON_DESTROY teardown as the other holders, applied to tvInformationFeedActivity.
         */
        fun bindLifecycleOwner(owner: LifecycleOwner) {
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            with(itemFeedActivityBinding.tvInformationFeedActivity) {
                                this.clearCache(true)
                                this.clearHistory()
                                this.destroy()
                            }
                            owner.lifecycle.removeObserver(this)
                        }
                        else -> {
                            //not implemented
                        }
                    }
                }
            }
            owner.lifecycle.addObserver(observer)
        }
    }

    /**
     * One holder class for four book view types. The viewType given at creation decides which
     * fields bind reads (item.book or item.review.book), whether a message WebView is loaded, and
     * the card's click code.
     */
    class BookHolder(private val itemFeedBookBinding: ItemFeedBookBinding, private val viewType: Int):
        RecyclerView.ViewHolder(itemFeedBookBinding.root) {

        /**
         * Shared steps run first (likes, comments, share link, avatar), then one branch per book
         * type. TYPE_ADD_BOOK and TYPE_BOOK_BORROW hide the WebView, TYPE_BOOK_REVIEW loads the
         * review comment, and TYPE_BOOK_RECOMMENDATION loads the message and lists receivers.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun bind(item: TimelineModel.Data) {
            //Like
            if (item.hasLike == true) {
                itemFeedBookBinding.tvYourLikeFeedBook.visibility = View.VISIBLE
                itemFeedBookBinding.tvTitik4FeedBook.visibility = View.VISIBLE
                itemFeedBookBinding.tvTotalLikeFeedBook.visibility = View.VISIBLE
                itemFeedBookBinding.tvTotalLikeFeedBook.text = itemFeedBookBinding.root.context.getString(R.string.label_like,
                    item.totalLike?.formatAsNumber())
                itemFeedBookBinding.ivLikeFeedBook.setImageResource(R.drawable.ic_moco_like_primary)
            } else {
                itemFeedBookBinding.tvYourLikeFeedBook.visibility = View.GONE
                itemFeedBookBinding.tvTitik4FeedBook.visibility = View.GONE
                itemFeedBookBinding.ivLikeFeedBook.setImageResource(R.drawable.ic_moco_like_black)
                if (item.totalLike == null){
                    itemFeedBookBinding.tvTotalLikeFeedBook.visibility = View.GONE
                } else {
                    itemFeedBookBinding.tvTotalLikeFeedBook.visibility = View.VISIBLE
                    itemFeedBookBinding.tvTotalLikeFeedBook.text = itemFeedBookBinding.root.context.getString(R.string.label_like,
                        item.totalLike?.formatAsNumber())
                }
            }
            //Comment
            if (item.hasComment == true) {
                // Either hasComment true or a non-null totalComment writes label_comment_1. The
                // comment label is hidden only when hasComment is not true and the count is null.
                itemFeedBookBinding.tvShowCommentFeedBook.text = itemFeedBookBinding.root.context.
                getString(R.string.label_comment_1, item.totalComment?.formatAsNumber())
            } else if (item.totalComment == null){
                itemFeedBookBinding.tvShowCommentFeedBook.visibility = View.GONE
                itemFeedBookBinding.tvShowCommentFeedBook.visibility = View.GONE
            } else {
                itemFeedBookBinding.tvShowCommentFeedBook.text = itemFeedBookBinding.root.context.
                getString(R.string.label_comment_1, item.totalComment?.formatAsNumber())
            }

            //Share link
            if (item.shareLink == null) {
                itemFeedBookBinding.tvTitik2FeedBook.visibility = View.GONE
                itemFeedBookBinding.tvTotalShareFeedBook.visibility = View.GONE
            } else {
                itemFeedBookBinding.tvTitik2FeedBook.visibility = View.VISIBLE
                itemFeedBookBinding.tvTotalShareFeedBook.visibility = View.VISIBLE
                itemFeedBookBinding.tvTotalShareFeedBook.text =
                    itemFeedBookBinding.root.context.getString(R.string.label_share_link, item.shareLink.toString())
            }

            // The avatar source follows the same SCHOOL rule as the other holders.
            loadAvatar(if (item.senderType == "SCHOOL") {item.sender?.logoUrl} else {item.sender?.avatarUrl},
                itemFeedBookBinding.civAvatarFeedBook,
                item.sender?.name.toString()
            )

            // Added and borrowed books read from item.book and show no message WebView. The
            // activity line is the raw item.message.
            if (viewType == TimelineModel.Data.TYPE_ADD_BOOK || viewType == TimelineModel.Data.TYPE_BOOK_BORROW) {
                //Cover
                itemFeedBookBinding.root.context.loadImage(
                    item.book?.coverUrl,
                    itemFeedBookBinding.ivCoverFeedBook,
                    R.drawable.ic_moco_placeholder_book,
                    itemFeedBookBinding.progressFeedBook.progressCoverSmall
                )
                //Information
                itemFeedBookBinding.tvInformationFeedBook.visibility = View.GONE
                //Sender name
                itemFeedBookBinding.tvNameFeedBook.text = item.sender?.name ?: itemFeedBookBinding.root.context.getString(R.string.label_no_name)
                //Book title
                itemFeedBookBinding.tvTitleFeedBook.text = item.book?.bookTitle
                //Activity
                itemFeedBookBinding.tvActivityFeedBook.text = item.message
                //Timestamp
                itemFeedBookBinding.tvTimeStampFeedBook.text = item.createdAt!!.convertTimeAgoTimeline()
                //Author
                itemFeedBookBinding.tvAuthorFeedBook.text = item.book?.authors
                //Rating
                if (item.book?.avgRating != null) {
                    // The same avgRating fills both the rating bar and the text. For example, 4.5
                    // sets rating 4.5 and shows "4.5".
                    itemFeedBookBinding.ratingFeedBook.rating = item.book?.avgRating!!
                    itemFeedBookBinding.tvRatingFeedBook.text = item.book?.avgRating.toString()
                } else {
                    // A missing rating sets the bar to zero and shows the label_default_rating
                    // text.
                    itemFeedBookBinding.ratingFeedBook.rating = 0F
                    itemFeedBookBinding.tvRatingFeedBook.text = itemFeedBookBinding.root.context.getString(R.string.label_default_rating)
                }
            } else if (viewType == TimelineModel.Data.TYPE_BOOK_REVIEW) {
                //Cover
                itemFeedBookBinding.root.context.loadImage(
                    item.review?.book?.coverUrl,
                    itemFeedBookBinding.ivCoverFeedBook,
                    R.drawable.ic_moco_placeholder_book,
                    itemFeedBookBinding.progressFeedBook.progressCoverSmall
                )
                //Review comment
                val detailUpdate = (item.review?.ratingComment ?: "")
                    .replaceFirst("\\s++$", "")
                    .replace("#", "&num;", true)
                    .trimEnd()
                // Reviews pass 100 instead of 150 as the numeric argument to
                // implementReadMoreHTML. The text comes from review.ratingComment, or is empty
                // when that is absent.
                val html = implementReadMoreHTML(
                    detailUpdate, 100, itemFeedBookBinding.root.context.resources.getString(R.string.label_view_more)
                )
                with(itemFeedBookBinding.tvInformationFeedBook) {
                    setWebViewClient(webViewClientImpl)
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                    settings.javaScriptEnabled = true
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    isVerticalScrollBarEnabled = false
                    loadData(html, "text/html", "UTF-8")
                }
                //Sender name
                itemFeedBookBinding.tvNameFeedBook.text = item.sender?.name ?: itemFeedBookBinding.root.context.getString(R.string.label_no_name)
                //Book title
                itemFeedBookBinding.tvTitleFeedBook.text = item.review?.book?.bookTitle
                //Activity
                itemFeedBookBinding.tvActivityFeedBook.text = item.message
                //Timestamp
                itemFeedBookBinding.tvTimeStampFeedBook.text = item.createdAt!!.convertTimeAgoTimeline()
                //Author
                itemFeedBookBinding.tvAuthorFeedBook.text = item.review?.book?.authors
                //Rating
                if (item.review?.book?.avgRating != null) {
                    // Review ratings come from the reviewed book's avgRating, read through
                    // item.review rather than item.book.
                    itemFeedBookBinding.ratingFeedBook.rating = item.review?.book?.avgRating!!
                    itemFeedBookBinding.tvRatingFeedBook.text = item.review?.book?.avgRating.toString()
                } else {
                    itemFeedBookBinding.ratingFeedBook.rating = 0F
                    itemFeedBookBinding.tvRatingFeedBook.text = itemFeedBookBinding.root.context.getString(R.string.label_default_rating)
                }
            } else if (viewType == TimelineModel.Data.TYPE_BOOK_RECOMMENDATION){
                //Receiver
                var receiverBook = ""
                // A null or empty target list hides the receiver line and leaves receiverBook
                // empty, so the text step below is skipped.
                if (item.recommendationTarget.isNullOrEmpty()) {
                    itemFeedBookBinding.tvReceiverFeedBook.visibility = View.GONE
                } else {
                    // Targets with a null or empty name are left out. Each named one makes the
                    // line visible and is appended after ", ". Example: names A, empty, B give ",
                    // A, B", then "A, B" after substring(2).
                    item.recommendationTarget!!.forEach { target ->
                        receiverBook = if (target.name.isNullOrEmpty()) { receiverBook } else {
                            itemFeedBookBinding.tvReceiverFeedBook.visibility = View.VISIBLE
                            "$receiverBook, " + target.name
                        }
                    }
                }
                if (receiverBook.isNotEmpty()){
                    itemFeedBookBinding.tvReceiverFeedBook.text = receiverBook.substring(2, receiverBook.length)
                }
                //Cover
                itemFeedBookBinding.root.context.loadImage(
                    item.book?.coverUrl,
                    itemFeedBookBinding.ivCoverFeedBook,
                    R.drawable.ic_moco_placeholder_book,
                    itemFeedBookBinding.progressFeedBook.progressCoverSmall
                )
                //Sender name
                itemFeedBookBinding.tvNameFeedBook.text = item.sender?.name ?: itemFeedBookBinding.root.context
                    .getString(R.string.label_no_name)
                //Book title
                itemFeedBookBinding.tvTitleFeedBook.text = item.book?.bookTitle
                // The activity line is the fixed label_recommend_book string, since item.message
                // is rendered in the WebView below.
                itemFeedBookBinding.tvActivityFeedBook.text = itemFeedBookBinding.root.context.getString(R.string.label_recommend_book)
                //Recommendation message
                itemFeedBookBinding.tvInformationFeedBook.visibility = View.VISIBLE
                // Precedence matters here: the elvis result is cleaned by the chained calls first
                // and only then wrapped in <p> and </p>, so the tags themselves are never trimmed
                // or rewritten. Example: "Nice #1 " becomes "<p>Nice &num;1</p>".
                val detailUpdate = "<p>" + (item.message ?: "")
                    .replaceFirst("\\s++$", "")
                    .replace("#", "&num;", true)
                    .trimEnd() + "</p>"
                val html = implementReadMoreHTML(
                    detailUpdate, 150, itemFeedBookBinding.root.context.resources.getString(R.string.label_view_more)
                )
                with(itemFeedBookBinding.tvInformationFeedBook) {
                    setWebViewClient(webViewClientImpl)
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                    settings.javaScriptEnabled = true
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    isVerticalScrollBarEnabled = false
                    loadData(html, "text/html", "UTF-8")
                }
                //Timestamp
                itemFeedBookBinding.tvTimeStampFeedBook.text = item.createdAt!!.convertTimeAgoTimeline()
                //Author
                itemFeedBookBinding.tvAuthorFeedBook.text = item.book?.authors
                //Rating
                if (item.book?.avgRating != null) {
                    itemFeedBookBinding.ratingFeedBook.rating = item.book?.avgRating!!
                    itemFeedBookBinding.tvRatingFeedBook.text = item.book?.avgRating.toString()
                } else {
                    itemFeedBookBinding.ratingFeedBook.rating = 0F
                    itemFeedBookBinding.tvRatingFeedBook.text = itemFeedBookBinding.root.context.getString(R.string.label_default_rating)
                }
            }
        }

        /**
         * Public handle to the same binding object as the private field, read by the adapter's
         * "Like" payload update.
         */
        val vItemFeedBookBinding = itemFeedBookBinding

        /**
         * Codes here: 1 like icon, 3 comment count, 2 comment icon, 15 avatar, 16 name. The card
         * code depends on the type: 12 for added or borrowed books, 11 for reviews, 10 for
         * recommendations. Since viewType is fixed per holder, the card listener matches the items
         * this holder binds.
         */
        fun initOnClick(onClickListener: OnClickListener) {
            itemFeedBookBinding.ivLikeFeedBook.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 1)
            }

            itemFeedBookBinding.tvShowCommentFeedBook.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 3)
            }

            itemFeedBookBinding.ivCommentFeedBook.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 2)
            }

            itemFeedBookBinding.civAvatarFeedBook.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 15)
            }

            itemFeedBookBinding.tvNameFeedBook.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 16)
            }

            if (viewType == TimelineModel.Data.TYPE_ADD_BOOK || viewType == TimelineModel.Data.TYPE_BOOK_BORROW) {
                itemFeedBookBinding.vFeedBook.setOnClickListener {
                    onClickListener.onClick(bindingAdapterPosition, 12)
                }
            } else if (viewType == TimelineModel.Data.TYPE_BOOK_REVIEW) {
                itemFeedBookBinding.vFeedBook.setOnClickListener {
                    onClickListener.onClick(bindingAdapterPosition, 11)
                }
            } else if (viewType == TimelineModel.Data.TYPE_BOOK_RECOMMENDATION){
                itemFeedBookBinding.vFeedBook.setOnClickListener {
                    onClickListener.onClick(bindingAdapterPosition, 10)
                }
            }
        }

        /**
         * Tears down tvInformationFeedBook on ON_DESTROY, including for add and borrow items,
         * whose WebView is only hidden.
         */
        fun bindLifecycleOwner(owner: LifecycleOwner) {
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            with(itemFeedBookBinding.tvInformationFeedBook) {
                                this.clearCache(true)
                                this.clearHistory()
                                this.destroy()
                            }
                            owner.lifecycle.removeObserver(this)
                        }
                        else -> {
                            //not implemented
                        }
                    }
                }
            }
            owner.lifecycle.addObserver(observer)
        }
    }

    /**
     * Fills the video layout with the same steps as AudioHolder, using video placeholders and its
     * own click codes. The recommendation branch adds receivers, title, duration, activity label
     * and time.
     */
    class VideoHolder protected constructor() : RecyclerView.ViewHolder(null!!) {
        private var viewType: Int = 0
        private lateinit var itemFeedVideoBinding: ItemFeedVideoBinding
        /**
         * Handle read by the adapter's "Like" payload update; it can be assigned only inside this
         * class.
         */
        lateinit var vItemFeedVideoBinding: ItemFeedVideoBinding
            private set

        /**
         * Differs from AudioHolder in the comment step. That step keys on hasComment rather than
         * totalComment and hides tvYourComment instead of the count label.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun bind(item: TimelineModel.Data) {
            //Message
            if (item.message != null) {
                val detailUpdate = (item.message ?: "")
                    .replaceFirst("\\s++$", "")
                    .replace("#", "&num;", true)
                    .trimEnd()
                val html = implementReadMoreHTML(
                    detailUpdate, 150, itemFeedVideoBinding.root.context.resources.getString(R.string.label_view_more)
                )
                with(itemFeedVideoBinding.tvInformationFeedVideo) {
                    setWebViewClient(webViewClientImpl)
                    setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                    settings.javaScriptEnabled = true
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    isVerticalScrollBarEnabled = false
                    loadData(html, "text/html", "UTF-8")
                }
            } else {
                itemFeedVideoBinding.tvInformationFeedVideo.visibility = View.GONE
            }
            //Like
            if (item.hasLike == true) {
                itemFeedVideoBinding.tvTotalLikeFeedVideo.text = itemFeedVideoBinding.root.context.
                getString(R.string.label_like, item.totalLike?.formatAsNumber())
                itemFeedVideoBinding.ivLikeFeedVideo.setImageResource(R.drawable.ic_moco_like_primary)
            } else {
                itemFeedVideoBinding.tvYourLikeFeedVideo.visibility = View.GONE
                itemFeedVideoBinding.ivLikeFeedVideo.setImageResource(R.drawable.ic_moco_like_black)
                if (item.totalLike == null){
                    itemFeedVideoBinding.tvTotalLikeFeedVideo.visibility = View.GONE
                } else {
                    itemFeedVideoBinding.tvTotalLikeFeedVideo.text = itemFeedVideoBinding.root.context.
                    getString(R.string.label_like, item.totalLike?.formatAsNumber())
                }
            }

            //Comment
            if (item.hasComment == true) {
                itemFeedVideoBinding.tvShowCommentFeedVideo.text = itemFeedVideoBinding.root.context.
                getString(R.string.label_comment_1, item.totalComment?.formatAsNumber())
            } else {
                // Here the count stays visible when hasComment is false. It is hidden, together
                // with its tvTitik1 separator, only when hasComment is null.
                itemFeedVideoBinding.tvYourCommentFeedVideo.visibility = View.GONE
                if (item.hasComment == null){
                    itemFeedVideoBinding.tvTitik1FeedVideo.visibility = View.GONE
                    itemFeedVideoBinding.tvShowCommentFeedVideo.visibility = View.GONE
                } else {
                    itemFeedVideoBinding.tvShowCommentFeedVideo.text = itemFeedVideoBinding.root.context.
                    getString(R.string.label_comment_1, item.totalComment?.formatAsNumber())
                }
            }

            //Share link
            if (item.shareLink == null) {
                itemFeedVideoBinding.tvTitik2FeedVideo.visibility = View.GONE
                itemFeedVideoBinding.tvTotalShareFeedVideo.visibility = View.GONE
            } else {
                itemFeedVideoBinding.tvTitik2FeedVideo.visibility = View.VISIBLE
                itemFeedVideoBinding.tvTotalShareFeedVideo.visibility = View.VISIBLE
                itemFeedVideoBinding.tvTotalShareFeedVideo.text =
                    itemFeedVideoBinding.root.context.getString(R.string.label_share_link, item.shareLink)
            }

            //Cover
            itemFeedVideoBinding.root.context.loadImage(
                item.multimedia?.mediaThumbnailUrl,
                itemFeedVideoBinding.ivCoverFeedVideo,
                R.drawable.ic_moco_placeholder_video,
                itemFeedVideoBinding.progressFeedVideo.progressCoverMedium)

            loadAvatar(
                if (item.senderType == "SCHOOL") {item.sender?.logoUrl} else {item.sender?.avatarUrl},
                itemFeedVideoBinding.civAvatarFeedVideo,
                item.sender?.name)

            // Plain video posts only hide the receiver. Recommendation items also get their title,
            // duration, activity label and timestamp.
            if (viewType == TimelineModel.Data.TYPE_VIDEO) {
                itemFeedVideoBinding.tvReceiverFeedVideo.visibility = View.GONE
            } else if (viewType == TimelineModel.Data.TYPE_VIDEO_RECOMMENDATION) {
                //Receiver
                var receiverBook = ""
                // Names are joined the same way as for audio, so ", A, B" becomes "A, B" after the
                // leading two characters are cut.
                item.recommendationTarget?.forEach { book ->
                    receiverBook = "$receiverBook, " + book.name
                }
                if (receiverBook.isNotEmpty()){
                    itemFeedVideoBinding.tvReceiverFeedVideo.text = receiverBook.substring(2, receiverBook.length)
                    itemFeedVideoBinding.tvReceiverFeedVideo.visibility = View.VISIBLE
                }
                //Sender name and video details
                itemFeedVideoBinding.tvNameFeedVideo.text = item.sender?.name ?: itemFeedVideoBinding.root.context
                    .getString(R.string.label_no_name)
                itemFeedVideoBinding.tvTitleFeedVideo.text = item.multimedia?.mediaTitle
                // Duration in seconds, 0 when missing, formatted by secondsToTime.
                itemFeedVideoBinding.tvTimeFeedVideo.text = (item.multimedia?.mediaDuration ?: 0).secondsToTime()
                itemFeedVideoBinding.tvActivityFeedVideo.text = itemFeedVideoBinding.root.context.getString(R.string.label_recommend_video)
                // createdAt must be present for video recommendations; !! throws on null.
                itemFeedVideoBinding.tvTimeStampFeedVideo.text = item.createdAt!!.convertTimeAgoTimeline()
            }
        }

        /**
         * Video codes: 1 like icon, 7 comment count, 6 comment icon, 14 card, 15 avatar, 16 name.
         * Each one reports bindingAdapterPosition at tap time.
         */
        fun initOnClick(onClickListener: OnClickListener) {
            itemFeedVideoBinding.ivLikeFeedVideo.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 1)
            }

            itemFeedVideoBinding.tvShowCommentFeedVideo.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 7)
            }

            itemFeedVideoBinding.ivCommentFeedVideo.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 6)
            }

            itemFeedVideoBinding.vFeedVideo.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 14)
            }

            itemFeedVideoBinding.civAvatarFeedVideo.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 15)
            }

            itemFeedVideoBinding.tvNameFeedVideo.setOnClickListener {
                onClickListener.onClick(bindingAdapterPosition, 16)
            }
        }

        /**
         * Same ON_DESTROY teardown as the other holders, applied to tvInformationFeedVideo.
         */
        fun bindLifecycleOwner(owner: LifecycleOwner) {
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> {
                            with(itemFeedVideoBinding.tvInformationFeedVideo) {
                                this.clearCache(true)
                                this.clearHistory()
                                this.destroy()
                            }
                            owner.lifecycle.removeObserver(this)
                        }
                        else -> {
                            //not implemented
                        }
                    }
                }
            }
            owner.lifecycle.addObserver(observer)
        }
    }

    /**
     * Wraps the preach layout created for view type 6. onBindViewHolder has no branch for this
     * class, so no item data reaches this view.
     */
    class PreachHolder(private val itemFeedPreachBinding: ItemFeedPreachBinding) :
        RecyclerView.ViewHolder(itemFeedPreachBinding.root)

    /**
     * Plain holder for the load-more row and for the blank layout given to audio and video types.
     * It keeps no binding, and no bind step fills it from data.
     */
    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)
}
