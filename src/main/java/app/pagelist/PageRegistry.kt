package app.pagelist

/** The rows a page detail view renders, in order. */
class PageRegistry {
    val items = ArrayList<PageModel>()

    fun addItem(index: Int, model: PageModel) = items.add(index, model)
}
