/*
 * Sends a user registration through the repository's apiService as one suspending call, using the
 * stored url and body.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.AdditionalFieldRepository

internal class AdditionalFieldRegisterUserCall(
    private val repository: AdditionalFieldRepository,
    private val url: String,
    private val body: HashMap<String, Any?>
) {
    /**
     * buildHeaders is called without a token here.
     */
    suspend operator fun invoke() =
        repository.apiService.registerUser(
            url = url,
            headers = repository.buildHeaders(),
            body = body
        )
}
