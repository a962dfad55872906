/*
 * Cart line, coupon and applied-coupon models. CartProductItem is what ApiData stores as the cart,
 * with price as a string and quantity as an Int.
 */
package app.cuentaspremiun.android.network.models.cart

import app.cuentaspremiun.android.network.models.asyncDashboard.Value

data class CartProductItem(
    val id: Int = 0, val name: String? = null, val price: String? = null, val quantity: Int = 0,
    val originalProduct: Value? = null
)

data class CouponModelElement(val code: String? = null, val amount: String? = null, val discount_type: String? = null)

class CouponsAppliedProduct {
    data class CouponProperties(val code: String = "")
}
