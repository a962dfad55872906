/*
 * Fetches the async dashboard through HomeRepository's apiService in one suspending call, with
 * headers built without a token.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.HomeRepository

internal class HomeAsyncDashboardCall(
    private val repository: HomeRepository,
    private val url: String
) {
    suspend operator fun invoke() =
        repository.apiService.getAsyncDashboard(
            url = url,
            headers = repository.buildHeaders()
        )
}
