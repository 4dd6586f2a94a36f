package com.zalvivio.bookreader.utils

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
