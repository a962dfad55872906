/*
 * Keeps profile results as Resource LiveData, filled by top-level jobs or by its own two methods.
 * changePassword hands the request to ChangePasswordLoader, while editProfile calls safeApiCall
 * inline and writes updatedProfile. Both launch in viewModelScope, which runs on the main thread
 * and cancels the work when the view model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cuentaspremiun.android.network.models.changePassword.ChangePasswordData
import app.cuentaspremiun.android.network.models.countries.CountryData
import app.cuentaspremiun.android.network.models.userProfile.UserProfileData
import app.repository.coroutines.ProfileEditUserProfileCoroutine
import app.repository.coroutines.ProfileRepository
import kotlinx.coroutines.launch
import network.safeApiCall
import resource.Resource

class ProfileViewModel(val profileRepository: ProfileRepository) : ViewModel() {
    val userProfile = MutableLiveData<Resource<UserProfileData>>()
    val passwordChange = MutableLiveData<Resource<ChangePasswordData>>()
    val updatedProfile = MutableLiveData<Resource<UserProfileData>>()
    val countries = MutableLiveData<Resource<CountryData>>()
    val deleteResult = MutableLiveData<Resource<UserProfileData>>()

    fun changePassword(
        path: String?,
        token: String,
        body: HashMap<String, Any?>?,
    ) {
        viewModelScope.launch {
            // orEmpty turns a null path or body into an empty string or empty map before the
            // loader receives them.
            ChangePasswordLoader(this@ProfileViewModel, path.orEmpty(), token, body.orEmpty()).load()
        }
    }

    /**
     * Unlike changePassword, this returns the launched Job, so callers can cancel or join it.
     */
    fun editProfile(
        path: String?,
        token: String,
        body: HashMap<String, Any?>?,
    ) = viewModelScope.launch {
        updatedProfile.value =
            safeApiCall(
                ProfileEditUserProfileCoroutine(
                    profileRepository,
                    path.orEmpty(), token, body.orEmpty(),
                )
            )
    }
}
