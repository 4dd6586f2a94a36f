/*
 * Drives the book screens of the running app from a test, as a user would. It puts the app online,
 * signs an account in and starts the app. It lays the window out at a fixed 480-pixel width so
 * that pagers and lists create their views, then finds views by id across the whole tree and
 * clicks them. Screen changes go through follow, which takes the intent AppRunner saw started and
 * launches it over the current activity after pausing and stopping that activity; back reverses
 * this and hands the child's result to its parent. asUser bypasses the app and talks to the
 * backend over HTTP with its own login, and most steps end in AppRunner.settle so that posted work
 * and replies land before the next lookup.
 */
package mam.reader.ilibrary.book

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import mam.reader.elibraryuhafiz.R
import mam.reader.ilibrary.AppRunner
import mam.reader.ilibrary.landing.adapter.BookGeneralAdapter
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf

/** The book screens as a user meets them: found by their views, driven by clicks. */
object BookScreens {

    /**
     * Another seed user's call to the backend stand-in (a borrow, a review), made as their own
     * device would; the MCCP borrow names the user in its body.
     */
    fun asUser(email: String, method: String, path: String, body: String? = null): JsonObject {
        // The base comes from the ilibrary.backend system property. Trimming every trailing slash
        // and adding one back means the base ends in exactly one slash, whether the property has
        // none or several.
        val base = System.getProperty("ilibrary.backend", "http://127.0.0.1:8765/").trimEnd('/') + "/"
        val http = OkHttpClient()
        val json = "application/json".toMediaType()
        // Each reply is read whole, parsed as one JSON object and closed by use. A reply with no
        // body fails on the non-null assertion, and a body that is not an object fails in
        // asJsonObject.
        fun call(request: Request): JsonObject = http.newCall(request).execute().use {
            JsonParser.parseString(it.body!!.string()).asJsonObject
        }
        // Logs in again on every call, so each asUser makes two requests and never touches the
        // token the app has stored.
        val login = call(Request.Builder().url(base + "auth/login")
            .post("""{"email":"$email","password":"secret123"}""".toRequestBody(json)).build())
        // The token is read from data.access_token. A login reply without it throws here, before
        // the real request is sent.
        val token = login.getAsJsonObject("data").get("access_token").asString
        // With a null body OkHttp sends none; it accepts that for GET but rejects it for POST and
        // PUT, so callers using those methods must pass a body.
        return call(Request.Builder().url(base + path).header("Authorization", "Bearer $token")
            .method(method, body?.toRequestBody(json)).build())
    }

    /** The landing screen of a signed-in seed account, reached from the launcher (after AppRunner.backend()). */
    fun home(email: String): Activity {
        // The account is signed in before start, so the launched app already finds it signed in.
        AppRunner.online()
        AppRunner.signIn(email)
        // Waits two seconds for the landing to load, then lays it out so that its pager creates
        // its pages.
        return AppRunner.start().also { AppRunner.settle(2000); layOut(it) }
    }

    /** Lays the screen out at a phone's size, as a device's frames do (pagers make their pages then). */
    fun layOut(activity: Activity) {
        val decor = activity.window.decorView
        // EXACTLY specs force a 480 by 800 frame whatever the views request. Without this measure
        // and layout pass, views keep zero size and lists and pagers create no children.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 480, 800)
        // Lets work posted by the layout pass, such as adapters binding rows, run before the
        // caller reads views.
        AppRunner.settle(1000)
    }

    /** Lets the app run (laid out) until the value shows, for at most the given wall-clock time. */
    fun <T> waitFor(activity: Activity, millis: Long = 20000, value: () -> T?): T {
        // The deadline is wall-clock time, so time spent in layOut and settle counts toward it.
        val end = System.currentTimeMillis() + millis
        while (true) {
            layOut(activity)
            // A lookup that throws, such as a missing view or a failed cast, counts as not shown
            // yet, just like null. The first non-null value is returned at once.
            runCatching(value).getOrNull()?.let { return it }
            // The deadline is checked only after a lookup, so even with millis 0 the value is
            // tried once.
            if (System.currentTimeMillis() > end) throw AssertionError("nothing showed on ${activity.javaClass.simpleName}")
            AppRunner.settle(500)
        }
    }

    /**
     * Collects every view with this id under root, root included, depth first in child order.
     * Unlike findViewById it returns all matches, which matters where several fragments reuse one
     * id. The list passed as out is filled and returned.
     */
    fun all(root: View, id: Int, out: MutableList<View> = mutableListOf()): MutableList<View> {
        if (root.id == id) out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) all(root.getChildAt(i), id, out)
        return out
    }

    /**
     * Fails if the activity has no view with this id.
     */
    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** The home screen's "Book" sub-tab: the list of all books (BookGeneralFragment). */
    fun bookTab(landing: Activity): RecyclerView {
        landing.findViewById<View>(R.id.btn_book_home_frag).performClick()
        AppRunner.settle(2000)
        layOut(landing)
        AppRunner.settle(2000)
        // Several lists on the landing share rv_content, so the one backed by BookGeneralAdapter
        // is chosen. first throws NoSuchElementException while no such adapter is attached, and
        // the cast fails if a non-RecyclerView carries the id.
        return all(landing.window.decorView, R.id.rv_content).map { it as RecyclerView }
            .first { it.adapter is BookGeneralAdapter }
    }

    /** Titles shown by a book list whose rows carry the given title view. */
    fun titles(list: RecyclerView, titleId: Int = R.id.tv_title_more_book_item): List<String> {
        // Measures the list 4000 pixels tall so that it binds far more rows than a phone screen
        // would. Only rows laid out as children are read, so titles below that height are missed,
        // and rows without the title view are skipped.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(titleId)?.text?.toString() }
    }

    /** Taps the row showing the title and follows the screen it opens. */
    fun openRow(from: Activity, list: RecyclerView, title: String, titleId: Int = R.id.tv_title_more_book_item): Activity {
        // Waits until the title is among the laid-out rows. The search below then uses the
        // children left by the last titles() layout.
        AppRunner.waitFor { titles(list, titleId).contains(title) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(titleId)?.text?.toString() == title }
        row.performClick()
        return follow(from)
    }

    /**
     * Opens the intent's screen over the given one, which is paused and stopped first as on a
     * device (a result for it then waits until it starts again, see back()).
     */
    fun openOver(current: Activity, intent: Intent): Activity {
        // The cast assumes an androidx activity, which exposes its lifecycle state.
        val state = (current as LifecycleOwner).lifecycle.currentState
        // Only a resumed activity is paused, and only one that is at least started is stopped, so
        // an activity that is already stopped does not get those callbacks twice.
        if (state == Lifecycle.State.RESUMED) InstrumentationRegistry.getInstrumentation().callActivityOnPause(current)
        if (state.isAtLeast(Lifecycle.State.STARTED))
            // performStop is not public, so it is called through reflection with a flag and a
            // reason string.
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, current, "performStop",
                ClassParameter.from(Boolean::class.javaPrimitiveType, true), ClassParameter.from(String::class.java, "openOver"))
        return AppRunner.launch(intent)
    }

    /** Follows the screen that the current one has just started, as a device shows it over it. */
    fun follow(from: Activity, settle: Long = 4000): Activity {
        // Takes the intent AppRunner recorded as started. Null fails with the name of the screen
        // that should have started it.
        val next = AppRunner.awaitStarted()
        assertNotNull("no screen was started from ${from.javaClass.simpleName}", next)
        return openOver(from, next!!).also { AppRunner.settle(settle) }
    }

    /** Clicks a view and follows the screen it starts. */
    fun tap(from: Activity, id: Int, settle: Long = 4000): Activity {
        from.findViewById<View>(id).performClick()
        return follow(from, settle)
    }

    /** The bottom sheet of the given type that the screen (or one of its fragments) shows. */
    fun <T : DialogFragment> sheet(activity: Activity, type: Class<T>): T {
        // Searches depth first through child fragment managers, so a sheet shown by a nested
        // fragment is found as well. The first match in fragment order wins.
        fun find(fm: FragmentManager): T? = fm.fragments.firstNotNullOfOrNull {
            if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager)
        }
        // The short settle lets a sheet that was just requested commit before the search.
        AppRunner.settle(500)
        return find((activity as FragmentActivity).supportFragmentManager)
            ?: throw AssertionError("no ${type.simpleName} on ${activity.javaClass.simpleName}")
    }

    /**
     * Clicks inside the sheet's own view; requireView throws if the sheet has no view yet. The
     * three-second settle covers the work the click starts.
     */
    fun click(sheet: DialogFragment, id: Int) {
        sheet.requireView().findViewById<View>(id).performClick()
        AppRunner.settle(3000)
    }

    /**
     * Closes a finished screen and returns to the one below it, as a device does: the closed one is
     * stopped and destroyed, the result it set reaches its starter, which then restarts and resumes.
     */
    fun back(child: Activity, parent: Activity) {
        val state = (child as LifecycleOwner).lifecycle.currentState
        // Uses the same guards as openOver, then destroys anything at least created, so a child
        // that is already destroyed is left alone.
        if (state == Lifecycle.State.RESUMED) InstrumentationRegistry.getInstrumentation().callActivityOnPause(child)
        if (state.isAtLeast(Lifecycle.State.STARTED))
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, child, "performStop",
                ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        if (state.isAtLeast(Lifecycle.State.CREATED))
            ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, child, "performDestroy")
        val result = shadowOf(child)
        // A result is delivered only when the child was started for one or has set a code or data.
        // A plain child with no result leaves the parent untouched, and a failure in receiveResult
        // is swallowed so that the parent still restarts.
        if (child.callingActivity != null || result.resultIntent != null || result.resultCode != Activity.RESULT_CANCELED)
            runCatching { shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent) }
        // The parent restarts and then resumes, in that order, which is when a delivered result
        // reaches it.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, parent, "performRestart",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, parent, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"))
        AppRunner.settle(3000)
    }
}
