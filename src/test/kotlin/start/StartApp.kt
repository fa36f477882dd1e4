/*
 * Starts the server on a free port, points the app at it through the emerg.server system property,
 * launches MainActivity and waits for the home screen. It then draws the window's decor view into
 * a bitmap, saves it as target/start.png, and prints every text in the unmerged semantics tree,
 * parent before children. The server is stopped at the end.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import com.alsavel.ncedc.MainActivity
import com.alsavel.ncedc.waitForHome
import java.io.File
import java.nio.file.Path
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.EmergServer

/**
 * The start command (README): starts the server stand-in, launches the app from its manifest,
 * lets the splash finish, writes target/start.png of the window and prints the texts on screen.
 * Left out of the test run; run it with `mvn test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val server = EmergServer.start(0, Path.of("stubs/server/data"))
        // Set before the activity launches, so anything the app reads at start-up sees this
        // address.
        System.setProperty("emerg.server", server.address())
        println("server stand-in on ${server.address()}")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForHome()
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The native graphics mode on the class is what makes this draw real pixels into
                // the bitmap.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
            println("window: target/start.png")
            println("texts on screen:")
            texts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode()).forEach { println("  $it") }
        }
        server.stop()
    }

    /**
     * Takes the node's own Text values, then recurses into each child in order; a node without
     * text adds nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}
