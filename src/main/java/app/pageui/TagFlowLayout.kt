/*
 * Wraps the foundation FlowRow so callers set the row alignment and the gaps between items and
 * rows in one call.
 */
package app.pageui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Lays its children out in rows that wrap. */
object TagFlowLayout {
    /**
     * FlowRow is marked ExperimentalLayoutApi, so this opt-in is needed to call it.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Content(
        modifier: Modifier,
        horizontalAlignment: Alignment.Horizontal,
        horizontalSpacing: Dp,
        verticalSpacing: Dp,
        content: @Composable () -> Unit
    ) {
        // The arguments are positional: horizontalSpacing separates items and horizontalAlignment
        // places each row, while verticalSpacing separates the wrapped rows.
        FlowRow(
            modifier,
            Arrangement.spacedBy(horizontalSpacing, horizontalAlignment),
            Arrangement.spacedBy(verticalSpacing)
        ) { content() }
    }
}
