/*
 * A list of checkout fields. userInput is the only mutable field, so it can be filled in place.
 */
package app.cuentaspremiun.android.network.models.checkoutFields

data class CheckoutFieldData(val fields: List<CustomCheckoutField>? = null)

data class CustomCheckoutField(
    val name: String? = null, val label: String? = null, val type: String? = null, val required: Boolean? = null,
    var userInput: String? = null
)
