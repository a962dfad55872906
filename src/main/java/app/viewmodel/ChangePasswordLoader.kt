package app.viewmodel

import app.repository.safeApiCall
import app.repository.coroutines.ProfileChangePasswordCoroutine

/**
 * Sends path, token and body unchanged, and must be loaded on the main thread.
 */
class ChangePasswordLoader(private val viewModel: ProfileViewModel, private val path: String, private val token: String, private val body: Map<String, Any?>) {
    suspend fun load() {
        viewModel.passwordChange.value = safeApiCall {
            ProfileChangePasswordCoroutine(viewModel.profileRepository, path, token, body)() }
    }
}
