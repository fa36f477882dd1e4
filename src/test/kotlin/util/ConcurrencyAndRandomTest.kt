/*
 * Exercises util's memo factory, locks and random source through their public calls. A memoized
 * function caches each key's result, including a null one. A lazy value falls back to its default
 * when its computation reads itself, and throws when it has no default. InterruptibleLock keeps
 * running its check while another thread holds the lock. RandomSource gets a bounds check and a
 * singleton check.
 */
package util

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import util.concurrent.CancellableLock
import util.concurrent.InterruptibleLock
import util.concurrent.LockBasedMemoFactory
import util.random.RandomSource

/** The library-style code in util/: memoizing under a lock, the locks, the random source. */
class ConcurrencyAndRandomTest {
    @Test
    fun aMemoizedFunctionComputesOncePerKeyNullIncluded() {
        val calls = mutableListOf<String>()
        val length = LockBasedMemoFactory().memoizeFunction<String, Int?> { calls += it; if (it.isEmpty()) null else it.length }
        assertEquals(3, length("abc"))
        assertEquals(3, length("abc"))
        assertNull(length(""))
        assertNull(length(""))
        // Each key's computation ran once, so the repeated calls for "abc" and "" added nothing to
        // calls.
        assertEquals(listOf("abc", ""), calls)
    }

    @Test
    fun aLazyValueAnswersItsRecursionRule() {
        val factory = LockBasedMemoFactory()
        lateinit var withDefault: () -> String
        val lazy = factory.lazyWithDefault({ "computed after " + withDefault() }, "default")
        withDefault = { lazy.invoke() }
        assertFalse(lazy.isInitialized)
        // The computation reads the lazy value while it is being computed and gets "default",
        // which gives "computed after default".
        assertEquals("computed after default", lazy.invoke())
        assertTrue(lazy.isInitialized)

        lateinit var plain: () -> String
        val strict = factory.lazyValue { plain() }
        plain = { strict.invoke() }
        // Without a default, the same self-read throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { strict.invoke() }
    }

    @Test
    fun aWaitingLockChecksForCancellationUntilItGetsTheLock() {
        assertFalse(CancellableLock.factory.create(null, null) is InterruptibleLock)
        val inner = ReentrantLock()
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        val holder = Thread { inner.lock(); held.countDown(); release.await(); inner.unlock() }.apply { start() }
        // The holder thread owns the lock before anyone waits, so lock() below must wait and keep
        // checking.
        held.await(5, TimeUnit.SECONDS)

        var checks = 0
        val lock = CancellableLock.factory.create({ if (++checks == 3) throw IllegalStateException("cancelled") }, {})
        val waiting = InterruptibleLock(inner, { if (++checks == 3) throw IllegalStateException("cancelled") }, {})
        assertTrue(lock is InterruptibleLock)
        assertThrows(IllegalStateException::class.java) { waiting.lock() }
        assertEquals(3, checks)

        release.countDown()
        holder.join()
        // Once the holder has released and finished, lock() takes the inner lock, and unlock()
        // leaves it free.
        waiting.lock()
        assertTrue(inner.isHeldByCurrentThread)
        waiting.unlock()
        assertFalse(inner.isLocked)
    }

    @Test
    fun randomNumbersStayInTheirBounds() {
        repeat(200) { assertTrue(RandomSource.Companion.nextInt(7) in 0 until 7) }
        assertSame(RandomSource.getDefault(), RandomSource.getDefault())
    }
}
