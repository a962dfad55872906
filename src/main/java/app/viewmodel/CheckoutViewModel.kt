/*
 * Holds checkout screen state as LiveData that outside code writes and observes, with showLoading
 * as its only logic. No field has an initial value, so observers get nothing until something is
 * set.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cuentaspremiun.android.network.models.cart.CartProductItem
import app.cuentaspremiun.android.network.models.cart.CouponModelElement
import app.cuentaspremiun.android.network.models.shipping.Coupons

class CheckoutViewModel : ViewModel() {
    val coupons: MutableLiveData<List<Coupons>> = MutableLiveData()
    val couponElements: MutableLiveData<ArrayList<CouponModelElement>> = MutableLiveData()
    val cartProducts: MutableLiveData<ArrayList<CartProductItem>> = MutableLiveData()
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val message: MutableLiveData<String> = MutableLiveData()
    val totalPrice: MutableLiveData<Float> = MutableLiveData()
    val discountAmount: MutableLiveData<Float> = MutableLiveData()
    val isSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * appliedCoupons is a plain mutable list rather than LiveData, so changes to it notify no
     * observer.
     */
    var appliedCoupons = arrayListOf<CouponModelElement>()

    fun showLoading() {
        loading.value = true
    }
}
