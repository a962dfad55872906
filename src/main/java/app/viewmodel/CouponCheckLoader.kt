/*
 * Checks one coupon code and stores the Resource-wrapped list in couponResult; load must run on
 * the main thread.
 */
package app.viewmodel

import app.repository.safeApiCall
import app.repository.coroutines.CouponCheckFetch

class CouponCheckLoader(private val viewModel: ApplyCouponViewModel, private val couponCode: String) {
    suspend fun load() {
        viewModel.couponResult.value = safeApiCall { CouponCheckFetch(viewModel.repository, couponCode).fetch() }
    }
}
