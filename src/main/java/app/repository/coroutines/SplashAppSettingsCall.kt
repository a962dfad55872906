/*
 * Fetches app settings through SplashRepository's apiService in one suspending call, with headers
 * built without a token.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.SplashRepository

internal class SplashAppSettingsCall(
    private val repository: SplashRepository,
    private val url: String
) {
    suspend operator fun invoke() =
        repository.apiService.getAppSettings(
            url = url,
            headers = repository.buildHeaders()
        )
}
