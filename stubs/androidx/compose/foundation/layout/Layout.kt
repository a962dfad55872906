// Stand-ins for shrunk foundation-layout modifiers (androidx.compose.foundation.layout.f_2 size, e_2 padding, c_2 box align)
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

object f_2 {
    val c = Modifier.fillMaxSize()
    fun e(m: Modifier, v: Float) = m.height(v.dp)
    fun m(m: Modifier, v: Float) = m.width(v.dp)
    fun d(m: Modifier) = m.fillMaxWidth()
}

object e_2 {
    fun d(m: Modifier, v: Float) = m.padding(v.dp)
    fun f(m: Modifier, s: Float, t: Float, e: Float, b: Float) = m.padding(s.dp, t.dp, e.dp, b.dp)
}

object c_2 {
    val a = Scope()
    class Scope { fun a(m: Modifier, al: Alignment) = m.then(Align(al)) }
    /** A child's alignment inside the b0 box policy. */
    class Align(val al: Alignment) : ParentDataModifier { override fun Density.modifyParentData(parentData: Any?) = this@Align }
}
