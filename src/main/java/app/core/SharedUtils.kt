/*
 * Combines no-op implementations of several client report, serializer and value parser interfaces
 * with static helpers in the companion object. The helpers cover flow operators, Kotlin type
 * replacement, view elevation, bit packing and accessors for slot table group arrays. The group
 * accessors share one layout: each group takes five ints starting at address * 5. Word 1 holds
 * flag bits in its top six bits and a node count in its low 26 bits, word 3 holds the group size
 * and word 4 holds the data anchor. search and locationOf work together on a sorted anchor list.
 */
package app.core

import android.text.TextUtils
import android.view.View

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.core.view.ViewCompat
import androidx.paging.LoadType

import ei.b0_2
import ei.c0_2
import ei.w0_2

import io.sentry.android.core.e0_2
import io.sentry.clientreport.f_2
import io.sentry.e2_2
import io.sentry.j0_2
import io.sentry.t2_2

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.Reader
import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel

import kg.e_2

import l0.m0_2

import n4.z2_2

import o7.a0_2

import r0.q

import ti.c_2
import ti.s
import ti.u0_2
import ti.u_2
import ti.y_2

import ui.k_2
import ui.o_2

/**
 * Shared helpers for flows, slot table groups, Kotlin types and shape drawables,
 * together with no-op client report, serializer and integer value parser behaviour.
 */
open class SharedUtils : f_2, j0_2, e0_2, a0_2<Int> {

    companion object {
        /**
         * All three shared instances are plain SharedUtils objects; they differ only in the
         * interface through which callers use them.
         */
        @JvmField
        val NO_OP_RECORDER = SharedUtils()

        @JvmField
        val NO_OP_SERIALIZER = SharedUtils()

        @JvmField
        val INTEGER_PARSER = SharedUtils()

        /**
         * Returns the corner treatment for the given corner family: 1 is cut, anything else is rounded.
         */
        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): SharedUtils {
            // Only 1 selects ic.d_2(); 0 and every other value, such as 2, fall through to ic.h().
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return ic.h()
                }
                return ic.d_2()
            }
            return ic.h()
        }

        @JvmStatic
        fun <T> distinctUntilChanged(flow: ti.d_2<T>): ti.d_2<T> {
            val defaultKeySelector = ti.i_2.a_5
            var result = flow
            // A u0_2 flow is returned unchanged without wrapping.
            if (flow !is u0_2<*>) {
                val defaultAreEquivalent = ti.i_2.b_4
                if (flow is c_2<*>) {
                    // already distinct with the default key selector and equivalence
                    if (flow.l === defaultKeySelector && flow.m === defaultAreEquivalent) {
                        return flow
                    }
                }
                // Any other flow, including a c_2 built with a non-default selector or
                // equivalence, is wrapped in a new c_2.
                result = c_2(flow)
            }
            return result
        }

        @JvmStatic
        fun drop(flow: ti.d_2<*>, count: Int): ti.m_2 {
            // Zero is allowed; only negative counts are rejected before the m_2 is built.
            if (count < 0) {
                throw IllegalArgumentException("Drop count should be non-negative, but had $count")
            }
            return ti.m_2(flow, count)
        }

        @JvmStatic
        fun floatingActionButtonElevation(composer: r0.j_2): m0_2 {
            // Each composer.e call is paired with a composer.D call further down, so the two
            // nested groups are closed in reverse order.
            composer.e(380403812)
            val defaultElevation = 6f
            val pressedElevation = 12f
            val hoveredElevation = 8f
            val focusedElevation = 8f
            val keys = arrayOfNulls<Any>(4)
            keys[0] = Dp(defaultElevation)
            keys[1] = Dp(pressedElevation)
            keys[2] = Dp(hoveredElevation)
            keys[3] = Dp(focusedElevation)
            composer.e(-568225417)
            var invalid = false
            // The change reports from F for the four Dp keys (6, 12, 8, 8) are OR-ed together, so
            // one change among them is enough to force a rebuild.
            for (index in 0 until 4) {
                invalid = invalid or composer.F(keys[index])
            }
            var value = composer.f()
            // A new m0_2 is built and stored with B only when a key changed or the stored slot
            // still holds the r0.j_2.a_2.a sentinel; otherwise the value read through f is reused.
            if (invalid || value === r0.j_2.a_2.a) {
                value = m0_2(defaultElevation, pressedElevation, hoveredElevation, focusedElevation)
                composer.B(value)
            }
            composer.D()
            val elevation = value as m0_2
            composer.D()
            return elevation
        }

        @JvmStatic
        suspend fun <T> first(flow: ti.d_2<T>): Any? {
            // pa.b_2.l serves as the sentinel, so a flow whose first element is null is still told
            // apart from an empty flow.
            val noValue = pa.b_2.l
            val result = Ref.ObjectRef<Any?>()
            result.element = noValue
            val collector = u_2(result)
            // Only the ui.a_2 whose k is this collector is swallowed; one raised for another
            // collector, such as one in a nested flow, is rethrown.
            try {
                flow.a(collector)
            } catch (exception: ui.a_2) {
                // the collector aborts the flow once it has its element
                if (exception.k !== collector) {
                    throw exception
                }
            }
            // If the element still equals the sentinel after collection, the flow ended without
            // emitting anything.
            if (result.element === noValue) {
                throw NoSuchElementException("Expected at least one element")
            }
            return result.element
        }

        @JvmStatic
        suspend fun <T> first(flow: ti.d_2<T>, predicate: Function2<*, *, *>): Any? {
            val noValue = pa.b_2.l
            val result = Ref.ObjectRef<Any?>()
            result.element = noValue
            val collector = ti.v_2(predicate, result)
            try {
                flow.a(collector)
            } catch (exception: ui.a_2) {
                if (exception.k !== collector) {
                    throw exception
                }
            }
            if (result.element === noValue) {
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            }
            return result.element
        }

        @JvmStatic
        suspend fun firstOrNull(flow: k_2, predicate: n4.p1_2.a): Any? {
            val result = Ref.ObjectRef<Any?>()
            val collector = y_2(predicate, result)
            try {
                flow.a(collector)
            } catch (exception: ui.a_2) {
                if (exception.k !== collector) {
                    throw exception
                }
            }
            return result.element
        }

        @JvmStatic
        fun entryCount(source: e_2): Int {
            return source.k().size
        }

        /**
         * Returns the lower-case extension after the last dot, or an empty string.
         */
        @JvmStatic
        fun getFileExtension(path: String?): String {
            // For example, "Photo.JPG " gives "jpg", "archive" gives "", and "name." gives "". The
            // search is not limited to the file name, so "dir.v2/file" gives "v2/file".
            var extension = ""
            if (!TextUtils.isEmpty(path)) {
                var lastDot = path!!.lastIndexOf(".")
                if (lastDot != -1) {
                    // Skips the dot so it is not part of the extension.
                    lastDot++
                    extension = path.substring(lastDot).lowercase(Locale.US).trim { it <= ' ' }
                }
            }
            return extension
        }

        @JvmStatic
        fun replace(type: ei.j0_2, newArguments: List<*>, newAttributes: w0_2): ei.j0_2 {
            // Returns the same instance when no arguments are given and the attributes are the
            // identical object.
            if (newArguments.isEmpty() && newAttributes === type.U0()) {
                return type
            }
            if (newArguments.isEmpty()) {
                // With no new arguments, only the attributes are swapped through d1_3.
                return type.d1_3(newAttributes)
            }
            // Otherwise a new type is built from the type's V0 and W0 values, the new arguments
            // and the new attributes.
            return c0_2.f(newAttributes, type.V0(), newArguments, type.W0(), null)
        }

        /**
         * Replaces arguments and annotations of a type; bits 1 and 2 of [mask] take them from the type,
         * bit 4 reuses the arguments for the upper bound of a flexible type.
         */
        @JvmStatic
        fun replaceWithDefaults(type: b0_2, arguments: List<*>?, annotations: qg.h?, mask: Int): b0_2 {
            var newArguments = arguments
            var newAnnotations = annotations
            if ((mask and 1) != 0) {
                newArguments = type.T0()
            }
            if ((mask and 2) != 0) {
                newAnnotations = type.annotations
            }
            // The upper bound reuses the arguments only when bit 4 is set; without that bit it keeps
            // its own arguments.
            val upperBoundArguments = if ((mask and 4) != 0) newArguments else null
            // Unless bit 1 is set, arguments must be non-null, and unless bit 2 is set,
            // annotations must be non-null; otherwise these assertions throw. For example, mask 3
            // takes both from the type and ends up returning the type itself.
            newArguments!!
            newAnnotations!!
            var result = type
            // By precedence, this reads as (non-empty and not the type's own list) or (different
            // annotations). Empty arguments with unchanged annotations therefore return the type
            // unchanged.
            if (!newArguments.isEmpty() && newArguments !== type.T0() || newAnnotations !== type.annotations) {
                val attributes = fi.t_2.I(
                    type.U0(),
                    if (newAnnotations is qg.l_2 && newAnnotations.isEmpty()) qg.h.a_2.a else newAnnotations
                )
                val unwrapped = type.Y0()
                // The lower bound l and the upper bound m are rebuilt separately and then joined
                // again through c0_2.c.
                if (unwrapped is ei.v_2) {
                    result = c0_2.c(
                        replace(unwrapped.l, newArguments, attributes),
                        replace(unwrapped.m, upperBoundArguments ?: unwrapped.m.T0(), attributes)
                    )
                } else {
                    if (unwrapped !is ei.j0_2) {
                        // Any unwrapped kind other than v_2 or j0_2 is rejected.
                        throw NoWhenBranchMatchedException()
                    }
                    result = replace(unwrapped, newArguments, attributes)
                }
            }
            return result
        }

        @JvmStatic
        fun replaceSimpleWithDefaults(type: ei.j0_2, arguments: List<*>?, attributes: w0_2?, mask: Int): ei.j0_2 {
            // Bits 1 and 2 have the same meaning as in replaceWithDefaults and other bits are
            // ignored; an argument that is not taken from the type must be non-null.
            return replace(
                type,
                if ((mask and 1) != 0) type.T0() else arguments!!,
                if ((mask and 2) != 0) type.U0() else attributes!!
            )
        }

        /**
         * Binary search of the anchors by location; returns the index or -(insertion point + 1).
         */
        @JvmStatic
        fun search(anchors: ArrayList<*>, location: Int, effectiveSize: Int): Int {
            // A negative anchor location is counted from the end by adding effectiveSize, and the
            // adjusted locations must be in ascending order. Example: anchors at 2, 5 and -3 with
            // effectiveSize 10 are seen as 2, 5 and 7. Searching for 6 goes mid 1 (5 < 6, low 2),
            // then mid 2 (7 > 6, high 1), then exits and returns -3.
            var high = anchors.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                var anchorLocation = (anchors[mid] as r0.c_2).a
                if (anchorLocation < 0) {
                    anchorLocation += effectiveSize
                }
                val comparison = anchorLocation.compareTo(location)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            low++
            return -low
        }

        @JvmStatic
        fun setParentAbsoluteElevation(view: View) {
            // Nothing happens unless the background is an ic.f_2.
            val background = view.background
            if (background is ic.f_2) {
                setParentAbsoluteElevation(view, background)
            }
        }

        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: ic.f_2) {
            val overlayProvider = drawable.k.b
            // Sums the elevations of every View ancestor and stops at the first parent that is not
            // a View.
            if (overlayProvider != null && overlayProvider.a) {
                var parent = view.parent
                var absoluteElevation = 0.0f
                while (parent is View) {
                    absoluteElevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                val state = drawable.k
                // Stores the sum and calls r() only when it differs from the stored value, so
                // repeated calls with the same hierarchy do no redraw work.
                if (state.m != absoluteElevation) {
                    state.m = absoluteElevation
                    drawable.r()
                }
            }
        }

        @JvmStatic
        fun shouldPrioritizeOver(hint: z2_2, previous: z2_2?, loadType: LoadType): Boolean {
            // Returns true when previous is null, or when previous is b_2 and hint is a_2. Returns
            // false when hint is b_2 and previous is a_2. Otherwise returns true only if c or d
            // differ, or if previous.a(loadType) is greater than hint.a(loadType).
            return previous == null || previous is z2_2.b_2 && hint is z2_2.a_2 || (hint !is z2_2.b_2
                    || previous !is z2_2.a_2) && (hint.c != previous.c || hint.d != previous.d || previous.a(loadType) > hint.a(loadType))
        }

        /**
         * Class name and identity hash, for debug output.
         */
        @JvmStatic
        fun toDebugString(value: Any): String {
            // Anonymous classes have an empty simple name, so their full name is used instead;
            // %07x pads the hash to at least seven hex digits, so 0x1a2b becomes "0001a2b".
            val name = if (value.javaClass.isAnonymousClass) value.javaClass.name else value.javaClass.simpleName
            val hash = String.format("%07x", System.identityHashCode(value))
            return "$name@$hash"
        }

        @JvmStatic
        fun updateChangedFlags(flags: Int): Int {
            // Works on each three-bit field: bit 0 is kept, the new middle bit is middle OR high,
            // and the new high bit is middle AND high. Example: 0x4 gives lowBits 0 and highBits
            // 4, so the result is 4 >> 1 = 0x2.
            val lowBits = 0x12492492 and flags
            val highBits = 0x24924924 and flags
            return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
        }

        @JvmStatic
        fun rectOf(offset: Long, size: Long): Rect {
            // left and top are decoded from offset; the right edge adds i1.f_2.d(size) to the x
            // decoded from offset, and the bottom edge adds i1.f_2.b(size) to y.
            val left = i1.c_2.c(offset)
            val top = i1.c_2.d(offset)
            val x = i1.c_2.c(offset)
            val right = i1.f_2.d(size) + x
            val y = i1.c_2.d(offset)
            val bottom = i1.f_2.b(size) + y
            return Rect(left, top, right, bottom)
        }

        /**
         * Packs the raw bits of [x] into the high and of [y] into the low half of a long.
         */
        @JvmStatic
        fun packFloats(x: Float, y: Float): Long {
            val xBits = x.toRawBits().toLong()
            // Masking y stops sign extension of a negative bit pattern from overwriting the x
            // half; x = 1f and y = -1f pack to 0x3f800000bf800000.
            val packed = (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
            return packed
        }

        @JvmStatic
        fun containsMark(groups: IntArray, address: Int): Boolean {
            // Bit 26 of word 1 is tested here, while isNode tests bit 30.
            return (groups[address * 5 + 1] and 0x4000000) != 0
        }

        @JvmStatic
        fun groupSize(groups: IntArray, address: Int): Int {
            return groups[address * 5 + 3]
        }

        @JvmStatic
        fun isNode(groups: IntArray, address: Int): Boolean {
            return (groups[address * 5 + 1] and 0x40000000) != 0
        }

        @JvmStatic
        fun locationOf(anchors: ArrayList<*>, index: Int, effectiveSize: Int): Int {
            var location = search(anchors, index, effectiveSize)
            if (location < 0) {
                location++
                location = -location
            }
            return location
        }

        @JvmStatic
        fun nodeCount(groups: IntArray, address: Int): Int {
            // The low 26 bits (0x3ffffff) of word 1 hold the node count.
            return groups[address * 5 + 1] and 0x3ffffff
        }

        @JvmStatic
        fun slotAnchor(groups: IntArray, address: Int): Int {
            val base = address * 5
            val dataAnchor = groups[base + 4]
            // Bits 28 to 30 of word 1 are shifted down and their set bits are counted, then added
            // to the anchor in word 4; for example, with bits 28 and 30 set, the value 5 adds 2.
            return countOneBits(groups[base + 1] shr 28) + dataAnchor
        }

        @JvmStatic
        fun updateGroupSize(address: Int, value: Int, groups: IntArray) {
            q.g(value >= 0)
            groups[address * 5 + 3] = value
        }

        @JvmStatic
        fun updateNodeCount(address: Int, value: Int, groups: IntArray) {
            // The exclusive bound 67108863 keeps the count within the low 26 bits.
            q.g(value >= 0 && value < 67108863)
            val index = address * 5 + 1
            // Keeps the six flag bits from 26 to 31 and replaces only the count.
            groups[index] = value or (groups[index] and 0xfc000000.toInt())
        }

        @JvmStatic
        fun asSimpleType(type: b0_2): ei.j0_2 {
            // Throws unless the unwrapped type is a j0_2.
            val unwrapped = type.Y0()
            val simpleType = if (unwrapped is ei.j0_2) unwrapped else null
            if (simpleType == null) {
                throw IllegalStateException("This is should be simple type: $type")
            }
            return simpleType
        }

        /**
         * Buffers the flow; -1 means conflated, -2 the default buffer size.
         */
        @JvmStatic
        fun <T> buffer(flow: ti.d_2<T>, capacity: Int): ti.d_2<*> {
            var bufferCapacity = capacity
            var onBufferOverflow = BufferOverflow.SUSPEND
            // Only -1 and -2 are accepted among negative values.
            if (bufferCapacity < 0 && bufferCapacity != -2 && bufferCapacity != -1) {
                throw IllegalArgumentException("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $bufferCapacity")
            }
            if (bufferCapacity == -1) {
                // The conflated value -1 becomes capacity 0 with DROP_OLDEST, while -2 is passed
                // through unchanged.
                onBufferOverflow = BufferOverflow.DROP_OLDEST
                bufferCapacity = 0
            }
            // A ui.m_2 flow is fused through its d method instead of being wrapped in another
            // layer.
            return if (flow is ui.m_2<*>) flow.d(EmptyCoroutineContext, bufferCapacity, onBufferOverflow) else ui.i_2(flow, bufferCapacity, onBufferOverflow)
        }

        @JvmStatic
        suspend fun <T> collectLatest(flow: ti.d_2<T>, action: Function2<*, *, *>) {
            val transform = s(action, null)
            // Builds ui.j_2 from the wrapped action with capacity -2, re-buffers it with capacity
            // 0 through buffer, and collects it with o_2.k.
            buffer(ui.j_2(transform, flow, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND), 0).a(o_2.k)
        }

        @JvmStatic
        fun <T> consumeAsFlow(channel: ReceiveChannel<T>): ti.b_2<T> {
            return ti.b_2(channel, true)
        }

        /**
         * Number of set bits in a three-bit value.
         */
        @JvmStatic
        fun countOneBits(value: Int): Int {
            // The starting value 2 covers 3, 5 and 6 through the empty branch; 7 and any value
            // outside 0 to 7 give 3.
            var count = 2
            when (value) {
                0 -> count = 0
                1, 2, 4 -> count = 1
                3, 5, 6 -> {}
                else -> count = 3
            }
            return count
        }
    }

    /**
     * The recorder methods a, d and h ignore their arguments.
     */
    override fun a(reason: io.sentry.clientreport.d_2, category: io.sentry.h) {}

    override fun b(reader: p7.c_2, scale: Float): Int {
        // Scales the value read from the reader and rounds it; for example, 2.4 at scale 2 gives
        // 4.8, which rounds to 5.
        return Math.round(o7.l_2.d(reader) * scale)
    }

    /**
     * Writes nothing to the stream.
     */
    override fun c(envelope: e2_2, stream: OutputStream) {}

    override fun d(reason: io.sentry.clientreport.d_2, envelope: e2_2) {}

    override fun <T> e(reader: Reader, type: Class<T>): T? {
        return null
    }

    /**
     * Returns the given envelope itself unchanged.
     */
    override fun f(envelope: e2_2): e2_2 {
        return envelope
    }

    /**
     * Reads nothing and returns null, as do e and j.
     */
    override fun g(stream: BufferedInputStream): e2_2? {
        return null
    }

    override fun h(reason: io.sentry.clientreport.d_2, item: t2_2) {}

    override fun i(map: Map<String, Any>): String {
        return ""
    }

    override fun <T> j(reader: BufferedReader, type: Class<T>, elementDeserializer: io.sentry.e_2.a_2<*>?): T? {
        return null
    }

    override fun <T> k(writer: BufferedWriter, value: T) {}

    open fun buildCornerPath(angle: Float, size: Float, path: ic.l_2) {
        throw NullPointerException()
    }
}
