// Stand-ins for shrunk compose-material names (l0.*): FAB elevation values and the Text call
package l0

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import r0.given
import r0.show

class m0_2(val default: Float, val pressed: Float, val hovered: Float, val focused: Float)

object h5_2 {
    /** M2 Text; [d] is the default mask (only the parameters the callers pass are read). */
    fun b(t: String, m: Modifier?, color: Long, fs: Long, fst: Any?, fw: Any?, ff: Any?, ls: Long, td: Any?, ta: Any?, lh: Long,
          ov: Int, sw: Boolean, ml: Int, mnl: Int, otl: Any?, st: TextStyle?, c: r0.j_2, ch: Int, ch1: Int, d: Int) = c.show {
        // Font, spacing, alignment and line-height arguments are dropped; Material's Text applies
        // them.
        Text(t, if (given(d, 1)) m!! else Modifier, if (given(d, 2)) Color(color.toULong()) else Color.Unspecified,
            overflow = if (given(d, 11)) listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[ov - 1] else TextOverflow.Clip,
            softWrap = !given(d, 12) || sw, maxLines = if (given(d, 13)) ml else Int.MAX_VALUE, minLines = if (given(d, 14)) mnl else 1,
            style = if (given(d, 16)) st!! else LocalTextStyle.current)
    }
}
