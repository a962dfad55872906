package app.pagelist

/** Row taps of a category list: the arrow loads the sub-pages, the name opens the page. */
interface PageItemListener {
    /**
     * CategoryClickListener calls only onPageClicked.
     */
    fun onPageLoaded(item: PageItem)
    fun onPageClicked(item: PageItem)
}
