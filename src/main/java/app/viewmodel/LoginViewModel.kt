/*
 * Keeps the login repository and one LiveData per authentication step; only the login request
 * starts here, while VerifyUserLoader and RegisterUserLoader write verifyResult and registerResult
 * from outside.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.cuentaspremiun.android.network.models.authCookies.AuthCookiesData
import app.cuentaspremiun.android.network.models.login.LoginData
import app.cuentaspremiun.android.network.models.login.VerifyUserData
import app.cuentaspremiun.android.network.models.userProfile.UserProfileData
import app.repository.safeApiCall
import app.repository.coroutines.LoginPerformFetch
import app.repository.coroutines.LoginRepository
import kotlinx.coroutines.launch

class LoginViewModel(
    val repository: LoginRepository
) : ViewModel() {

    val verifyResult = MutableLiveData<Resource<VerifyUserData>>()
    val loginResult = MutableLiveData<Resource<LoginData>>()
    val registerResult = MutableLiveData<Resource<LoginData>>()
    val profileResult = MutableLiveData<Resource<UserProfileData>>()
    val cookiesResult = MutableLiveData<Resource<AuthCookiesData>>()

    /**
     * Each call starts a new coroutine in viewModelScope, so it runs on the main thread, is
     * cancelled when the view model is cleared, and overlapping calls can finish in any order, the
     * last one setting loginResult.
     */
    fun performLogin(email: String, headers: HashMap<String, String>) {
        viewModelScope.launch {
            loginResult.value = safeApiCall {
                LoginPerformFetch(repository, email, headers).fetch()
            }
        }
    }

}
