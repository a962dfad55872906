/*
 * Zero-argument click callback that asks the page listener to open the tag's link by its id and
 * name.
 */
package app.pagelist

import app.pagemodel.PageTag
import com.appmysite.baselibrary.custompages.AMSPageDetailView
import kotlin.jvm.internal.Lambda

class PageItemClick(private val pageView: AMSPageDetailView,
                    private val item: PageTag
) :   Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        pageView.pageListener?.openLink(item.id!!, item.name!!, false)
    }
}
