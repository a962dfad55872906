package app.pagelist

/** One row of a page or category list: [subtitle] holds the item's id, [link] its parent's id. */
class PageItem {
    @JvmField
    var title: String? = null
    var subtitle: String? = null
    var link: String? = null
    var subPages: List<PageItem>? = null
}
