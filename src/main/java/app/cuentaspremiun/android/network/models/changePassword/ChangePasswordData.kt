/*
 * A status and message pair, both null when absent.
 */
package app.cuentaspremiun.android.network.models.changePassword

data class ChangePasswordData(val status: String? = null, val message: String? = null)
