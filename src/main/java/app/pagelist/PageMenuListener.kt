/*
 * Callbacks for a page menu: page selected or long-pressed, add, home, back, and title-bar
 * buttons.
 */
package app.pagelist

import com.appmysite.baselibrary.titlebar.AMSTitleBar

interface PageMenuListener {
    fun onPageSelected(item: PageItem)
    fun onPageLongPressed(item: PageItem)
    fun onAddClicked()
    fun onHomeClicked()
    fun onBackClicked()
    fun onTitleBarAction(action: AMSTitleBar.ButtonType)
}
