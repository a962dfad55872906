/*
 * Fetches init data through SplashRepository's apiService in one suspending call, with headers
 * built without a token.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.SplashRepository

internal class SplashInitDataCall(
    private val repository: SplashRepository,
    private val url: String
) {
    suspend operator fun invoke() =
        repository.apiService.getInitData(
            url = url,
            headers = repository.buildHeaders()
        )
}
