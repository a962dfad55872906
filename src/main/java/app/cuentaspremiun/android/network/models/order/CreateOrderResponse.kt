/*
 * An order as OrdersAdapter shows it: id, status, total and two payment urls.
 */
package app.cuentaspremiun.android.network.models.order

data class CreateOrderResponse(
    val id: Int? = null, val status: String? = null, val total: String? = null, val payment_url: String? = null,
    val order_checkout_payment_url: String? = null
)
