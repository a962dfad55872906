/*
 * A category tree in which Children nests itself through children, to whatever depth the data
 * holds.
 */
package app.cuentaspremiun.android.network.models.productCategory

data class ProductCategoryResponse(
    val term_id: Int? = null, val name: String? = null, val parent: Int? = null, val children: List<Children>? = null
)

data class Children(val term_id: Int? = null, val name: String? = null, val parent: Int? = null, val children: List<Children>? = null)
