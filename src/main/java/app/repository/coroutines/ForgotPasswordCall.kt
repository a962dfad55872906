/*
 * Requests a password reset through the repository's apiService in one suspending call.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.repository.ForgotPasswordRepository

internal class ForgotPasswordCall(
    private val repository: ForgotPasswordRepository,
    private val url: String,
    private val email: String
) {
    suspend operator fun invoke() =
        repository.apiService.forgotPassword(
            url = url,
            headers = repository.buildHeaders(),
            body = HashMap<String, String>().also { body ->
                body["email"] = email
            }
        )
}
