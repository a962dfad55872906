// Stand-in for the shrunk coil rememberAsyncImagePainter call (ad.f_2)
package ad

import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter
import r0.get

object f_2 {
    fun y(model: Any?, x: Nothing?, placeholder: Painter?, c: r0.j_2, ch: Int, d: Int) =
        p6.c_2(c.get { rememberAsyncImagePainter(model, placeholder = placeholder) })
}
