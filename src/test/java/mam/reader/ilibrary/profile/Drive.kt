/*
 * Drives the app under Robolectric the way a user's taps would, and reads or calls the backend
 * directly to arrange and check its state. landing stores the server handle and starts the app, so
 * held and the other table reads need a landing call first. Screen changes go through open, follow
 * and launchOver: they drain queued started intents, click, launch the newest intent and move the
 * covered activity to paused and then stopped by reflection. back and returnResult bring a covered
 * screen to started and resumed again. The list helpers force a fixed layout so that RecyclerView
 * rows exist as child views, and until polls a condition while the app runs.
 */
package mam.reader.ilibrary.profile

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import mam.reader.elibraryuhafiz.R
import com.zalvivio.core.view.BaseRecyclerAdapter
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.landing.adapter.ActivityCategoryAdapter
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stub.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URI

/** The profile area's ways through the app's screens, as a user's taps go. */
internal object Drive {

    /**
     * Set only by landing, so calling held before any landing call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var server: BackendServer

    /** Signs the seed account in and starts the app from its launcher: the landing page. */
    fun landing(email: String, arrange: () -> Unit = {}): Activity {
        // The backend is fetched before arrange runs, so arrange can seed data, for example
        // through api, that the app then loads on its first start.
        server = AppRunner.backend()
        arrange()
        AppRunner.online()
        AppRunner.signIn(email)
        val landing = AppRunner.start()
        AppRunner.settle(2000)
        return landing
    }

    /** The landing page with its account tab open. */
    fun accountTab(email: String, arrange: () -> Unit = {}): Activity {
        val landing = landing(email, arrange)
        landing.findViewById<View>(R.id.menu_landing_profile).performClick()
        AppRunner.settle(3000)
        // The tab counts as ready only once the name is filled and the menu grid has entries;
        // errors thrown while the views or the adapter are still absent count as false in until.
        until { landing.findViewById<TextView>(R.id.tv_name).text.isNotEmpty() && landing.findViewById<AdapterView<*>>(R.id.gv_menu).adapter.count > 0 }
        return landing
    }

    /** The rows of a table of the backend stand-in as it holds them now. */
    fun held(table: String): List<JsonObject> = server.rows(table).map { JsonParser.parseString(it).asJsonObject }

    /**
     * Clicks the view and opens the screen that the click starts. As on a device, the screen the
     * view is on is paused and then stopped, so that it no longer observes what the new one loads.
     */
    fun open(view: View, settle: Long = 3000): Activity {
        // The loop body is empty: it drains intents started earlier, so that the awaitStarted call
        // in follow returns the one this click starts rather than a stale one.
        while (AppRunner.nextStarted() != null) Unit
        view.performClick()
        // The screen to cover is found from the view's context after the click; when no Activity
        // is found it is null and nothing is paused.
        return follow(settle, activityOf(view))
    }

    /** Opens the screen that the app started last, over the given one. */
    fun follow(settle: Long = 3000, over: Activity? = null): Activity =
        launchOver(AppRunner.awaitStarted() ?: error("no screen was started"), over, settle)

    /** Opens the started screen over the given one, which is paused and then stopped. */
    fun launchOver(intent: Intent, over: Activity?, settle: Long = 3000): Activity {
        // Only a resumed screen is paused and stopped, so a null screen or one that is already
        // covered is left as it is and is not paused twice.
        val under = over?.takeIf { (it as ComponentActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
        // The pause runs before the launch and the stop runs after it, the same order in which the
        // system handles one activity covering another.
        under?.let { lifecycle(it, "performPause") }
        val next = AppRunner.launch(intent)
        under?.let { lifecycle(it, "performStop", false, "stop") }
        AppRunner.settle(settle)
        return next
    }

    /** Comes back to a screen that another one covered, as the back key does. */
    fun back(to: Activity) {
        // A stopped screen is first restarted, which brings it to started, and only then resumed;
        // each step is skipped when its state is already reached, so back on a resumed screen only
        // settles.
        if (!(to as ComponentActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) lifecycle(to, "performRestart", true)
        if (!to.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) lifecycle(to, "performResume", false, "resume")
        AppRunner.settle(1000)
    }

    /** Runs a step of the activity's lifecycle as the system does (performPause, performStop ...). */
    private fun lifecycle(activity: Activity, step: String, flag: Boolean? = null, reason: String? = null) {
        // A primitive boolean argument is added when flag is given, then a String when reason is
        // given, so the reflective call picks the overload with exactly those parameters; with
        // neither, the no-argument method is called.
        val flagged = listOfNotNull(flag?.let { ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, it) },
            reason?.let { ReflectionHelpers.ClassParameter.from(String::class.java, it) })
        ReflectionHelpers.callInstanceMethod<Any>(activity, step, *flagged.toTypedArray())
    }

    /** The home dashboard's section of this type (a row of its list), once loaded and scrolled into view. */
    fun section(landing: Activity, type: Int): View {
        // The lookup is repeated on every call because the dashboard list may only appear, or may
        // be replaced, while it loads.
        fun list() = lists(landing.window.decorView, ActivityCategoryAdapter::class.java).firstOrNull()
        until(15000) { (list()?.adapter as? BaseRecyclerAdapter)?.listData?.any { it.type == type } == true }
        val list = list()!!
        val position = (list.adapter as BaseRecyclerAdapter).listData.indexOfFirst { it.type == type }
        // Scrolling and then laying the list out with rows makes a view holder exist for that
        // position; without both steps, findViewHolderForAdapterPosition returns null and the !!
        // throws.
        list.scrollToPosition(position)
        rows(list)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lets the app run until the condition holds, for at most the given wall-clock time. */
    fun until(millis: Long = 20000, condition: () -> Boolean) {
        // Exceptions from the condition count as false, so the condition may read views or
        // adapters that do not exist yet.
        AppRunner.waitFor(millis) { runCatching(condition).getOrDefault(false) }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity; the result is null when the
     * chain ends in a context that is not an Activity.
     */
    private fun activityOf(view: View): Activity? {
        var c: Context? = view.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    /** The intent that clicking the view starts, without opening its screen. */
    fun started(view: View): Intent {
        // Same draining as in open, but here the intent is only returned and never launched, so
        // the current screen stays resumed.
        while (AppRunner.nextStarted() != null) Unit
        view.performClick()
        return AppRunner.awaitStarted() ?: error("no screen was started")
    }

    /** A view of the bottom sheet or dialog shown last. */
    fun <T : View> sheet(id: Int): T = windows().reversed().firstNotNullOfOrNull { it.findViewById<T>(id) } ?: error("no sheet view")

    /** The lists under root (laid out first) whose adapter is of the given class. */
    fun <A : RecyclerView.Adapter<*>> lists(root: View, type: Class<A>): List<RecyclerView> {
        // The walk is depth-first and pre-order, so outer lists come before the lists nested in
        // them. Each RecyclerView is laid out before its adapter is checked and before its
        // children are walked, so the rows of nested lists exist by the time they are reached.
        val out = ArrayList<RecyclerView>()
        fun walk(v: View) {
            if (v is RecyclerView) {
                rows(v)
                if (type.isInstance(v.adapter)) out.add(v)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The list of the first fragment of this class that the screen holds (a tab of a pager), once it has rows. */
    fun tabList(screen: Activity, type: Class<*>, include: Int = R.id.l_swipe_recycler_view): RecyclerView {
        val fragments = (screen as FragmentActivity).supportFragmentManager
        // Waits until the first fragment of that class has a view. The list inside it is then
        // found through the include layout, and the code keeps laying it out until it has at least
        // one row.
        AppRunner.waitFor { fragments.fragments.firstOrNull { type.isInstance(it) }?.view != null }
        return rows(fragments.fragments.first { type.isInstance(it) }
            .requireView().findViewById<View>(include).findViewById(R.id.rv_content)).also { list -> until { rows(list).childCount > 0 } }
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    fun returnResult(caller: Activity, started: Activity) {
        // The shadow of the finished screen holds the result code and data that it set before
        // finishing.
        val shadow = shadowOf(started)
        // The caller is restarted before it receives the result, and back resumes it afterwards,
        // so the result reaches a started but not yet resumed screen, as happens on a device.
        if (!(caller as ComponentActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) lifecycle(caller, "performRestart", true)
        shadowOf(caller).receiveResult(started.intent, shadow.resultCode, shadow.resultIntent)
        back(caller)
        AppRunner.settle(1000)
    }

    /** The first view under root whose text is the given one. */
    fun withText(root: View, text: String): View? {
        // Compares the whole text exactly and searches depth-first in child order, so the first
        // match in that order is returned.
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The row of a list that shows this text, once the list has loaded it. */
    fun row(list: RecyclerView, text: String): View {
        // Each poll lays the list out again, so rows bound since the last poll become children;
        // only rows that fit in the laid-out height are searched.
        until { (0 until rows(list).childCount).any { withText(list.getChildAt(it), text) != null } }
        return (0 until list.childCount).map { list.getChildAt(it) }.first { withText(it, text) != null }
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist as views. */
    fun rows(list: RecyclerView): RecyclerView {
        // EXACTLY specs fix the list at 480 by 1600 px whatever its parent did, so even a list
        // whose parent was never laid out creates rows; rows below that height are not created.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return list
    }

    /** Clicks the row of a list (grid, dialog or popup list) whose item text is the given one. */
    fun clickItem(list: AdapterView<*>, text: (Any?) -> Boolean) {
        // first throws NoSuchElementException when no item matches.
        val position = (0 until list.adapter.count).first { text(list.adapter.getItem(it)) }
        // getChildAt counts from the first visible child, so for a position with no child view the
        // list itself is passed as the clicked view.
        list.performItemClick(list.getChildAt(position) ?: list, position, list.adapter.getItemId(position))
        AppRunner.settle(2000)
    }

    /** The windows on screen besides the activities' own, newest last (dialogs, popups, sheets). */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // Reads the private mViews list of WindowManagerGlobal, which holds the root views added
        // through the window manager in the order they were added; toList copies it, so windows
        // added later do not change the result.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    /** Clicks the entry with this text in the popup menu or list dialog shown last. */
    fun clickPopup(text: String) {
        // The newest window is searched first. From the matching text the code climbs to the child
        // that sits directly in an AdapterView, so a list entry is clicked by its position; when
        // there is no list, the text view itself is clicked. The item id is passed as 0.
        val target = windows().reversed().firstNotNullOfOrNull { withText(it, text) } ?: error("no popup entry '$text'")
        var view: View = target
        while (view.parent is View && view.parent !is AdapterView<*>) view = view.parent as View
        val list = view.parent as? AdapterView<*>
        if (list != null) list.performItemClick(view, list.getPositionForView(view), 0) else target.performClick()
        AppRunner.settle(2000)
    }

    /** Calls the backend stand-in as the given seed account, as another device of that user would. */
    fun api(email: String, method: String, path: String, body: JsonObject? = null): JsonObject {
        // Logs in again on every call and takes data.access_token from the reply, so each api call
        // makes two HTTP requests.
        val token = call("POST", "auth/login", null, JsonObject().apply {
            add("data", JsonObject().apply { addProperty("email", email); addProperty("password", "secret123") })
        }).getAsJsonObject("data").get("access_token").asString
        return call(method, path, token, body)
    }

    private fun call(method: String, path: String, token: String?, body: JsonObject?): JsonObject {
        // The base URL comes from a system property, with a default, and path is appended without
        // a separator, so the base must end with a slash.
        val base = System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/")
        val c = URI(base + path).toURL().openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // For codes of 400 and above the error stream is read, so a failed call returns its error
        // body as JSON instead of throwing; a body that is not a JSON object makes the parse
        // throw.
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return JsonParser.parseString(text).asJsonObject
    }

    /**
     * Drains every queued started intent in the order nextStarted yields them; the queue is empty
     * afterwards.
     */
    fun startedIntents(): List<Intent> = generateSequence { AppRunner.nextStarted() }.toList()
}
