/*
 * Starts the backend and switches the network on, then launches the app and lets it reach its
 * settled screen. It prints that screen's class and saves a screenshot, which NATIVE graphics mode
 * renders with real drawing.
 */
package mam.reader.ilibrary

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the backend stand-in, then the launcher activity with the real
 * GlobalApp, followed until it settles; prints where it got and writes target/screen.png.
 * Not a test (Surefire's default pattern skips it); run with -Dtest=StartApp.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppRunner.backend()
        AppRunner.online()
        val activity = AppRunner.start()
        println("Reached: " + activity.javaClass.name)
        // The path is relative to the directory the test runs in.
        val file = File("target/screen.png")
        AppRunner.screenshot(activity, file)
        println("Screenshot: " + file.absolutePath)
    }
}
