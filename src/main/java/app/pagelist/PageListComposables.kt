/*
 * Holds one composable lambda that fills its space and centers an indeterminate spinner; being a
 * val, the same instance is handed to every content slot that uses it.
 */
package app.pagelist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object PageListComposables {
    /** Shown while a page list reloads. */
    val refreshContent: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}
