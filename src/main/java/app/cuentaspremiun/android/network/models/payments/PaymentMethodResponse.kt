/*
 * A payment method's id and title, both nullable strings.
 */
package app.cuentaspremiun.android.network.models.payments

data class PaymentMethodResponse(val id: String? = null, val title: String? = null)
