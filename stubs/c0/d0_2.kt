// Stand-in for the shrunk LazyListScope (c0.d0_2) and its items(count, key, content) call
package c0

import androidx.compose.foundation.lazy.LazyListScope

class d0_2(val real: LazyListScope) {
    companion object { fun b(s: d0_2, n: Int, key: ((Int) -> Any)?, content: z0.a_2, mask: Int) = s.real.items(n, key, itemContent = content.itemContent) }
}
