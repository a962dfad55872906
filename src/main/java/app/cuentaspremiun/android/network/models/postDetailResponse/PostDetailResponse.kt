/*
 * PostDetailResponse is a list of post items shaped like page items, sharing the Rendered wrapper
 * for title and content.
 */
package app.cuentaspremiun.android.network.models.postDetailResponse

import app.cuentaspremiun.android.network.models.pageDetailResponse.Rendered

class PostDetailResponse : ArrayList<PostDetailResponseItem>()

data class PostDetailResponseItem(
    val id: Int? = null, val parent: Int? = null, val link: String? = null,
    val title: Rendered = Rendered(), val content: Rendered = Rendered()
)
