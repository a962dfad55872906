/*
 * Fetches product reviews through ProductDetailsRepository's apiService in one suspending call,
 * passing the caller's body map and tokenless headers.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.ProductDetailsRepository

internal class ProductReviewsCall(
    private val repository: ProductDetailsRepository,
    private val url: String,
    private val body: HashMap<String, Any>
) {
    /**
     * Named arguments let body come before headers here.
     */
    suspend operator fun invoke() =
        repository.apiService.getProductReviews(
            url = url,
            body = body,
            headers = repository.buildHeaders()
        )
}
