/*
 * A cookie value and the cookie's name, both nullable.
 */
package app.cuentaspremiun.android.network.models.authCookies

data class AuthCookiesData(val cookie: String? = null, val cookie_name: String? = null)
