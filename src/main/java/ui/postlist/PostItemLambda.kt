package ui.postlist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import r0.j_2
import r0.show

/** The post list item slot that follows each card: a gap. */
object PostItemLambda : Function2<j_2, Int, Unit> {
    /**
     * Adds an 8dp spacer after each card.
     */
    override fun invoke(composer: j_2, changed: Int) = composer.show { Spacer(Modifier.height(8.dp)) }
}
