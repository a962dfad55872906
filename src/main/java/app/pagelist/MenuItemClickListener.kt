/*
 * On a tap, tells the adapter of the row first, then the adapter's submenu listener if one is set.
 */
package app.pagelist

import android.view.View

class MenuItemClickListener(position: Int, private val item: PageItem, private val adapter: PageMenuAdapter) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onRecyclerItemClicked(item)
        adapter.subMenuListener?.onPageMenuClicked(item)
    }
}
