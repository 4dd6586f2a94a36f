package com.zalvivio.bookreader.thirdparty.notify

import android.util.Log
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The event listener/publisher scheduler.
 *
 * @property send Dispatches events to all listeners.
 * @property listen This will subscribe to events of class type [T].
 */
@Suppress("MemberVisibilityCanBePrivate", "LocalVariableName")
object Notify {

	/**
	 * Logger tag, for usage/debugging.
	 */
	private val TAG = "Notify"

	/**
	 * The inner [Subject].
	 */
	private val subject: Subject<Any> = PublishSubject.create()

	/**
	 * Dispatch an event to all listeners who are interested of this.
	 *
	 * @param event The event to be dispatched.
	 */
	fun send(event: Any) {
		// PublishSubject keeps no history, so only listeners subscribed at this moment get the
		// event.
		subject.onNext(event)
	}

	/**
	 * Listens for a specific type of event.
	 *
	 * @param T The class type of event this listener listen for.
	 * @param tClass The class type of event this listener listen for.
	 * @param subscriber This is the [EventProvider].
	 * @param onNext This is called when a [tClass] event is received.
	 * @param onError This is called when an error occurred.
	 *
	 * @return A [Disposable] of this listening process. Dispose it to stop from listening.
	 */
	fun <T> listen(tClass: Class<T>, subscriber: EventProvider, onNext: Consumer<T>,onError : Consumer<Throwable>): Disposable {
		// Logs the listened type name on every call.
		Log.d(TAG, tClass.name)

		// The match is exact class equality, so subclasses of tClass are not delivered. Without
		// onError, one error would end the shared subject for every listener.
		return subject
			.subscribeOn(subscriber.io())
			.observeOn(subscriber.mainThread())
			.filter {it.javaClass == tClass }
			.map{ it as T}
			.subscribe(onNext,onError)
	}

}
