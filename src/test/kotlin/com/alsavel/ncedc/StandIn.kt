/*
 * A JUnit rule that gives each test its own copy of the server data in a temporary directory and a
 * port chosen up front. In before it points the app at that port through the emerg.server
 * property. The server starts only when a test calls start, directly or through startApp, so a
 * test can first edit data files or launch the app with nothing listening. after stops the server
 * if it is running. The helpers send JSON over plain OkHttp clients to the same port, and the
 * extension functions wait for Compose text or for a fragment destination.
 */
package com.alsavel.ncedc

import android.content.Context
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alsavel.emergency.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption.REPLACE_EXISTING
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import server.EmergServer

/** The server stand-in for one test: a copy of its data, and a free port that the app is pointed at. */
class StandIn : ExternalResource() {
    private val data: Path = Files.createTempDirectory("emerg-data")
    /**
     * Opens and closes a socket on port 0 just to learn a free port number, which both the
     * property and the server then use.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private var server: EmergServer? = null

    override fun before() {
        val from = Path.of("stubs/server/data")
        // Files.walk visits each directory before its contents, so directories are created before
        // the files inside them are copied. REPLACE_EXISTING lets the root copy over the temporary
        // directory, which already exists. use closes the walk stream.
        Files.walk(from).use { files ->
            files.forEach { Files.copy(it, data.resolve(from.relativize(it).toString()), REPLACE_EXISTING) }
        }
        // Set in before, ahead of start, so tests that launch the app while the server is still
        // down get this address too.
        System.setProperty("emerg.server", "http://127.0.0.1:$port")
    }

    override fun after() = stop()

    fun start() {
        server = EmergServer.start(port, data)
    }

    fun stop() {
        // Does nothing if start was never called, which is the case when after runs for a test
        // that never started the server.
        server?.stop()
    }

    /** Files an EMERG order for the device with this messaging token (and moreFields, JSON members after a comma), as the form would; its answer as JSON. */
    fun submitOrder(deviceToken: String, moreFields: String = ""): JsonObject {
        // The token is inserted unescaped, so it must not contain a quote.
        val order = """{"fullName": "سارة", "phone": 500000000, "emergencyType": "fire", "governorate": "south",
            "district": "harbour", "description": "دخان", "hasInjuries": "no", "incidentDate": "2026-12-15T06:00:00Z",
            "deviceToken": "$deviceToken"$moreFields}"""
        val post = Request.Builder().url("http://127.0.0.1:$port/api/EMERG")
            .post(order.toRequestBody("application/json".toMediaType())).build()
        // A new client without the app's interceptors is used for each call, and the reply body is
        // parsed as a JSON object.
        return OkHttpClient().newCall(post).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The stored EMERG order with this reference, as JSON. */
    fun order(refId: String): JsonObject {
        // The whole where-filter is URL-encoded because it travels in the query string.
        val filter = java.net.URLEncoder.encode("""{"where": {"requestRefId": "$refId"}}""", "UTF-8")
        val get = Request.Builder().url("http://127.0.0.1:$port/api/EMERG/findOne?filter=$filter").build()
        return OkHttpClient().newCall(get).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Rewrites one of its data files. */
    fun edit(file: String, change: (String) -> String) {
        val path = data.resolve(file)
        // Reads the whole file, applies change and writes the result back. Edits made before start
        // are what the server begins with.
        Files.writeString(path, change(Files.readString(path)))
    }
}

/**
 * waitUntil polls the condition until it is true or 15 seconds pass, then throws. Matching all
 * nodes means text that appears several times still counts.
 */
fun ComposeTestRule.waitForText(text: String) = waitUntil(15_000) {
    onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}

/** Waits for the home screen, which the splash opens once the app data and the service are in. */
fun ComposeTestRule.waitForHome() =
    waitForText(ApplicationProvider.getApplicationContext<Context>().getString(R.string.request_new_complain))

/** Starts the stand-in, then the app as its launcher starts it, and waits for the home screen. */
fun ComposeTestRule.startApp(standIn: StandIn): ActivityScenario<MainActivity> {
    standIn.start()
    // also runs waitForHome before the scenario is returned, so the caller receives an app already
    // on its home screen.
    return ActivityScenario.launch(MainActivity::class.java).also { waitForHome() }
}

/** The main activity's fragment navigation. */
fun MainActivity.navController(): NavController = (supportFragmentManager.fragments.first() as NavHostFragment).navController

/** Waits until the fragment graph shows [destination]. */
fun ComposeTestRule.waitForDestination(scenario: ActivityScenario<MainActivity>, destination: Int) = waitUntil(15_000) {
    // onActivity runs on the main thread and returns only when done, so current is set before the
    // comparison. A null destination never matches.
    var current: Int? = null
    scenario.onActivity { current = it.navController().currentDestination?.id }
    current == destination
}
