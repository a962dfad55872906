/*
 * Supplies the LazyColumn body by declaring one item per entry in the list view's list and handing
 * each index to a shared ItemsContent.
 */
package app.pagelist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.appmysite.baselibrary.custompages.AMSPageListComposeView
import kotlin.jvm.internal.Ref

class LazyColumnContent(
    private val listView: AMSPageListComposeView,
    private val itemModifier: Ref.ObjectRef<Modifier>,
    private val spacerModifier: Ref.ObjectRef<Modifier>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The count is read once per run of this block, which fixes how many rows are declared.
        val size = listView.list.size
        val itemsContent = ItemsContent(
            listView,
            itemModifier,
            spacerModifier
        )
        listScope.items(size) { index ->
            itemsContent(this, index)
        }
    }
}
