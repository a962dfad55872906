/*
 * Loads shipping methods for an optional country code and method model, storing the result in
 * shippingMethods.
 */
package app.viewmodel

import app.cuentaspremiun.android.network.models.shipping.ShippingMethodModel

suspend fun ShippingViewModel.shippingMethodsTask(countryCode: String?, shippingMethodModel: ShippingMethodModel?) {
    shippingMethods.value = repository.shippingMethods(countryCode, shippingMethodModel)
}
