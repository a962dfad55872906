package app.pagemodel

/** A tag of a page: [id] is the link it opens, [name] its label. */
class PageTag {
    /**
     * Both start null and must be set before the chip is tapped.
     */
    var id: String? = null
    var name: String? = null
}
