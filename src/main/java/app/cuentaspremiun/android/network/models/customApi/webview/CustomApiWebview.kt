/*
 * A url and title pair, both nullable.
 */
package app.cuentaspremiun.android.network.models.customApi.webview

data class CustomApiWebview(val url: String? = null, val title: String? = null)
