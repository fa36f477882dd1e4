/*
 * Polls every 500 ms on one background thread for this app's processes that Android reports as not
 * responding, and saves the main thread's stack trace as instrument data. start schedules
 * checkTask, which gets the ActivityManager from the SDK's application context and passes it to
 * reportAnr. reportAnr saves a trace only if it differs from the last saved one and
 * InstrumentUtility.isSDKRelatedThread accepts the main thread. Each entry point first returns
 * early if the crash-shield reports this object as crashing, and hands any throwable to it.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object AnrWatcher {
    /**
     * Compared with each error entry's uid, so entries from other apps' processes are ignored.
     */
    private val uid = Process.myUid()

    /**
     * With one thread and a fixed delay, two scheduled checks never run at the same time.
     */
    private val executor: ScheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor()
    private val checkTask = Runnable {
        checkAnr()
    }

    /**
     * Holds the last saved trace, so a hang that is seen on many polls is saved once rather than
     * every 500 ms.
     */
    private var lastTrace: String? = ""

    @JvmStatic
    fun start() {
        if (CrashShieldHandler.isObjectCrashing(AnrWatcher::class.java)) return
        try {
            // The first check runs at once, then 500 ms after each check ends; every call to start
            // schedules another task.
            executor.scheduleWithFixedDelay(checkTask, 0L, 500, TimeUnit.MILLISECONDS)
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, AnrWatcher::class.java)
        }
    }

    private fun checkAnr() {
        if (CrashShieldHandler.isObjectCrashing(AnrWatcher::class.java)) return
        try {
            val manager =
                    FacebookSdk.getApplicationContext()
                            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnr(manager)
        } catch (e: Exception) {
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, AnrWatcher::class.java)
        }
    }

    @JvmStatic
    fun reportAnr(manager: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrWatcher::class.java)) return
        try {
            // processesInErrorState returns null when no process is in an error state, and the
            // safe calls turn that into a no-op.
            manager?.processesInErrorState?.forEach { processErrorState ->
                if (processErrorState.condition ==
                                ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                                processErrorState.uid == uid
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = InstrumentUtility.getStackTrace(mainThread)
                    // For example, if polls at 0 ms and 500 ms both see the same trace, only the
                    // first one saves it.
                    val isAnr = stackTrace != lastTrace && InstrumentUtility.isSDKRelatedThread(mainThread)
                    if (isAnr) {
                        lastTrace = stackTrace
                        val shortMsg = processErrorState.shortMsg
                        InstrumentData.Builder.build(shortMsg, stackTrace).save()
                    }
                }
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, AnrWatcher::class.java)
        }
    }
}
