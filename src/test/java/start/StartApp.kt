/*
 * A manual entry point run like a test: it launches the app through AppStart, closes the splash,
 * then prints and saves whatever activity ended up showing. tearDown calls AppStart.stop, which
 * shuts down Koin and the server even when start throws.
 */
package start

import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppStart
import testing.ScreenDump

/**
 * Starts the app under Robolectric against the replacement server (README: "Start the app"), prints
 * what the main screen shows and saves it as target/start/main.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val start = AppStart()

    @After
    fun tearDown() = start.stop()

    @Test
    fun start() {
        start.launch()
        println("Replacement server: ${start.backend.server?.baseUrl}")
        val splashClosed = start.finishSplash()
        // When the splash never finishes, the splash's own screen is dumped instead of
        // MainActivity's, so the output still shows where the start stalled.
        val screen = if (splashClosed) start.main.get() else start.splash!!.get()
        println("Screen: ${screen.javaClass.simpleName}${if (splashClosed) "" else " (the splash did not close)"}")
        ScreenDump.texts(screen).forEach { println("  $it") }
        println("Screenshot: " + ScreenDump.screenshot(screen, File("target/start/main.png")))
    }
}
