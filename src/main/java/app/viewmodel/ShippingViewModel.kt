/*
 * Holds shipping state: the user profile from shippingUpdateTask and the method list from
 * shippingMethodsTask. Only the method list has a launcher here. loadShippingMethods starts it in
 * viewModelScope.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cuentaspremiun.android.network.models.shipping.ShippingMethodModel
import app.cuentaspremiun.android.network.models.shipping.ShippingMethodResponse
import app.cuentaspremiun.android.network.models.userProfile.UserProfileData
import kotlinx.coroutines.launch
import app.repository.coroutines.ShippingRepository
import resource.Resource

class ShippingViewModel (
    val repository: ShippingRepository
) : ViewModel() {
    val userProfile = MutableLiveData<Resource<UserProfileData>>()
    val shippingMethods = MutableLiveData<Resource<List<ShippingMethodResponse>>>()

    fun loadShippingMethods(countryCode: String?, shippingMethodModel: ShippingMethodModel?) {
        // Both arguments may be null and are passed through unchanged to the repository.
        viewModelScope.launch { shippingMethodsTask(countryCode,shippingMethodModel) }
    }
}
