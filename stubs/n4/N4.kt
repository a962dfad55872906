// Stand-ins for shrunk paging names (n4.*): ViewportHint (internal in paging) and a predicate
package n4

import androidx.paging.LoadType

sealed class z2_2(val c: Int, val d: Int, private val before: Int, private val after: Int) {
    fun a(t: LoadType) = when (t) {
        LoadType.PREPEND -> before
        LoadType.APPEND -> after
        else -> throw IllegalArgumentException("Cannot get presentedItems for loadType: $t")
    }
    class a_2(c: Int, d: Int, before: Int, after: Int) : z2_2(c, d, before, after)
    class b_2(c: Int, d: Int, before: Int, after: Int) : z2_2(c, d, before, after)
}

class p1_2 { fun interface a { suspend fun invoke(v: Any?): Boolean } }
