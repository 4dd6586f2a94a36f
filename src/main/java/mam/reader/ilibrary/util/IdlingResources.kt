/*
 * Counts pending work on the shared Espresso idling resource, but only during test runs.
 */
package mam.reader.ilibrary.util

object IdlingResources {

    fun increment() {
        if (isRunningTest() == true) {
            IdlingResourcesImpl.increment()
        }
    }

    fun decrement() {
        if (isRunningTest() == true) {
            IdlingResourcesImpl.decrement()
        }
    }
}
