/*
 * Holds the cart repository and two LiveData holders that the country and rewards jobs fill;
 * observers receive each Resource-wrapped result as it is set.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cuentaspremiun.android.network.models.countries.CountryData
import app.cuentaspremiun.android.network.models.rewards.RewardsData
import app.repository.coroutines.CartRepository
import resource.Resource

class CartViewModel(val cartRepository: CartRepository) : ViewModel() {
    val countryData = MutableLiveData<Resource<CountryData>>()
    val rewardsData = MutableLiveData<Resource<RewardsData>>()
}
