// Stand-ins for shrunk kotlinx.coroutines.flow.internal names (ui.*), handing on to kotlinx flows
@file:Suppress("UNCHECKED_CAST")
package ui

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import ti.asFlow

class a_2(val k: Any) : CancellationException("Flow was aborted, no more elements needed")

interface k_2 : ti.d_2<Any?>

interface m_2<T> : ti.d_2<T> { fun d(ctx: CoroutineContext, cap: Int, o: BufferOverflow): ti.d_2<T> }

class i_2<T>(private val u: ti.d_2<T>, private val cap: Int, private val o: BufferOverflow) : ti.d_2<T> {
    override suspend fun a(c: FlowCollector<T>) = u.asFlow().buffer(cap, o).collect(c)
}

/**
 * ctx, cap and o go unused here, while kotlinx channel flows apply their context, capacity and
 * overflow.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class j_2<T>(private val t: ti.s, private val u: ti.d_2<T>, ctx: CoroutineContext, cap: Int, o: BufferOverflow) : ti.d_2<Any?> {
    override suspend fun a(c: FlowCollector<Any?>) = u.asFlow().mapLatest { (t.a as suspend (Any?) -> Any?)(it) }.collect(c)
}

object o_2 { val k = FlowCollector<Any?> {} }
