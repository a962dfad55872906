/*
 * Fetches product variations through ProductDetailsRepository's apiService in one suspending call,
 * with headers built without a token.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.ProductDetailsRepository

internal class ProductVariationsCall(
    private val repository: ProductDetailsRepository,
    private val url: String
) {
    suspend operator fun invoke() =
        repository.apiService.getProductVariations(
            url = url,
            headers = repository.buildHeaders()
        )
}
