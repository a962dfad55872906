// Stand-in for the shrunk ComposableLambdaImpl (z0.a_2): a hand-compiled block, with bridges to real Compose
@file:Suppress("UNCHECKED_CAST")
package z0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * key and tracked are ignored here, unlike in ComposableLambdaImpl.
 */
class a_2(key: Int, private val b: Any, tracked: Boolean) {
    fun e(p: Any?, c: r0.j_2, ch: Int) = (b as (Any?, r0.j_2, Int) -> Unit)(p, c, ch)
    val content: @Composable () -> Unit = { (b as (r0.j_2, Int) -> Unit)(r0.j_2(currentComposer), 0) }
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = { i -> (b as (Any?, Int, r0.j_2, Int) -> Unit)(this, i, r0.j_2(currentComposer), 0) }
}
