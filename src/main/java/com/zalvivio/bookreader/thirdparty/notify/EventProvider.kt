package com.zalvivio.bookreader.thirdparty.notify

import io.reactivex.Scheduler

/**
 * The event provider.
 *
 * @property mainThread Provides the main thread scheduler.
 * @property io Provides the io scheduler.
 */

interface EventProvider {

    /**
     * This scheduler is where listeners receive events.
     */
    fun mainThread() : Scheduler

    /**
     * This scheduler is where the subscription is made.
     */
    fun io() : Scheduler

}
