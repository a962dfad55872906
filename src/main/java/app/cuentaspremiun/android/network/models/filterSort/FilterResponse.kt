/*
 * A filter's id and name, with its list of terms.
 */
package app.cuentaspremiun.android.network.models.filterSort

data class FilterResponse(val id: String? = null, val name: String? = null, val terms: List<String>? = null)
