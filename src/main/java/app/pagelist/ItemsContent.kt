/*
 * Draws the lazy-list row at an index through the list view's row composable.
 */
package app.pagelist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.appmysite.baselibrary.custompages.AMSPageListComposeView
import kotlin.jvm.internal.Ref

class ItemsContent(
    private val listView: AMSPageListComposeView,
    private val itemModifier: Ref.ObjectRef<Modifier>,
    private val spacerModifier: Ref.ObjectRef<Modifier>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val pageItem = listView.list[index]
        // The modifiers are read from the refs on each call, so later reassignments take effect.
        listView.PageItemRow(pageItem, itemModifier.element, spacerModifier.element)
    }
}
