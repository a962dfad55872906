/*
 * One product review, with its date kept as the raw string.
 */
package app.cuentaspremiun.android.network.models.reviews

data class ReviewDataItem(
    val id: Int? = null, val product_id: Int? = null, val reviewer: String? = null, val review: String? = null,
    val rating: Int? = null, val date_created: String? = null
)
