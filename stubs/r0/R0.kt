// Stand-ins for shrunk compose-runtime names (r0.*): a Composer wrapper, Updater.set, Anchor, runtimeCheck, plus the bridge to real composables
@file:Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
@file:OptIn(InternalComposeApi::class)
package r0

import androidx.compose.runtime.*

class j_2(@JvmField val c: Composer) {
    fun e(k: Int) = c.startReplaceableGroup(k)
    fun D() = c.endReplaceableGroup()
    fun E() = c.endNode()
    fun f() = c.rememberedValue()
    fun B(v: Any?) = c.updateRememberedValue(v)
    fun F(v: Any?) = c.changed(v)
    fun r() = c.skipping
    fun w() = c.skipToGroupEnd()
    fun C() = c.compoundKeyHash
    fun y() = c.currentCompositionLocalMap
    fun u() = c.applier
    fun q() = c.startReusableNode()
    fun m() = c.inserting
    fun G(f: Function0<*>) = c.createNode(f as () -> Any?)
    fun A() = c.useNode()
    companion object a_2 { val a = Composer.Empty }
}

object j3_2 {
    fun a(c: j_2, v: Any?, b: Function2<*, *, *>) {
        if (c.c.inserting || c.c.rememberedValue() != v) { c.c.updateRememberedValue(v); c.c.apply(v, b as Any?.(Any?) -> Unit) }
    }
}

class o2_2<T>(val c: j_2)
class c_2(var a: Int)
object q { fun g(b: Boolean) = check(b) }

/** Runs a real composable on the composer the hand-compiled code passes along. */
fun j_2.show(body: @Composable () -> Unit) = (body as (Composer, Int) -> Unit)(c, 1)
fun <R> j_2.get(body: @Composable () -> R) = (body as (Composer, Int) -> R)(c, 0)
/** True when parameter [i] was passed (its bit in the default mask is clear). */
fun given(mask: Int, i: Int) = mask and (1 shl i) == 0
