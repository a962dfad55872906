package app.pagelist

/** Told of a tap on any row of a page menu, nested rows included. */
fun interface PageMenuClickListener {
    fun onPageMenuClicked(item: PageItem)
}
