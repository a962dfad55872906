package app.pagelist

/** One row of a page detail: [viewType] 1 is the title, 14 the HTML body. */
class PageModel {
    var viewType = 0
    var content: String? = null
}
