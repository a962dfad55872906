package positions

import ui.postlist.PositionItem

/** Selection of a post list's items: a click selects an item, a second one deselects it; each change goes to [listener]. */
class PositionAdapter(@JvmField val listener: (PositionItem, Boolean, Int) -> Unit) {
    private val selected = mutableSetOf<PositionItem>()

    fun toggle(item: PositionItem, position: Int) {
        // add returns true for an unselected item; otherwise remove runs and the result is false.
        val isSelected = selected.add(item) || !selected.remove(item)
        listener(item, isSelected, position)
    }
}
