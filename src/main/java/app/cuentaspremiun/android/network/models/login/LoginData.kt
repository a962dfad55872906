/*
 * Signed-in user data saved by ApiData, plus a status and message reply.
 */
package app.cuentaspremiun.android.network.models.login

data class LoginData(val user_id: Int? = null, val email: String? = null, val name: String? = null, val token: String? = null)

data class VerifyUserData(val status: String? = null, val message: String? = null)
