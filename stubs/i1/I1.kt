// Stand-ins for shrunk compose-geometry names (i1.*): Offset/Size unpacking
package i1

import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

object c_2 { fun c(p: Long) = unpackFloat1(p); fun d(p: Long) = unpackFloat2(p) }
object f_2 { fun d(p: Long) = unpackFloat1(p); fun b(p: Long) = unpackFloat2(p) }
