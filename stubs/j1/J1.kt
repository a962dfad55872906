// Stand-ins for shrunk compose colour names (j1.*): Color(r, g, b) packed, and the loading-box colour
package j1

import androidx.compose.ui.graphics.Color

object w_2 { fun e(r: Int, g: Int, b: Int) = Color(r, g, b).value.toLong() }
object u_2 { val d = Color.LightGray.value.toLong() }
