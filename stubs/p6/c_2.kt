// Stand-in for the shrunk coil AsyncImagePainter (p6.c_2): draws the real painter, B tells whether it is loading
package p6

import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.AsyncImagePainter

class c_2(private val real: AsyncImagePainter) : Painter() {
    val B = derivedStateOf { if (real.state is AsyncImagePainter.State.Loading) b_2.c_3 else b_2.d_3 }
    override val intrinsicSize get() = real.intrinsicSize
    override fun DrawScope.onDraw() = with(real) { draw(size) }
    sealed class b_2 { object c_3 : b_2(); object d_3 : b_2() }
}
