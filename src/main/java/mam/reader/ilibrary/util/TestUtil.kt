package mam.reader.ilibrary.util

import java.util.concurrent.atomic.AtomicBoolean

private var isRunningTest: AtomicBoolean? = null

/**
 * Synchronized so the class lookup runs once even when first called from several threads; later
 * calls reuse the cached result.
 */
@Synchronized
fun isRunningTest(): Boolean? {
    if (isRunningTest == null) {
        val runningTest: Boolean

        // The test class is only on the classpath when instrumentation tests run
        runningTest = try {
            Class.forName("mam.reader.elibraryuhafiz.test.SplashScreenActTest")
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        isRunningTest = AtomicBoolean(runningTest)
    }

    // Never null here, because the flag is always set just above.
    return isRunningTest?.get()
}
