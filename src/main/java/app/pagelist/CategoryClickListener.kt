/*
 * Forwards a tap on a category row to the adapter's listener as onPageClicked, if a listener is
 * set.
 */
package app.pagelist

import android.view.View

class CategoryClickListener(position: Int, private val item: PageItem, private val adapter: CategoryAdapter) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onPageClicked(item)
    }
}
