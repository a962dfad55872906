// Stand-ins for shrunk kotlinx.coroutines.flow names (ti.*), handing on to kotlinx flows
@file:Suppress("UNCHECKED_CAST")
package ti

import kotlinx.coroutines.flow.*

interface d_2<out T> { suspend fun a(c: FlowCollector<T>) }
fun <T> d_2<T>.asFlow(): Flow<T> = flow { a(this) }

interface u0_2<out T> : d_2<T>

object i_2 { val a_5: (Any?) -> Any? = { it }; val b_4: (Any?, Any?) -> Boolean = { x, y -> x == y } }

class c_2<T>(private val u: d_2<T>) : d_2<T> {
    val l: Any = i_2.a_5
    val m: Any = i_2.b_4
    override suspend fun a(c: FlowCollector<T>) = u.asFlow().distinctUntilChanged().collect(c)
}

class m_2(private val u: d_2<*>, private val n: Int) : d_2<Any?> {
    override suspend fun a(c: FlowCollector<Any?>) = u.asFlow().drop(n).collect(c)
}

class u_2(private val r: kotlin.jvm.internal.Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { r.element = value; throw ui.a_2(this) }
}

class v_2(private val p: Function2<*, *, *>, private val r: kotlin.jvm.internal.Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { if ((p as suspend (Any?) -> Boolean)(value)) { r.element = value; throw ui.a_2(this) } }
}

class y_2(private val p: n4.p1_2.a, private val r: kotlin.jvm.internal.Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { if (p.invoke(value)) { r.element = value; throw ui.a_2(this) } }
}

class s(val a: Function2<*, *, *>, c: Any?)

class b_2<T>(ch: kotlinx.coroutines.channels.ReceiveChannel<T>, consume: Boolean) : d_2<T> {
    private val f = if (consume) ch.consumeAsFlow() else ch.receiveAsFlow()
    override suspend fun a(c: FlowCollector<T>) = f.collect(c)
}
