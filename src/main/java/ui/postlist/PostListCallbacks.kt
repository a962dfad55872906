package ui.postlist

/**
 * Callbacks raised by the post list view.
 */
interface PostListCallbacks {
    /**
     * onItemSelected and onItemDeselected are raised in pairs per item by PostSelectionHandler.
     */
    fun onRefresh()
    fun onDismiss()
    fun onRetryLoad()
    fun onLoadMoreRequested()
    fun onItemSelected(item: PositionItem)
    fun onItemDeselected(item: PositionItem)
}
