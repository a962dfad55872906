/*
 * Fetches the async dashboard through SplashRepository's apiService in one suspending call, with
 * headers built without a token.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.SplashRepository

internal class SplashAsyncDashboardCall(
    private val repository: SplashRepository,
    private val url: String
) {
    suspend operator fun invoke() =
        repository.apiService.getAsyncDashboard(
            url = url,
            headers = repository.buildHeaders()
        )
}
