// Stand-in for the shrunk foundation background modifier (androidx.compose.foundation.c_2 background)
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object c_2 { fun b(m: Modifier, color: Long, s: Shape) = m.background(Color(color.toULong()), s) }
