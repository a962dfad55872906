/*
 * Declares the callbacks a page or category screen uses to drive its host. They cover reloading,
 * rendering page models, setting titles and title-bar buttons, showing an error state, and opening
 * pages or links.
 */
package app.pagelist

import com.appmysite.baselibrary.titlebar.AMSTitleBar
import ui.postlist.PositionItem

/** What a page or category view asks of its host. */
interface PageItemActions {
    fun reloadPages()
    fun showPageModel(pageModel: PageModel)
    fun showTitle(title: String)
    fun showSubtitle(subtitle: String)
    fun showErrorState(positionItem: PositionItem)
    fun setLeftAction(action: AMSTitleBar.LeftButtonType)
    fun setRightAction(action: AMSTitleBar.RightButtonType)
    fun showPage(page: PageItem)
    fun openPage(page: PageItem)
    fun openLink(link: String, title: String, isImage: Boolean)
}
