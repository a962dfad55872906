package ui.postlist

/** One post card of a post list. */
data class PositionItem(
    val itemTitle: String? = null,
    val itemDesc: String? = null,
    val itemCategory: String? = null,
    val itemDate: String? = null,
    val itemImage: String? = null,
    val showCategory: Boolean = false,
    val showDate: Boolean = false,
    val isFeatured: Boolean = false,
)
