// Stand-in for the shrunk RoundedCornerShape(dp) (h0.g_2)
package h0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object g_2 { fun a(v: Float) = RoundedCornerShape(v.dp) }
