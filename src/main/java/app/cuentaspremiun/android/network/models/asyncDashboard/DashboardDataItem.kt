/*
 * One dashboard section with a label, a type and a list of Value products. Value's defaults let
 * absent fields decode to zero, null or false.
 */
package app.cuentaspremiun.android.network.models.asyncDashboard

data class DashboardDataItem(val label: String? = null, val type: String? = null, val value: List<Value>? = null)

data class Value(
    val id: Int = 0, val name: String? = null, val price: String? = null, val image: String? = null,
    val sold_individually: Boolean = false
)
