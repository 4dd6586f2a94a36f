package mam.reader.ilibrary.timeline.adapter

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.zalvivio.core.app.MocoApp
import com.zalvivio.core.utils.log

import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.audio.AudioDetailWithExoAct
import mam.reader.ilibrary.book.BookDetailAct
import mam.reader.ilibrary.video.VideoDetailWithExoAct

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
        val backgroundColor =
            Integer.toHexString(ContextCompat.getColor(context, R.color.colorWhite)).substring(2).let { "#$it" }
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
        super.onPageFinished(view, url)
    }

    // Deeplinks open the matching detail screen; any other link is handed to an external viewer
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (view != null) {
            val context = MocoApp.appContext
            // Indexes count the pieces of the full URL split on "/", so "https:", "", host and the
            // first path part take 0 to 3. The id is at 4 and epustaka at 5, and a shorter link
            // throws an index error.
            url?.split("/")?.let {
                when {
                    // The book check uses !! on url, but url is already non-null here because the
                    // let only runs for a non-null url.
                    url?.contains(context.resources.getString(R.string.deeplink_book) + "/book")!! -> {
                        context?.apply {
                            // The application context is not an Activity, so
                            // FLAG_ACTIVITY_NEW_TASK is needed to start a screen from it.
                            applicationContext.startActivity(
                                Intent(
                                    applicationContext,
                                    BookDetailAct::class.java
                                )
                                    .putExtra("book_id", it[4])
                                    .putExtra("epustaka_id", it[5])
                                    .putExtra("from_link_feed", true)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                        // The page reloads after the detail screen opens and true keeps the
                        // WebView from following the link.
                        view.reload()
                        return true
                    }
                    url.contains(context.resources.getString(R.string.deeplink_audio) + "/audio") -> {
                        context?.apply {
                            applicationContext.startActivity(
                                Intent(
                                    applicationContext,
                                    AudioDetailWithExoAct::class.java
                                )
                                    .putExtra("media_id", it[4])
                                    .putExtra("epustaka_id", it[5])
                                    .putExtra("from_link_feed", true)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                        view.reload()
                        return true
                    }
                    url.contains(context.resources.getString(R.string.deeplink_video) + "/video") -> {
                        context?.apply {
                            applicationContext.startActivity(
                                Intent(
                                    applicationContext,
                                    VideoDetailWithExoAct::class.java
                                )
                                    .putExtra("media_id", it[4])
                                    .putExtra("epustaka_id", it[5])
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

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // This overload works on path segments and not on the split string, so index 0 is the
        // first path part. The id is at 1 and epustaka at 2.
        if (request != null && view != null) {
            val context = MocoApp.appContext
            val url = request.url.toString()
            // pathSegments skips the scheme, the host and empty parts, which is why these indexes
            // differ from the String overload.
            val segment = request.url.pathSegments

            when {
                url.contains(context.resources.getString(R.string.deeplink_book) + "/book") -> {
                    context?.apply {
                        applicationContext.startActivity(
                            Intent(
                                applicationContext,
                                BookDetailAct::class.java
                            )
                                .putExtra("book_id", segment[1])
                                .putExtra("epustaka_id", segment[2])
                                .putExtra("from_link_feed", true)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    view.reload()
                    return true
                }
                // Unlike the String overload, the audio and video checks here match against the
                // deeplink_book prefix. Links that only carry the deeplink_audio or deeplink_video
                // prefix fall through to the outside viewer.
                url.contains(context.resources.getString(R.string.deeplink_book) + "/audio") -> {
                    context?.apply {
                        applicationContext.startActivity(
                            Intent(
                                applicationContext,
                                AudioDetailWithExoAct::class.java
                            )
                                .putExtra("media_id", segment[1])
                                .putExtra("epustaka_id", segment[2])
                                .putExtra("from_link_feed", true)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    view.reload()
                    return true
                }
                url.contains(context.resources.getString(R.string.deeplink_book) + "/video") -> {
                    context?.apply {
                        applicationContext.startActivity(
                            Intent(
                                applicationContext,
                                VideoDetailWithExoAct::class.java
                            )
                                .putExtra("media_id", segment[1])
                                .putExtra("epustaka_id", segment[2])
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
        return true
    }
}
