package com.alsavel.ncedc

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.navigation.fragment.NavHostFragment
import com.alsavel.emergency.R
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.EmergServer

/** The app's start: MainApplication and MainActivity from the manifest, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    private val server = object : ExternalResource() {
        lateinit var running: EmergServer
        override fun before() {
            running = EmergServer.start(0, Path.of("stubs/server/data"))
            System.setProperty("emerg.server", running.address())
        }
        override fun after() = running.stop()
    }
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(compose)

    private fun text(id: Int) = compose.activity.getString(id)

    @Test
    fun splashLoadsAppDataAndServiceThenShowsTheHomeScreen() {
        compose.waitUntil(10_000) {
            compose.onAllNodesWithText(text(R.string.request_new_complain)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(text(R.string.show_notification)).assertIsDisplayed()
        val host = compose.activity.supportFragmentManager.fragments.first() as NavHostFragment
        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
    }
}
