/*
 * Drives the app's media screens inside a Robolectric test: it starts the app signed in, walks
 * view trees for rows and their texts, follows the screens a click starts, and reads results back
 * from the local media database and the backend. The helpers chain: homeTab or eLibraryTab brings
 * up a list, rows and openRow scroll through it one row at a time, and open follows the activity
 * the click started. Each UI step is followed by an AppRunner settle or waitFor, so queued work
 * and network answers land before the next view lookup. api, tokenOf and comments skip the UI to
 * check what reached the server.
 */
package mam.reader.ilibrary.media

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.android.material.tabs.TabLayout
import com.zalvivio.core.preference.PreferenceManager
import com.zalvivio.core.view.BaseRecyclerAdapter
import com.zalvivio.ilibrarycore.api.ApiAuthCentralizedRepository
import com.zalvivio.ilibrarycore.db.LocalELibraryDB
import com.zalvivio.ilibrarycore.model.local.MediaTable
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppConfig
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.dialog.BottomSheetInput
import mam.reader.ilibrary.landing.adapter.EPustakaAdapter
import mam.reader.ilibrary.landing.fragment_home.ActivityFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RuntimeEnvironment

/** The media area's steps through the app's screens, as a user takes them, and the checks behind them. */
internal object MediaFlow {

    /**
     * Depth-first walk that puts a parent before its children, and children in index order. The
     * default out list is created only by the outer call and is passed down, so the recursive
     * calls append to one list instead of building new ones.
     */
    fun views(root: View, out: MutableList<View> = ArrayList()): List<View> {
        out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) views(root.getChildAt(i), out)
        return out
    }

    /**
     * Only TextView subclasses are read, which includes buttons and EditTexts, and empty texts are
     * dropped. A row's result is therefore its non-empty labels in tree order.
     */
    fun texts(root: View): List<String> = views(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    /** Starts the app signed in as [email], clicks the home sub-tab button [tabId] and hands back the tab's fragment. */
    inline fun <reified F : Fragment> homeTab(email: String, tabId: Int): F {
        // The backend, the network state and the sign-in are all set up before start, so the
        // landing screen loads as this user.
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn(email)
        val landing = AppRunner.start() as FragmentActivity
        AppRunner.waitFor { landing.findViewById<View>(tabId)?.isShown == true } // the tabs come once both media lists have answered
        landing.findViewById<View>(tabId).performClick()
        // The fragment may not be attached yet, or may have no view or adapter. runCatching turns
        // those failures into false, so the wait keeps polling until the list holds at least one
        // item.
        AppRunner.waitFor { runCatching { list(landing.supportFragmentManager.fragments.filterIsInstance<F>().first()).adapter!!.itemCount > 0 }.getOrDefault(false) }
        // F is reified, which lets filterIsInstance check the type at runtime. The first matching
        // fragment is returned.
        return landing.supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /**
     * requireView throws if the fragment has no view yet, so this works only after the fragment's
     * view exists.
     */
    fun list(fragment: Fragment): RecyclerView = fragment.requireView().findViewById(R.id.rv_content)

    /** The titles a list shows, each row's texts joined, scrolling through every row. */
    fun rows(rv: RecyclerView): List<String> = (0 until rv.adapter!!.itemCount).map { row(rv, it)?.let { v -> texts(v).joinToString(" ") } ?: "" }

    /**
     * A RecyclerView binds holders only for laid-out positions, so the list is scrolled and
     * settled for 200 ms before the holder is asked for. A null result makes rows put "" at that
     * index, which keeps its output aligned with adapter positions.
     */
    private fun row(rv: RecyclerView, position: Int): View? {
        rv.scrollToPosition(position)
        AppRunner.settle(200)
        return rv.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Clicks the row of [rv] that shows [title] and opens the screen it starts. */
    fun openRow(rv: RecyclerView, title: String, settle: Long = 4000): Activity {
        // A row matches only if one of its texts equals title exactly; a substring is not enough.
        // first throws if no row matches. Every probe scrolls and settles, so the scan costs about
        // 200 ms per row.
        val position = (0 until rv.adapter!!.itemCount).first { p -> row(rv, p)?.let { title in texts(it) } == true }
        // The row is fetched again because the scan may have scrolled other rows into view after
        // the match.
        row(rv, position)!!.performClick()
        return open(settle).also { AppRunner.waitFor { it.findViewById<View>(R.id.nv_content)?.isShown == true } } // the detail's answer
    }

    /** Follows the screen the app has just started. */
    fun open(settle: Long = 4000): Activity {
        // The !! fails the call when the click started nothing. Otherwise launch brings the
        // started intent up as the next activity.
        val next = AppRunner.launch(AppRunner.awaitStarted()!!)
        AppRunner.settle(settle)
        return next
    }

    /** Home, Activity tab: the e-library [name] in its e-library row, then that library's [tab] tab of collections. */
    fun eLibraryTab(email: String, name: String, tab: String): Activity {
        AppRunner.backend()
        AppRunner.online()
        AppRunner.signIn(email)
        val landing = AppRunner.start() as FragmentActivity
        // The wait checks the adapter's data rather than the bound rows. It holds until the
        // ActivityFragment's BaseRecyclerAdapter has a listData entry of type 4.
        AppRunner.waitFor { // the home tabs, then the e-library row's answer
            (landing.supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_content)
                ?.adapter as? BaseRecyclerAdapter)?.listData?.any { it.type == 4 } == true
        }
        val home = landing.supportFragmentManager.fragments.filterIsInstance<ActivityFragment>().first()
        val dashboard = home.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // Each dashboard row is searched for the nested RecyclerView driven by EPustakaAdapter.
        // firstNotNullOf throws if no row holds one.
        val libraries = (0 until dashboard.adapter!!.itemCount).firstNotNullOf { p ->
            row(dashboard, p)?.let { r -> views(r).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is EPustakaAdapter } }
        }
        // The label must equal name exactly. The loop climbs from the label to the direct child of
        // libraries, which is the item view the adapter bound, and the click goes to that view.
        views(libraries).first { it is TextView && it.text == name }.let { v ->
            var row = v
            while (row.parent !== libraries) row = row.parent as View
            row.performClick()
        }
        val library = open()
        // The last TabLayout in the window is taken as the library's tabs. The wait ends once one
        // of its tabs has the wanted label, and the layout is then looked up again for the click.
        AppRunner.waitFor { views(library.window.decorView).filterIsInstance<TabLayout>().last().let { t -> (0 until t.tabCount).any { t.getTabAt(it)?.text == tab } } }
        val tabs = views(library.window.decorView).filterIsInstance<TabLayout>().last()
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == tab }.view.performClick()
        AppRunner.settle(2000)
        return library
    }

    /**
     * Returns the most recently listed fragment of type D that is still added, or null. The cast
     * fails if activity is not a FragmentActivity.
     */
    inline fun <reified D : DialogFragment> dialog(activity: Activity): D? {
        AppRunner.settle(1000)
        return (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<D>().lastOrNull { it.isAdded }
    }

    /**
     * A missing id makes findViewById return null, and performClick then fails with a
     * NullPointerException.
     */
    fun click(root: View, id: Int) {
        root.findViewById<View>(id).performClick()
        AppRunner.settle(1500)
    }

    /** Types [text] into the open comment sheet of [activity] and sends it. */
    fun send(activity: Activity, text: String): BottomSheetInput {
        // The sheet must already be open: the !! fails otherwise. The sheet is returned so callers
        // can inspect it after sending.
        val sheet = dialog<BottomSheetInput>(activity)!!
        sheet.requireView().findViewById<EditText>(R.id.et_comment).setText(text)
        sheet.requireView().findViewById<View>(R.id.btn_send).performClick()
        AppRunner.settle(2000)
        return sheet
    }

    /** The media item's saved playback position on this device (MediaTable), or null. */
    fun savedPosition(mediaId: String): MediaTable? {
        // The query returns a LiveData. An empty observer keeps it active so it can load, and
        // after a 500 ms settle value is read. value is null when the media has no saved row or
        // nothing has loaded yet.
        val live = LocalELibraryDB(RuntimeEnvironment.getApplication()).mediaDao().selectMediaById(mediaId)
        live.observeForever { }
        AppRunner.settle(500)
        return live.value
    }

    /** A call to the e-library backend as the signed-in user, or as the holder of [token]. */
    fun api(method: String, path: String, body: JsonObject? = null,
            token: String = PreferenceManager.getInstance().getString("token", "")!!): JsonObject {
        // path is appended to the base URL as-is, query string included. The default token is read
        // at call time, so it belongs to the current session.
        val request = Request.Builder().url(AppConfig.BASE_URL_NEW + path).header("Authorization", "Bearer $token")
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
        // The call runs on the calling thread and use closes the response. The HTTP status is not
        // checked: any body is parsed, and a body that is not a JSON object throws.
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Another seed account's access token, signed in through the app's auth service without touching this device's session. */
    fun tokenOf(email: String): String = runBlocking {
        // The Koin repository registered as "api_auth" logs in, and runBlocking waits for the
        // suspend call. A null anywhere in the response chain throws.
        GlobalContext.get().get<ApiAuthCentralizedRepository>(named("api_auth")).login(JsonObject().apply {
            addProperty("email", email)
            addProperty("password", "secret123")
        }).body()!!.data!!.accessToken!!
    }

    /**
     * The query filters by object type and id, and the call runs as the signed-in user. Only the
     * "data" array of the reply is returned.
     */
    fun comments(type: String, mediaId: String): List<JsonObject> =
        api("GET", "comments?object_type=$type&object_id=$mediaId").getAsJsonArray("data").map { it.asJsonObject }
}
