/*
 * Shared helpers for the feeds tests. One side is a small JSON client over java.net.http that
 * signs in as fixture accounts and calls the backend; the other is a set of view-tree helpers that
 * flatten a window, collect shown texts and find rows, dialogs and views by id. Backend calls
 * return the parsed reply body with no check of the HTTP status, so a failed call shows up later
 * as a missing field. The view helpers rely on AppRunner's waiting and settling. cover and uncover
 * drive the activity lifecycle by hand, so a screen launched over another behaves as it would on a
 * device.
 */
package mam.reader.ilibrary.feeds

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** What the feeds tests share: the backend over HTTP (to set up other users' posts and read state back) and view lookups. */
object FeedsKit {
    /**
     * The root comes from a system property and must end with a slash, because call appends its
     * path straight onto it.
     */
    private val base = System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/")
    /**
     * A single client is shared by call and bytes.
     */
    private val http = HttpClient.newHttpClient()

    /**
     * Signs in with the fixture password and reads the access token from the reply's data object;
     * if either key is absent, the Gson lookup throws here.
     */
    fun token(email: String): String =
        call("POST", "auth/login", null, JsonObject().apply {
            addProperty("email", email); addProperty("password", "secret123")
        })["data"].asJsonObject["access_token"].asString

    /** A call to the backend's v2 API as the holder of token; the reply's JSON. */
    fun call(method: String, path: String, token: String?, body: JsonObject? = null): JsonObject {
        // Paths under auth/ hang off the root, and every other path gets v2/ first, so
        // feeds?limit=50&offset=0 becomes the root plus v2/feeds?limit=50&offset=0.
        val request = HttpRequest.newBuilder(URI(base + (if (path.startsWith("auth/")) "" else "v2/") + path))
            .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it.toString()) } ?: HttpRequest.BodyPublishers.noBody())
            .header("Content-Type", "application/json")
        // With no token the request goes out without an Authorization header, which the login call
        // relies on.
        if (token != null) request.header("Authorization", "Bearer $token")
        // A blocking send whose status code is ignored, so error replies are parsed like any
        // other.
        val reply = http.send(request.build(), HttpResponse.BodyHandlers.ofString())
        // The body must be a JSON object; an empty body or a top-level array makes the cast throw.
        return JsonParser.parseString(reply.body()).asJsonObject
    }

    /**
     * Raw bytes of any URL, used to check that an uploaded image is served back.
     */
    fun bytes(url: String): ByteArray =
        http.send(HttpRequest.newBuilder(URI(url)).build(), HttpResponse.BodyHandlers.ofByteArray()).body()

    /** The feed entries the holder of token sees, newest first. */
    fun feeds(token: String) = call("GET", "feeds?limit=50&offset=0", token)["data"].asJsonArray.map { it.asJsonObject }

    /**
     * Depth-first with each parent before its children, all added to one shared list; the default
     * list lets a caller pass only the root.
     */
    fun all(v: View, out: MutableList<View> = mutableListOf()): MutableList<View> {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), out)
        return out
    }

    /** The texts a view shows: its text views' and a post's body (the HTML its web view loads). */
    fun texts(v: View): List<String> = all(v).filter { it.isShown }.mapNotNull {
        (it as? TextView)?.text?.toString() ?: (it as? WebView)?.let { web -> shadowOf(web).lastLoadData?.data }
    }

    /** The list row (a direct child of the list) that shows the text. */
    fun rowWith(list: ViewGroup, text: String): View {
        // Rows bind after their data arrives, so this waits until some direct child shows the
        // text; the lookup after it takes the first match in child order.
        AppRunner.waitFor { (0 until list.childCount).any { row -> texts(list.getChildAt(row)).any { it.contains(text) } } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.contains(text) } }
    }

    /** The row at the position of a list, scrolled into view (rows off screen are not laid out). */
    fun rowAt(list: RecyclerView, position: Int): View {
        // scrollToPosition only requests a layout, and the settle lets that layout run; without it
        // the view holder is absent and the !! throws.
        list.scrollToPosition(position)
        AppRunner.settle(500)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The items of a list, from its adapter. */
    inline fun <reified T> items(list: RecyclerView): List<T> =
        (list.adapter as com.zalvivio.core.view.BaseRecyclerAdapter).getData().filterIsInstance<T>()

    /**
     * Returns the first view with the id in depth-first order, the root included; the cast is
     * unchecked, so a wrong T fails where the caller uses the result.
     */
    fun <T : View> inside(v: View, id: Int): T = all(v).first { it.id == id } as T

    /** The shown dialog of the type (its content is in its own window). */
    inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last().requireDialog().window!!.decorView

    /** Another screen covers this one, as on a device: it is paused and stopped. */
    fun cover(activity: Activity) {
        // Pause and then stop, the order the platform uses when another activity covers this one,
        // so the tests never have two screens resumed at once.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity)
    }

    /** The covering screen is gone: this one starts and resumes again. */
    fun uncover(activity: Activity) {
        // Restart, start and resume follow the platform's order for returning to a stopped
        // activity, and the settle gives the screen time to reload.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
        AppRunner.settle(2000)
    }

    /**
     * Switches the landing screen to its timeline tab and waits long enough for the tab's list to
     * load.
     */
    fun timelineTab(landing: Activity) {
        landing.findViewById<View>(R.id.menu_landing_timeline).performClick()
        AppRunner.settle(4000)
    }
}
