/*
 * An app list reply. data defaults to an empty list when absent, unlike the other fields.
 */
package app.cuentaspremiun.android.network.response

data class AllAppsResponse(val code: Int? = null, val data: List<Data> = emptyList())

data class Data(
    val id: String? = null, val app_name: String? = null, val client_id: String? = null, val client_secret: String? = null,
    val image: String? = null, val website_technology: Int? = null
)
