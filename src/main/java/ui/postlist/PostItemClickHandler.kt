package ui.postlist

/** A click on a post card: hands the item to the renderer's click action. */
class PostItemClickHandler(val renderer: PostRenderer, val item: PositionItem) : () -> Unit {
    /**
     * Runs the renderer's onClick with the item fixed at creation.
     */
    override fun invoke() = renderer.onClick(item)
}
