package mam.reader.ilibrary.util

import androidx.test.espresso.idling.CountingIdlingResource

/**
 * A single shared counter; every increment must be paired with a decrement or Espresso never sees
 * the app as idle.
 */
internal object IdlingResourcesImpl {

    /**
     * Global Idling resource used at a global level
     */
    private val idlingResource = CountingIdlingResource("GLOBAL")

    fun increment() {
        idlingResource.increment()
    }

    fun decrement() {
        idlingResource.decrement()
    }

}
