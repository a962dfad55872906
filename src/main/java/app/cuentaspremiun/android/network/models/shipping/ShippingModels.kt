/*
 * Shipping method replies, a request model holding a country and postcode, and a coupon code.
 */
package app.cuentaspremiun.android.network.models.shipping

data class ShippingMethodResponse(val id: String? = null, val title: String? = null, val cost: String? = null)

data class ShippingMethodModel(val country: String? = null, val postcode: String? = null)

data class Coupons(val code: String? = null)
