// Stand-in for the shrunk foundation Image call (y.o0_2)
package y

import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import r0.given
import r0.show

object o0_2 {
    /** foundation Image; [d] is the default mask. */
    fun a(p: Painter, cd: String?, m: Modifier?, al: Alignment?, cs: ContentScale?, alpha: Float, cf: ColorFilter?, c: r0.j_2, ch: Int, d: Int) = c.show {
        // ch is ignored here, while Compose uses changed flags to skip.
        Image(p, cd, if (given(d, 2)) m!! else Modifier, if (given(d, 3)) al!! else Alignment.Center,
            if (given(d, 4)) cs!! else ContentScale.Fit, if (given(d, 5)) alpha else DefaultAlpha, if (given(d, 6)) cf else null)
    }
}
