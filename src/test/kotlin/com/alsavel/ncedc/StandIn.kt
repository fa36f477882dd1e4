package com.alsavel.ncedc

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption.REPLACE_EXISTING
import org.junit.rules.ExternalResource
import server.EmergServer

/** The server stand-in for one test: a copy of its data, and a free port that the app is pointed at. */
class StandIn : ExternalResource() {
    private val data: Path = Files.createTempDirectory("emerg-data")
    private val port = ServerSocket(0).use { it.localPort }
    private var server: EmergServer? = null

    override fun before() {
        val from = Path.of("stubs/server/data")
        Files.walk(from).use { files ->
            files.forEach { Files.copy(it, data.resolve(from.relativize(it).toString()), REPLACE_EXISTING) }
        }
        System.setProperty("emerg.server", "http://127.0.0.1:$port")
    }

    override fun after() {
        server?.stop()
    }

    fun start() {
        server = EmergServer.start(port, data)
    }

    /** Rewrites one of its data files. */
    fun edit(file: String, change: (String) -> String) {
        val path = data.resolve(file)
        Files.writeString(path, change(Files.readString(path)))
    }
}

fun ComposeTestRule.waitForText(text: String) = waitUntil(15_000) {
    onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}
