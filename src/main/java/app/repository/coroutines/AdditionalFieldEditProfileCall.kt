/*
 * Sends a profile edit through the repository's apiService as one suspending call, using the
 * stored url and body.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.AdditionalFieldRepository

internal class AdditionalFieldEditProfileCall(
    private val repository: AdditionalFieldRepository,
    private val url: String,
    private val token: String,
    private val body: HashMap<String, Any?>
) {
    /**
     * Headers are rebuilt from the stored token on every invocation.
     */
    suspend operator fun invoke() =
        repository.apiService.editUserProfile(
            url = url,
            headers = repository.buildHeaders(token),
            body = body
        )
}
