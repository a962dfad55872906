// Stand-in for the shrunk foundation-layout box align (androidx.compose.foundation.layout.c_2 box align)
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

object c_2 {
    val a = Scope()
    class Scope { fun a(m: Modifier, al: Alignment) = m.then(Align(al)) }
    /** A child's alignment inside the b0 box policy. */
    class Align(val al: Alignment) : ParentDataModifier { override fun Density.modifyParentData(parentData: Any?) = this@Align }
}
