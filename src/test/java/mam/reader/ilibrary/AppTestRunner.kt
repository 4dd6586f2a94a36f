/*
 * Runs tests under Robolectric with a display-bound context per activity. The stub.backend package
 * is kept out of instrumentation, so its classes come from the ordinary class loader and every
 * sandbox shares them.
 */
package mam.reader.ilibrary

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner with the backend stand-in (stub.backend) loaded once, outside the
 * per-configuration sandboxes: tests of any configuration reach the one server on the setting's port.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // As on a device, each activity gets its own display-bound context (Activity.getDisplay()).
        System.setProperty("robolectric.createActivityContexts", "true")
    }

    /**
     * Starts from Robolectric's default configuration for the method and adds only the one
     * excluded package.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stub.backend")
            .build()
}
