/*
 * Fetches product details through ProductDetailsRepository's apiService in one suspending call,
 * with headers built without a token.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.ProductDetailsRepository

internal class ProductDetailsCall(
    private val repository: ProductDetailsRepository,
    private val url: String
) {
    /**
     * As an operator, invoke lets an instance be called like a function.
     */
    suspend operator fun invoke() =
        repository.apiService.getProductDetails(
            url = url,
            headers = repository.buildHeaders()
        )
}
