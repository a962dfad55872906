package app.pagelist

import android.util.Log
import kotlin.jvm.internal.Lambda

/**
 * Click callback for sub items that only logs the title of the tapped item.
 */
class SubItemClickLogger(
    private val position: Int,
    private val items: List<PageItem>
) : Lambda<Unit>(1), (PageItem) -> Unit {
    override fun invoke(item: PageItem) {
        Log.i("Base Library", "Inside Sub CLicked" + item.title)
    }
}
