/*
 * Forwards each selection change to listView.listener. When isSelected is true it calls
 * onItemSelected(item), when false it calls onItemDeselected(item), and it returns without doing
 * anything when listener is null.
 */
package ui.postlist

import com.appmysite.baselibrary.custompost.AMSPostListView

/**
 * Forwards an item's selection change to the list view's callbacks.
 */
class PostSelectionHandler(
    val listView: AMSPostListView
) : Function3<PositionItem, Boolean, Int, Unit> {
    override fun invoke(item: PositionItem, isSelected: Boolean, position: Int) {
        listView.listener?.let { callbacks ->
            if (isSelected) {
                callbacks.onItemSelected(item)
            } else {
                callbacks.onItemDeselected(item)
            }
        }
    }
}
