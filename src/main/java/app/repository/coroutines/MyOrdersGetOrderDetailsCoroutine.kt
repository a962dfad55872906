/*
 * Invoking an instance fetches order details for the path, with params built from the caller's
 * token, followed by the caller's extra params map.
 */
package app.repository.coroutines

class MyOrdersGetOrderDetailsCoroutine(
    private val repository: MyOrdersRepository,
    private val path: String,
    private val token: String,
    private val params: HashMap<String, Any>
) {
    suspend operator fun invoke() = repository.apiService.getOrderDetails(
        path,
        BaseRepository.buildParams(repository, token, 2),
        params
    )
}
