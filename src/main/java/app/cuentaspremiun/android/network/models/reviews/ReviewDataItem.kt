package app.cuentaspremiun.android.network.models.reviews

data class ReviewDataItem(
    val id: Int = 0,
    val product_id: Int = 0,
    val reviewer: String? = null,
    val review: String? = null,
    val rating: Int = 0,
    val date_created: String? = null
)
