/*
 * Fetches user auth cookies through the repository's apiService in one suspending call, with
 * headers built from the stored token.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.AdditionalFieldRepository

internal class AdditionalFieldUserAuthCookiesCall(
    private val repository: AdditionalFieldRepository,
    private val url: String,
    private val token: String
) {
    suspend operator fun invoke() =
        repository.apiService.getUserAuthCookies(
            url = url,
            headers = repository.buildHeaders(token)
        )
}
