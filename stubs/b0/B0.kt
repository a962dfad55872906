// Stand-ins for shrunk foundation-layout names (b0.*): own Box/Column/Row measure policies (the library's are internal)
package b0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.foundation.layout.c_2.Align

/**
 * propagate is ignored and children always get zero minimums, whereas Compose's Box passes on
 * incoming minimums when propagateMinConstraints is true.
 */
object i_2 { fun c(al: Alignment, propagate: Boolean, c: r0.j_2): MeasurePolicy = BoxPolicy(al) }
object q { fun a(v: Arrangement.Vertical, h: Alignment.Horizontal, c: r0.j_2): MeasurePolicy = LinePolicy(false, Arrangement.Start, v, h, Alignment.Top) }
object e1_2 { fun a(h: Arrangement.Horizontal, v: Alignment.Vertical, c: r0.j_2): MeasurePolicy = LinePolicy(true, h, Arrangement.Top, Alignment.Start, v) }
object g1_2 { fun b(m: Modifier) = m }

/** Children stacked, each placed by its own Align or else by [al]. */
data class BoxPolicy(val al: Alignment) : MeasurePolicy {
    override fun MeasureScope.measure(ms: List<Measurable>, c: Constraints): MeasureResult {
        val ps = ms.map { it.measure(c.copy(minWidth = 0, minHeight = 0)) }
        val w = maxOf(c.minWidth, ps.maxOfOrNull { it.width } ?: 0)
        val h = maxOf(c.minHeight, ps.maxOfOrNull { it.height } ?: 0)
        return layout(w, h) {
            ps.forEachIndexed { i, p -> p.place(((ms[i].parentData as? Align)?.al ?: al).align(IntSize(p.width, p.height), IntSize(w, h), layoutDirection)) }
        }
    }
}

/** Children one after another along the main axis: a Row when [row], else a Column. */
data class LinePolicy(val row: Boolean, val ha: Arrangement.Horizontal, val va: Arrangement.Vertical, val hal: Alignment.Horizontal, val val_: Alignment.Vertical) : MeasurePolicy {
    /**
     * Weight modifiers are not read; children are measured in order against the space left, unlike
     * Compose's Row and Column.
     */
    override fun MeasureScope.measure(ms: List<Measurable>, c: Constraints): MeasureResult {
        var left = if (row) c.maxWidth else c.maxHeight
        val ps = ms.map { m ->
            m.measure(if (row) Constraints(maxWidth = left, maxHeight = c.maxHeight) else Constraints(maxWidth = c.maxWidth, maxHeight = left))
                .also { if (left != Constraints.Infinity) left = maxOf(0, left - if (row) it.width else it.height) }
        }
        val sizes = ps.map { if (row) it.width else it.height }.toIntArray()
        val main = maxOf(if (row) c.minWidth else c.minHeight, sizes.sum()).coerceAtMost(if (row) c.maxWidth else c.maxHeight)
        val cross = maxOf(if (row) c.minHeight else c.minWidth, ps.maxOfOrNull { if (row) it.height else it.width } ?: 0)
        val pos = IntArray(ps.size)
        if (row) with(ha) { arrange(main, sizes, layoutDirection, pos) } else with(va) { arrange(main, sizes, pos) }
        return if (row) layout(main, cross) { ps.forEachIndexed { i, p -> p.place(pos[i], val_.align(p.height, cross)) } }
        else layout(cross, main) { ps.forEachIndexed { i, p -> p.place(hal.align(p.width, cross, layoutDirection), pos[i]) } }
    }
}
