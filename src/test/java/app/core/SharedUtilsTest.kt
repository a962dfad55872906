/*
 * Checks SharedUtils companion helpers under Robolectric. It covers flow operators compared with
 * kotlinx results, pure computations on strings, bits, packed floats and slot arrays, helpers over
 * library types, and the no-op serializer and integer parser. Small local sources emit fixed
 * values, so each flow result can be compared as a list.
 */
package app.core

import android.util.JsonReader
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Rect
import androidx.paging.LoadType.APPEND
import app.core.SharedUtils.Companion as U
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import ti.asFlow
import java.io.*

@RunWith(RobolectricTestRunner::class)
class SharedUtilsTest {
    // Builds a source whose collecting method emits the given values in order.
    private fun <T> src(vararg v: T) = object : ti.d_2<T> { override suspend fun a(c: FlowCollector<T>) = flowOf(*v).collect(c) }
    private val k = object : ui.k_2 { override suspend fun a(c: FlowCollector<Any?>) = flowOf(1, 2).collect(c) }
    // A Kotlin suspend lambda of one argument also takes a continuation, so the cast lets it pass
    // where a two-argument function is expected.
    private fun fn(f: suspend (Int) -> Any) = f as Function2<*, *, *>

    @Test
    fun flowHelpersGiveKotlinxValues(): Unit = runBlocking {
        val s = src(1, 1, 2, 2, 1)
        // Only repeats in a row are dropped, so 1,1,2,2,1 becomes 1,2,1.
        val distinct = U.distinctUntilChanged(s)
        assertEquals(listOf(1, 2, 1), distinct.asFlow().toList())
        assertSame(distinct, U.distinctUntilChanged(distinct))
        assertEquals(listOf(2, 2, 1), U.drop(s, 2).asFlow().toList())
        assertThrows(IllegalArgumentException::class.java) { U.drop(s, -1) }
        assertEquals(1, U.first(s))
        assertEquals(2, U.first(s, fn { it == 2 }))
        assertThrows(NoSuchElementException::class.java) { runBlocking { U.first(src<Int>()) } }
        // k emits 1 then 2, so the first match is 2; a predicate that matches nothing yields null
        // instead of throwing.
        assertEquals(2, U.firstOrNull(k, n4.p1_2.a { it == 2 }))
        assertNull(U.firstOrNull(k, n4.p1_2.a { it == 9 }))
        assertEquals(listOf(1, 1, 2, 2, 1), U.buffer(s, 2).asFlow().toList())
        assertThrows(IllegalArgumentException::class.java) { U.buffer(s, -3) }
        val seen = mutableListOf<Any?>()
        // Nothing suspends here, so every value's block completes and adds 1,1,2,2,1.
        U.collectLatest(s, fn { seen.add(it) })
        // Each new value cancels the block still waiting in delay, so only the last value, 1,
        // finishes and adds -1.
        U.collectLatest(s, fn { delay(20); seen.add(-it) })
        assertEquals(listOf(1, 1, 2, 2, 1, -1), seen)
        val ch = Channel<Int>(3).apply { send(4); send(5); close() }
        val consumed = U.consumeAsFlow(ch)
        assertEquals(listOf(4, 5), consumed.asFlow().toList())
        // The flow consumes the channel, so a second collection throws.
        assertThrows(IllegalStateException::class.java) { runBlocking { consumed.asFlow().toList() } }
    }

    @Test
    fun computedHelpers() {
        // The part after the last dot is trimmed and lowercased; no dot, a trailing dot or null
        // gives an empty string.
        assertEquals(listOf("png", "", "", ""), listOf("a.b.PNG ", "file", "end.", null).map { U.getFileExtension(it) })
        assertTrue(U.toDebugString(Any()).matches(Regex("Object@[0-9a-f]{7,}")))
        assertEquals(listOf(0, 1, 1, 2, 1, 2, 2, 3, 3), (0..8).map { U.countOneBits(it) })
        assertEquals(2, U.updateChangedFlags(4))
        // The second pair is added to the first as a size: right is 1 + 3 = 4 and bottom is −2 + 4
        // = 2.
        assertEquals(Rect(1f, -2f, 4f, 2f), U.rectOf(U.packFloats(1f, -2f), U.packFloats(3f, 4f)))
        val g = IntArray(10).apply { this[6] = 0x44000000 or (5 shl 28) ; this[9] = 3 }
        // Values written to group 1 must read back unchanged; the slot anchor and flags checked
        // next come from the words preset in g.
        U.updateNodeCount(1, 7, g); U.updateGroupSize(1, 4, g)
        assertEquals(listOf(7, 4, 5), listOf(U.nodeCount(g, 1), U.groupSize(g, 1), U.slotAnchor(g, 1)))
        assertTrue(U.isNode(g, 1) && U.containsMark(g, 1) && !U.isNode(g, 0))
        // Too large a node count or a negative size must throw IllegalStateException.
        for (bad in listOf({ U.updateNodeCount(0, 67108863, g) }, { U.updateGroupSize(0, -1, g) })) assertThrows(IllegalStateException::class.java, bad)
        val anchors = arrayListOf(r0.c_2(2), r0.c_2(5), r0.c_2(-3))
        assertEquals(listOf(1, 2, -3, 2), listOf(U.search(anchors, 5, 10), U.search(anchors, 7, 10), U.search(anchors, 6, 10), U.locationOf(anchors, 6, 10)))
    }

    @Test
    fun standInBackedHelpers() {
        // Only 1 gives an ic.d_2; both 0 and 2 give ic.h.
        assertTrue(U.createCornerTreatment(1) is ic.d_2 && U.createCornerTreatment(0) is ic.h && U.createCornerTreatment(2) is ic.h)
        val c = RuntimeEnvironment.getApplication()
        val inner = FrameLayout(c).apply { elevation = 2f }
        FrameLayout(c).apply { elevation = 3f; addView(inner) }
        val drawable = ic.f_2().apply { k.b = ic.f_2.b_2(true) }
        // The view sits in inner (2) inside the outer frame (3), so its background gets 2 + 3 = 5.
        U.setParentAbsoluteElevation(android.view.View(c).apply { background = drawable; inner.addView(this) })
        assertEquals(5f, drawable.parentAbsoluteElevation)
        val hint = n4.z2_2.a_2(0, 0, 1, 3); val initial = n4.z2_2.b_2(0, 0, 1, 3)
        fun p(h: n4.z2_2, prev: n4.z2_2?) = U.shouldPrioritizeOver(h, prev, APPEND)
        // With no previous hint the new one wins; the other cases fix which of two hints wins for
        // APPEND.
        assertEquals(listOf(true, true, false, true, false, true), listOf(p(hint, null), p(hint, initial), p(initial, hint),
            p(hint, n4.z2_2.a_2(0, 0, 1, 5)), p(hint, n4.z2_2.a_2(0, 0, 1, 2)), p(hint, n4.z2_2.a_2(1, 0, 1, 9))))
        val t = ei.c0_2.f(ei.w0_2(), "C", listOf(1), true, null)
        val at = ei.w0_2(object : qg.h { override fun isEmpty() = false })
        // With nothing new, replace returns t itself; with new annotations alone, the result
        // carries them.
        assertSame(t, U.replace(t, emptyList<Any>(), t.U0()))
        assertSame(at, U.replace(t, emptyList<Any>(), at).U0())
        // New arguments turn [1] into [2], while the "C" and true given at construction stay.
        assertEquals(listOf(listOf(2), "C", true), U.replace(t, listOf(2), at).let { listOf(it.T0(), it.V0(), it.W0()) })
        val flex = ei.c0_2.c(t, t)
        assertSame(flex, U.replaceWithDefaults(flex, null, null, 7))
        val r = U.replaceWithDefaults(flex, listOf(9), at.h, 4) as ei.v_2
        assertEquals(listOf(listOf(9), listOf(9), at.h), listOf(r.l.T0(), r.m.T0(), r.l.annotations))
        // With 0 as the last argument only own.l takes [9], and own.m keeps [1].
        val own = U.replaceWithDefaults(flex, listOf(9), at.h, 0) as ei.v_2
        assertEquals(listOf(listOf(9), listOf(1)), listOf(own.l.T0(), own.m.T0()))
        assertEquals(listOf(2), U.replaceWithDefaults(t, listOf(2), at.h, 0).T0())
        assertEquals(t, U.replaceSimpleWithDefaults(t, null, null, 3))
        // flex, built from two types, is rejected here.
        assertThrows(IllegalStateException::class.java) { U.asSimpleType(flex) }
    }

    @Test
    fun noOpMembersDoNothing() {
        val env = io.sentry.e2_2(); val r = io.sentry.clientreport.d_2(); val u = U.NO_OP_SERIALIZER
        u.c(env, System.out); u.k(StringWriter().buffered(), 1); u.a(r, io.sentry.h()); u.d(r, env); u.h(r, io.sentry.t2_2())
        // Reads give null, i gives an empty string, and f hands back its argument.
        assertEquals(listOf(null, null, "", null, env), listOf(u.e(StringReader("{}"), Any::class.java), u.g("".byteInputStream().buffered()),
            u.i(mapOf("a" to 1)), u.j(StringReader("").buffered(), Any::class.java, null), u.f(env)))
        // The reader is stepped into the array first, so the parser sees 2.6 directly.
        assertEquals(5, U.INTEGER_PARSER.b(JsonReader(StringReader("[2.6]")).apply { beginArray() }, 2f))
    }
}
