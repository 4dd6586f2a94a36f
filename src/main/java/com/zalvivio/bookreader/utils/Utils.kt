/*
 * Helpers for the reader's screens. sendNotify wraps a tag and a payload into an event, and
 * getNotify hands each event to a callback until the caller's CompositeDisposable is cleared.
 * reclaimMemory asks for a collection, and shareQuote starts the quote screen.
 */
package com.zalvivio.bookreader.utils

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.zalvivio.bookreader.model.ResponseNotifyHelper
import com.zalvivio.bookreader.thirdparty.notify.Notify
import com.zalvivio.bookreader.thirdparty.notify.NotifyProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Listens for reader events until compositeDisposable is cleared.
 */
fun getNotify(compositeDisposable: CompositeDisposable, notifyResponse: (ResponseNotifyHelper) -> Unit) {
    // Errors on the stream are only logged and never reach the callback.
    compositeDisposable.add(
        Notify.listen(
            ResponseNotifyHelper::class.java,
            NotifyProvider(),
            Consumer { notifyResponse(it) },
            Consumer { e -> Log.d("Notify Error:", e.message ?: e.toString()) }
        )
    )
}

/**
 * Sends a reader event to every screen listening at this moment.
 */
fun sendNotify(tag: String, response: Any?) {
    Notify.send(ResponseNotifyHelper(tag, response))
}

/**
 * Asks the VM to free what the closed screen held (book pages and bitmaps are large).
 */
fun reclaimMemory() {
    System.runFinalization()
    Runtime.getRuntime().gc()
    System.gc()
}

/**
 * The reader's share action on a selected passage: the app's quote screen makes a story image of
 * it. The screen is the app's, so it is started by name, with the book that the reader was opened
 * with ("book_model").
 */
fun shareQuote(activity: Activity, quote: String) {
    // The book extra is passed on as it is; if the reader was started without book_model, null is
    // passed.
    activity.startActivity(
        Intent().setClassName(activity, "mam.reader.ilibrary.share.ShareStoryQuotesAct")
            .putExtra("book_model", activity.intent.getSerializableExtra("book_model"))
            .putExtra("quotes_of_story", quote)
    )
}
