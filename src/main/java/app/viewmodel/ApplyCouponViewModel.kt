/*
 * Holds a coupon repository and one result slot; the class sends no request itself,
 * CouponCheckLoader fills couponResult.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource
import app.cuentaspremiun.android.network.models.cart.CouponModelElement
import app.repository.coroutines.CouponRepository

class ApplyCouponViewModel(
    val repository: CouponRepository
) : ViewModel() {

    val couponResult = MutableLiveData<Resource<List<CouponModelElement>>>()

}
