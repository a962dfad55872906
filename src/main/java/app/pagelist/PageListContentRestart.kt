/*
 * Restart callback that calls pageListContent on the view again with the captured index,
 * visibility and flags, with the lowest flag bit set; the incoming changed value is ignored.
 */
package app.pagelist

import androidx.compose.runtime.Composer
import com.appmysite.baselibrary.custompages.AMSPageListComposeView
import kotlin.jvm.internal.Lambda

class PageListContentRestart(private val view: AMSPageListComposeView, private val index : Int, private val visible : Boolean, private val flags : Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        view.pageListContent(index, visible, composer, flags.or(1))
    }
}
