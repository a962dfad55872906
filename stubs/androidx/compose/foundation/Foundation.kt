// Stand-ins for shrunk foundation modifiers (androidx.compose.foundation.c_2 background, e_2 clickable)
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object c_2 { fun b(m: Modifier, color: Long, s: Shape) = m.background(Color(color.toULong()), s) }
object e_2 { fun c(m: Modifier, f: () -> Unit) = m.clickable(onClick = f) }
