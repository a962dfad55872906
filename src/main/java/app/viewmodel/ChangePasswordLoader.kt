package app.viewmodel

import app.repository.safeApiCall
import app.repository.coroutines.ProfileChangePasswordCoroutine

/**
 * Sends email, password and headers unchanged, and must be loaded on the main thread.
 */
class ChangePasswordLoader(private val viewModel: ProfileViewModel, private val email: String, private val password: String, private val headers: Map<String, Any?>) {
    suspend fun load() {
        viewModel.passwordChange.value = safeApiCall {
            ProfileChangePasswordCoroutine(viewModel.profileRepository, email, password, headers)() }
    }
}
