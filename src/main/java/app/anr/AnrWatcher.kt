package app.anr

import a6.v_2
import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import s6.c_2
import s6.k_2
import v6.a_2

object AnrWatcher {
    private val uid = Process.myUid()

    private val executor: ScheduledExecutorService =
            Executors.newSingleThreadScheduledExecutor()
    private val checkTask = Runnable {
        checkAnr()
    }

    private var lastTrace = ""

    @JvmStatic
    fun start() {
        if (a_2.d(AnrWatcher::class.java)) return
        try {
            // The first check runs immediately, and each later one starts 500 ms after the
            // previous check finishes, so a slow check never overlaps the next.
            executor.scheduleWithFixedDelay(checkTask, 0L, 500, TimeUnit.MILLISECONDS)
        } catch (th: Throwable) {
            a_2.b(th, AnrWatcher::class.java)
        }
    }

    private fun checkAnr() {
        if (a_2.d(AnrWatcher::class.java)) return
        try {
            val manager =
                    v_2.l()
                            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            reportAnr(manager)
        } catch (e: Exception) {
        } catch (th: Throwable) {
            a_2.b(th, AnrWatcher::class.java)
        }
    }

    @JvmStatic
    fun reportAnr(manager: ActivityManager?) {
        if (a_2.d(AnrWatcher::class.java)) return
        try {
            // The list can be null when no process is in an error state, hence the safe calls.
            manager?.processesInErrorState?.forEach { processErrorState ->
                if (processErrorState.condition ==
                                ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                                processErrorState.uid == uid
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = k_2.g(mainThread)
                    // The same main-thread stack is reported only once, so a hang that stays
                    // flagged across many 500 ms checks gives a single report.
                    val isAnr = stackTrace != lastTrace && k_2.k(mainThread)
                    if (isAnr) {
                        // The trace is stored before reporting, so a failure while reporting still
                        // suppresses duplicates.
                        lastTrace = stackTrace
                        val shortMsg = processErrorState.shortMsg
                        c_2.a_2.a(shortMsg, stackTrace).g()
                    }
                }
            }
        } catch (th: Throwable) {
            a_2.b(th, AnrWatcher::class.java)
        }
    }
}
