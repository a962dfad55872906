/*
 * PageDetailResponse is a list of page items. Their title and content default to an empty Rendered
 * when absent.
 */
package app.cuentaspremiun.android.network.models.pageDetailResponse

class PageDetailResponse : ArrayList<PageDetailResponseItem>()

data class PageDetailResponseItem(
    val id: Int? = null, val parent: Int? = null, val link: String? = null,
    val title: Rendered = Rendered(), val content: Rendered = Rendered()
)

data class Rendered(val rendered: String? = null)
