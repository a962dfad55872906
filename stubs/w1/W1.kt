// Stand-ins for shrunk compose-ui layout names (w1.*): materializerOf(modifier)
package w1

import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object t_2 {
    fun a(m: Modifier) = z0.a_2(-1586257396, { _: Any?, c: r0.j_2, _: Int ->
        c.e(509942095)
        r0.j3_2.a(c, c.c.materialize(m), y1.f_2.a_2.setModifier)
        c.D()
    }, true)
}
