/*
 * Pairs a billing repository with a result LiveData; BillingDetailsUpdater performs the update and
 * writes billingResult.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.Resource
import app.cuentaspremiun.android.network.models.userProfile.UserProfileData
import app.repository.coroutines.BillingRepository

class BillingViewModel(val repository: BillingRepository) : ViewModel() {
    val billingResult = MutableLiveData<Resource<UserProfileData>>()
}
