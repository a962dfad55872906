/*
 * Fetches new products through ProductDetailsRepository's apiService in one suspending call,
 * passing the caller's body map and tokenless headers.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.ProductDetailsRepository

internal class ProductNewProductsCall(
    private val repository: ProductDetailsRepository,
    private val url: String,
    private val body: HashMap<String, Any>
) {
    suspend operator fun invoke() =
        repository.apiService.getNewProducts(
            url = url,
            headers = repository.buildHeaders(),
            body = body
        )
}
