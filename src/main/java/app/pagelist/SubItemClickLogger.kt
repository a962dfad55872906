package app.pagelist

import android.util.Log
import kotlin.jvm.internal.Lambda

/**
 * Click callback for sub items that only logs the title of the parent row.
 */
class SubItemClickLogger(
    private val position: Int,
    private val items: List<PageItem>
) : Lambda<Unit>(1), (PageItem) -> Unit {
    override fun invoke(item: PageItem) {
        // Looks up items at the parent row's position, which throws if the sub list is shorter
        // than that.
        Log.i("Base Library", "Inside Sub CLicked" + items[position].title)
    }
}
