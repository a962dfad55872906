// Stand-in for the shrunk loading-effect modifier (o8.g_2): a translucent grey wash while the image loads
package o8

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object g_2 { fun c(m: Modifier) = m.background(Color.LightGray.copy(alpha = 0.5f)) }
