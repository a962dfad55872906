/*
 * Adds a pulsing light-grey background to any modifier, for placeholders.
 */
package app.pageui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/** A grey band that fades in and out while content loads. */
fun Modifier.loadingEffect(): Modifier = composed {
    // composed gives each use site its own remembered transition. Alpha runs from 0.3 to 0.9 over
    // 800 ms and then reverses, forever, so one full pulse takes 1.6 s.
    val alpha by rememberInfiniteTransition(label = "loading")
        .animateFloat(0.3f, 0.9f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "alpha")
    // Reading the animated alpha here recomposes this modifier on each animation frame.
    background(Color.LightGray.copy(alpha = alpha))
}
