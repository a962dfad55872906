/*
 * Passes each selection change from the list on to listView.listener: isSelected true calls
 * onItemSelected(item), false calls onItemDeselected(item), and with a null listener it does
 * nothing.
 */
package ui.postlist

import com.appmysite.baselibrary.custompost.AMSPostListView

/**
 * Forwards an item's selection change to the list view's callbacks.
 */
class PostActionHandler(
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
