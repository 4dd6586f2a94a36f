/*
 * Test helpers for the e-library tests. ELibraryScreens keeps its own stack of Robolectric
 * activity controllers and moves the screens through pause, stop, restart and resume as screens
 * open and close. The top-level extensions find shown views, list rows, bottom sheets and backend
 * data. Screens open through launch, start or open and go away through back or close, and close
 * belongs in an @After hook so that listeners stop between tests. The view lookups skip hidden
 * views and any ViewPager2 page other than the current one.
 */
package mam.reader.ilibrary.epustaka

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalvivio.core.preference.PreferenceManager
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.landing.adapter.ActivityCategoryAdapter
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URI

/**
 * The e-library tests' screens, stacked as a device stacks them: AppRunner.launch leaves every
 * screen resumed, while on a device the screen under a new one is paused and stopped, so that its
 * observers of the app's shared view models rest; it comes back, with the result of the one above,
 * when that one is done.
 */
class ELibraryScreens {
    /**
     * Each controller is kept with the intent that launched it, so that back can hand the finished
     * screen's result to the screen below against that same intent.
     */
    private val stack = ArrayList<Pair<ActivityController<Activity>, Intent>>()

    /**
     * Throws while the stack is empty, that is, before the first launch or after close.
     */
    val top: Activity get() = stack.last().first.get()

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        // The order follows a device: the screen below is paused, the new one is created and
        // resumed by setup, and only then is the screen below stopped.
        val below = stack.lastOrNull()?.first
        below?.pause()
        // The class is loaded from the intent's component name, so the intent must name its
        // component explicitly.
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        below?.stop()
        stack.add(next to intent)
        // Settling lets the new screen's queued work run before the caller looks at it.
        AppRunner.settle()
        return next.get()
    }

    /** The launcher, then each screen it opens, until one stays (as AppRunner.start). */
    fun start(): Activity {
        val context = RuntimeEnvironment.getApplication()
        launch(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        // Each launch opens the screen that the one before it started, up to four more screens.
        // The first time nothing was started, start returns the current top, so at most five
        // screens are stacked.
        repeat(4) { launch(AppRunner.awaitStarted() ?: return top) }
        return top
    }

    /** Runs a click and opens the screen that it started. */
    fun open(click: () -> Unit): Activity = launch(started(click))

    /** Ends the top screen; the screen below comes back with its result. */
    fun back(): Activity {
        val (done, intent) = stack.removeAt(stack.size - 1)
        // The shadow is taken before the screen is destroyed, so its result code and result intent
        // can still be read.
        val result = shadowOf(done.get())
        done.pause().stop().destroy()
        // Screens below that have already called finish are dropped as well, so the screen that
        // comes back is the first one still alive.
        while (stack.last().first.get().isFinishing) stack.removeAt(stack.size - 1)
        val below = stack.last().first
        // Restart comes first, then the result, then resume, so the screen receives its result
        // before it resumes, as on a device. A RESULT_CANCELED result is not delivered at all.
        below.restart()
        if (result.resultCode != Activity.RESULT_CANCELED) shadowOf(below.get()).receiveResult(intent, result.resultCode, result.resultIntent)
        below.resume()
        AppRunner.settle()
        return below.get()
    }

    /** Ends the screens still open, as leaving them does, so that their listeners stop. */
    fun close() {
        // Screens are ended from the top down. runCatching keeps one failing or already destroyed
        // screen from stopping the rest.
        stack.asReversed().forEach { (screen, _) -> runCatching { screen.pause().stop().destroy() } }
        stack.clear()
    }

    /** Runs a click and returns the screen that it started, not yet opened. */
    fun started(click: () -> Unit): Intent {
        // Clears starts that are already recorded, so awaitStarted sees only what this click
        // starts.
        while (AppRunner.nextStarted() != null) Unit
        click()
        // If the click started nothing, this throws an AssertionError and fails the test.
        return AppRunner.awaitStarted() ?: throw AssertionError("no screen was started")
    }
}

/**
 * Returns the view itself and then all its descendants depth first; a leaf view returns only
 * itself.
 */
fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

/** The views with this id that the screen shows: a pager shows only its current page. */
fun Activity.shown(id: Int): List<View> = window.decorView.all().filter { it.id == id && it.isShown && it.onCurrentPages() }

/**
 * Walks up from the view. When a parent RecyclerView sits directly inside a ViewPager2, the child
 * under it is a page, and its adapter position must equal the pager's currentItem. For example, a
 * view on page 2 while currentItem is 0 gives 2 != 0, so the result is false. The walk stops when
 * the parent is no longer a View.
 */
private fun View.onCurrentPages(): Boolean {
    var child: View = this
    var parent = this.parent
    while (parent is View) {
        val pager = parent.parent as? ViewPager2
        if (pager != null && parent is RecyclerView && parent.getChildAdapterPosition(child) != pager.currentItem) return false
        child = parent
        parent = parent.parent
    }
    return true
}

/**
 * single throws unless exactly one shown view has the id, so each call also checks that the id is
 * not ambiguous.
 */
fun Activity.one(id: Int): View = shown(id).single()

/**
 * Reads the text of every shown TextView, buttons included, since Button extends TextView. The
 * texts come in tree order.
 */
fun Activity.texts(): List<String> = window.decorView.all().filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

/** The rows of a list, laid out, as the views their holders bind. */
fun RecyclerView.rows(): List<View> {
    // A fixed 480 by 2400 pixel measure and layout binds rows without a real window. Only holders
    // that fit in that height are found, and mapNotNull drops the positions that have no holder.
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 2400)
    return (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }
}

/**
 * findViewById also matches the view's own id, so this works on a TextView found by that id
 * itself, as in one(id).text(id).
 */
fun View.text(id: Int): String = (findViewById<TextView>(id)).text.toString()

/**
 * Includes child fragments at any depth, each after its parent.
 */
private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The bottom sheet of this type that the screen shows. */
fun <T : DialogFragment> Activity.sheet(type: Class<T>): T =
    fragments((this as FragmentActivity).supportFragmentManager).filterIsInstance(type).last { it.dialog?.isShowing == true }

/**
 * Clicks a view inside the sheet's dialog, then settles so the click's work runs.
 */
fun DialogFragment.click(id: Int) {
    requireDialog().findViewById<View>(id).performClick()
    AppRunner.settle()
}

/** The home tab's e-library section, as the landing page shows it: its "show more" opens the list. */
fun Activity.eLibrarySectionMore(): View {
    // Waits until a shown list backed by ActivityCategoryAdapter holds an item whose view type is
    // 4. The next line takes the first such list, and the line after it takes the first such
    // position.
    AppRunner.waitFor { window.decorView.all().filterIsInstance<RecyclerView>().any { list -> list.isShown && list.adapter is ActivityCategoryAdapter && (0 until list.adapter!!.itemCount).any { list.adapter!!.getItemViewType(it) == 4 } } }
    val sections = window.decorView.all().filterIsInstance<RecyclerView>().first { it.isShown && it.adapter is ActivityCategoryAdapter }
    val position = (0 until sections.adapter!!.itemCount).first { sections.adapter!!.getItemViewType(it) == 4 }
    // The list is scrolled so that the section at that position gets a bound holder; without that,
    // the !! below could meet null.
    sections.scrollToPosition(position)
    AppRunner.settle(500)
    return sections.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.btn_show_more)
}

/** What the backend stand-in now holds, read with the signed-in user's token. */
fun backendGet(path: String): JsonObject {
    // The base comes from the ilibrary.backend system property, with a built-in default. Relative
    // resolution adds "v2/" and the path, so "epustaka/e-2" resolves to the base plus
    // "v2/epustaka/e-2".
    val base = URI(System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/"))
    val connection = base.resolve("v2/$path").toURL().openConnection() as HttpURLConnection
    // The bearer token is the "token" value saved in preferences by the sign-in.
    connection.setRequestProperty("Authorization", "Bearer " + PreferenceManager.getInstance().getString("token", ""))
    // inputStream throws if the server answers with an error status, which fails the calling test.
    // use closes the reader after the body is parsed as a JSON object.
    return connection.inputStream.reader().use { JsonParser.parseString(it.readText()).asJsonObject }
}

/**
 * Reads the "data" array and takes the field named key, "name" by default, from each element as a
 * string. For example, {"data":[{"name":"A"}]} gives ["A"].
 */
fun JsonObject.names(key: String = "name"): List<String> = getAsJsonArray("data").map { it.asJsonObject.get(key).asString }
