package ui.postlist

/**
 * Callbacks for item-level actions within the post list UI.
 */
interface ItemActionCallbacks {
    /**
     * onItemAction also receives the position; onItemPinned receives only the item.
     */
    fun onRetry()
    fun onLoadMore()
    fun onItemAction(item: PositionItem, position: Int)
    fun onItemPinned(item: PositionItem)
}
