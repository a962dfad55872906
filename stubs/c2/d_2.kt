// Stand-in for the shrunk painterResource call (c2.d_2)
package c2

import androidx.compose.ui.res.painterResource
import r0.get

object d_2 { fun a(id: Int, c: r0.j_2) = c.get { painterResource(id) } }
