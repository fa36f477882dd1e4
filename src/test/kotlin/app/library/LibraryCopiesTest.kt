/*
 * Exercises the library-style copies under Robolectric with a plain Application. The ErrorStates
 * shadow replaces ActivityManager.getProcessesInErrorState so a test can report an ANR for its own
 * process. Each test covers one copy: the size resolver's padding rule, the ANR watcher's single
 * report, the receiver stub's proxy call, the special built-in lookup through kotlin-reflect
 * descriptors, and OptionFilter's Gson form.
 */
package app.library

import android.app.ActivityManager
import android.app.Application
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.anr.AnrWatcher
import app.builtins.special.SpecialBuiltinMethods
import app.receiver.ReceiverService
import com.alsavel.delight.view.fitler.OptionFilter
import com.facebook.FacebookSdk
import com.facebook.internal.CallbackManagerImpl
import com.facebook.internal.instrument.InstrumentUtility
import com.google.gson.Gson
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import view.size.PixelSize
import view.size.ViewSizeResolver

/** The library-style copies in view/, app/anr, app/receiver, app/builtins and delight. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LibraryCopiesTest.ErrorStates::class])
class LibraryCopiesTest {
    /** Robolectric has no process error states; this shadow reports the ones a test sets. */
    @Implements(ActivityManager::class)
    class ErrorStates {
        /**
         * Returns whatever a test last put in states, which is held in the companion and shared by
         * every ActivityManager.
         */
        @Implementation
        protected fun getProcessesInErrorState(): List<ActivityManager.ProcessErrorStateInfo> = states

        companion object {
            var states = emptyList<ActivityManager.ProcessErrorStateInfo>()
        }
    }

    @Test
    fun theSizeResolverReportsALaidOutViewsSize() = runBlocking {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val view = View(activity).apply { setPadding(5, 5, 5, 5) }
        activity.setContentView(FrameLayout(activity).apply { addView(view, ViewGroup.LayoutParams(120, 80)) })
        // Padding of 5 on each side is subtracted: 120 − 10 = 110 and 80 − 10 = 70. Without
        // subtraction the laid-out size comes back whole.
        assertEquals(PixelSize(110, 70), ViewSizeResolver(view).size())
        assertEquals(PixelSize(120, 80), ViewSizeResolver(view, subtractPadding = false).size())
    }

    @Test
    fun anAnrOfTheMainThreadInSdkCodeIsReportedOnce() {
        val context = RuntimeEnvironment.getApplication()
        // The SDK needs an application id and client token before sdkInitialize, which sets up the
        // report directory that InstrumentUtility reads.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(context)
        // An ANR state for this process's own uid, whose shortMsg the written report must contain.
        ErrorStates.states = listOf(ActivityManager.ProcessErrorStateInfo().apply {
            condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
            uid = Process.myUid()
            shortMsg = "Input dispatching timed out"
        })
        val manager = context.getSystemService(ActivityManager::class.java)
        val reports = { InstrumentUtility.getInstrumentReportDir()?.listFiles().orEmpty().filter { it.name.startsWith("anr_log_") } }
        val before = reports().size
        // The main thread is inside SDK code while the watcher looks at it.
        val callbacks = CallbackManagerImpl()
        callbacks.registerCallback(7) { _, _ ->
            repeat(2) { Thread { AnrWatcher.reportAnr(manager) }.apply { start() }.join() }
            true
        }
        // Request code 7 matches the registered callback, which runs on this thread while the
        // other threads inspect it.
        callbacks.onActivityResult(7, 0, null)
        assertEquals(before + 1, reports().size)
        // The newest report, by modification time, carries the ANR's message.
        assertTrue(reports().maxBy { it.lastModified() }.readText().contains("Input dispatching timed out"))
    }

    @Test
    fun theProxyCarriesABundleToTheStubAcrossTheBinder() {
        val stub = object : ReceiverService.ReceiverStub() {
            // A null bundle falls through to −1, so both the value and the null case cross the
            // call.
            override fun sendBundle(bundle: Bundle?) = bundle?.getInt("events") ?: -1
        }
        val proxy = ReceiverService.ReceiverStub.asInterface(stub)
        assertEquals(42, proxy.sendBundle(Bundle().apply { putInt("events", 42) }))
        assertEquals(-1, proxy.sendBundle(null))
    }

    /** The built-in MutableList member that a Kotlin list class's member overrides. */
    private fun builtinMember(name: String): FunctionDescriptor {
        // Kotlin-reflect's internal getDescriptor is reached by reflection on the callable's
        // implementation class. The overridden descriptor from MutableList is then chosen, and
        // first throws if there is none.
        val member = AbstractMutableList::class.members.first { it.name == name }
        val descriptor = member.javaClass.getMethod("getDescriptor").invoke(member) as FunctionDescriptor
        return descriptor.overriddenDescriptors.first { it.containingDeclaration.name.asString() == "MutableList" }
    }

    @Test
    fun theSpecialBuiltInLookupAnswersForRemoveAt() {
        val removeAt = builtinMember("removeAt")
        // The JVM name of the built-in removeAt is remove. add has no special signature.
        assertEquals("remove", SpecialBuiltinMethods.getSpecialSignature(removeAt)?.asString())
        assertTrue(SpecialBuiltinMethods.isSpecialFunction(removeAt))
        with(SpecialBuiltinMethods) { assertTrue(removeAt.isRemoveAtFunction()) }
        assertNull(SpecialBuiltinMethods.getSpecialSignature(builtinMember("add")))
        // Int.toByte is special through the Number.toByte that it overrides.
        val toByte = Int::class.members.first { it.name == "toByte" }
        assertTrue(SpecialBuiltinMethods.isSpecialFunction(toByte.javaClass.getMethod("getDescriptor").invoke(toByte) as FunctionDescriptor))
    }

    @Test
    fun anOptionFilterIsALikeFilterIgnoringCaseByDefault() {
        // Gson writes the like value and the default option "i" in field order.
        assertEquals("""{"like":"fire","option":"i"}""", Gson().toJson(OptionFilter("fire")))
    }
}
