package com.zalvivio.bookreader.thirdparty.notify

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Provides the schedulers for [Notify]: trampoline for delivery, io for subscription.
 */
class NotifyProvider : EventProvider {

	/**
	 * Trampoline runs onNext on the calling thread after current work, not on the Android main
	 * thread.
	 */
	override fun mainThread(): Scheduler {
		return Schedulers.trampoline()
	}

	override fun io(): Scheduler {
		return Schedulers.io()
	}


}
