/*
 * Supplies the pages of a ViewPager from a list of banners, building one view per position on
 * demand. instantiateItem inflates the page, fills or hides the title and description, starts
 * loading the banner image with its progress indicator shown, wires a click handler, adds the view
 * to the container and returns that same view as the page key, which isViewFromObject and
 * destroyItem rely on. A click looks up the banner again by position and branches on its linkType:
 * 0, 2 and 3 open the book, video or audio detail screen after checking that the link's ids pass
 * isValidUUID, 1 hands the link to OpenBrowserHelper, and any other value only shows a toast.
 * Every page view is freshly inflated, so no view state carries over between positions.
 */
package mam.reader.ilibrary.landing.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.getHtml
import com.zalvivio.core.utils.loadImage
import com.zalvivio.core.utils.log
import com.zalvivio.core.utils.toast
import com.zalvivio.ilibrarycore.model.BannerModel
import com.zalvivio.ilibrarycore.utils.isValidUUID
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.databinding.ItemBannerBinding
import mam.reader.ilibrary.video.VideoDetailWithExoAct
import mam.reader.ilibrary.webview.chrome.OpenBrowserHelper

/**
 * The list size is the page count, so an empty list yields no pages and no clicks.
 */
class BannerAdapter(private var bannerList: List<BannerModel.Data>) : PagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return bannerList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        // Views take their context from this inflater, so v.context in the click handler is the
        // application context rather than an Activity; that is why each startActivity call sets
        // FLAG_ACTIVITY_NEW_TASK.
        val layoutInflater = LayoutInflater.from(MocoApp.appContext)
        // attachToRoot is false because the view is added to the container by hand further down.
        val binding: ItemBannerBinding = ItemBannerBinding.inflate(layoutInflater, parent, false)
        val data = bannerList[position]

        binding.run {
            // A null or empty title collapses the label with GONE, so it takes no space in the
            // page.
            if (data.title.isNullOrEmpty()) {
                itemBannerTvTitle.visibility = View.GONE
            } else {
                itemBannerTvTitle.text = data.title
            }
            if (data.description.isNullOrEmpty()) {
                itemBannerTvDescription.visibility = View.GONE
            } else {
                // Wraps the text in HTML curly-quote entities and converts it with getHtml, so a
                // description of Hello shows as “Hello”.
                itemBannerTvDescription.text = "&ldquo;${data.description}&rdquo;".getHtml()
            }
            itemBannerProgress.progressCoverMedium.visibility = View.VISIBLE
            root.context.loadImage(
                data.imageUrl,
                itemBannerIvImage,
                R.color.colorBackground,
                itemBannerProgress.progressCoverMedium
            )

            initOnClick(itemBannerIvImage, position)
        }

        // PagerAdapter requires instantiateItem to add the view itself; index 0 inserts it before
        // the container's existing children.
        parent.addView(binding.root, 0)
        return binding.root
    }

    // A link is either "<id>" or "<id>/<epustakaId>"
    private fun initOnClick(v: ImageView, position: Int) {
        v.setOnClickListener {
            // Reading the list at click time rather than capturing data means the link comes from
            // whatever bannerList holds at that index when tapped.
            val data = bannerList[position]
            when (data.linkType) {
                // Type 0 opens the book screen: the two-part form also sends epustaka_id and
                // from_link_feed, while the plain id form sends only book_id.
                0 -> {
                    // For types 0, 2 and 3, a null link shows a toast instead of navigating, as
                    // type 1 does.
                    val bookId = data.link ?: run {
                        v.context.toast("Link internal tidak tersedia.")
                        return@setOnClickListener
                    }
                    // split keeps only the first two segments: "a/b/c" gives book a and epustaka
                    // b, and c is ignored.
                    if (bookId.contains("/")) {
                        val book =  bookId.split("/")[0]
                        val epustaka =  bookId.split("/")[1]
                        // Both parts must pass isValidUUID; if either fails, nothing is opened,
                        // the raw parts are logged and an invalid-link toast is shown.
                        if (book.isValidUUID() && epustaka.isValidUUID()) {
                            val intent = Intent(v.context, BookDetailAct::class.java)
                            intent.putExtra("book_id", book)
                            intent.putExtra("epustaka_id", epustaka)
                            intent.putExtra("from_link_feed", true)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            v.context.startActivity(intent)
                        } else {
                            log(BannerAdapter::class.java.simpleName, "book_id: $book | epustaka_id: $epustaka | media_type: book")
                            v.context.toast("Link internal tidak valid.")
                        }
                    } else {
                        // Without a slash the whole link must be a valid UUID for the screen to
                        // open.
                        if (bookId.isValidUUID()) {
                            val intent = Intent(v.context, BookDetailAct::class.java)
                            intent.putExtra("book_id", bookId)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            v.context.startActivity(intent)
                        } else {
                            log(BannerAdapter::class.java.simpleName, "book_id: $bookId | epustaka_id: null | media_type: book")
                            v.context.toast("Link internal tidak valid.")
                        }
                    }
                }
                1 -> {
                    if (data.link != null) {
                        // For type 1 the only action is constructing OpenBrowserHelper with the
                        // application context, the link and the title or an empty string; unlike
                        // the other types, there is no UUID check.
                        OpenBrowserHelper(
                            MocoApp.appContext,
                            data.link!!,
                            data.title ?: "",
                        )
                    } else {
                        v.context.toast("Link internal tidak tersedia.")
                    }
                }
                // Type 2 follows the type 0 steps but opens VideoDetailWithExoAct and sends the id
                // under media_id instead of book_id.
                2 -> {
                    val videoId = data.link ?: run {
                        v.context.toast("Link internal tidak tersedia.")
                        return@setOnClickListener
                    }
                    if (videoId.contains("/")) {
                        val video =  videoId.split("/")[0]
                        val epustaka =  videoId.split("/")[1]
                        if (video.isValidUUID() && epustaka.isValidUUID()) {
                            val intent = Intent(v.context, VideoDetailWithExoAct::class.java)
                            intent.putExtra("media_id", video)
                            intent.putExtra("epustaka_id", epustaka)
                            intent.putExtra("from_link_feed", true)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            v.context.startActivity(intent)
                        } else {
                            log(BannerAdapter::class.java.simpleName, "media_id: $video | epustaka_id: $epustaka | media_type: video")
                            v.context.toast("Link internal tidak valid.")
                        }
                    } else {
                        if (videoId.isValidUUID()) {
                            val intent = Intent(v.context, VideoDetailWithExoAct::class.java)
                            intent.putExtra("media_id", videoId)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            v.context.startActivity(intent)
                        } else {
                            log(BannerAdapter::class.java.simpleName, "media_id: $videoId | epustaka_id: null | media_type: video")
                            v.context.toast("Link internal tidak valid.")
                        }
                    }
                }
                // Type 3 repeats the same steps for AudioDetailWithExoAct, also keyed by media_id.
                3 -> {
                    val audioId = data.link ?: run {
                        v.context.toast("Link internal tidak tersedia.")
                        return@setOnClickListener
                    }
                    if (audioId.contains("/")){
                        val audio =  audioId.split("/")[0]
                        val epustaka =  audioId.split("/")[1]
                        if (audio.isValidUUID() && epustaka.isValidUUID()) {
                            val intent = Intent(v.context, AudioDetailWithExoAct::class.java)
                            intent.putExtra("media_id", audio)
                            intent.putExtra("epustaka_id", epustaka)
                            intent.putExtra("from_link_feed", true)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            v.context.startActivity(intent)
                        } else {
                            log(BannerAdapter::class.java.simpleName, "media_id: $audio | epustaka_id: $epustaka | media_type: audio")
                            v.context.toast("Link internal tidak valid.")
                        }
                    } else {
                        if (audioId.isValidUUID()) {
                            val intent = Intent(v.context, AudioDetailWithExoAct::class.java)
                            intent.putExtra("media_id", audioId)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            v.context.startActivity(intent)
                        } else {
                            log(BannerAdapter::class.java.simpleName, "media_id: $audioId | epustaka_id: null | media_type: audio")
                            v.context.toast("Link internal tidak valid.")
                        }
                    }
                }
                else -> {
                    // Any other linkType, including negative values, only shows this toast through
                    // the application context.
                    MocoApp.appContext.toast("Link internal belum tersedia.")
                }
            }
        }
    }

    companion object
}
