/*
 * Registers a user with name, password and email and publishes the Resource-wrapped login data to
 * registerResult; run on the main thread.
 */
package app.viewmodel

import app.repository.safeApiCall
import app.repository.coroutines.RegisterUserFetch

class RegisterUserLoader(
    private val viewModel: LoginViewModel, private val name: String, private val password: String, private val email: String) {
    suspend fun load() {
        viewModel.registerResult.value = safeApiCall  {
            RegisterUserFetch(viewModel.repository, name, password, email).fetch()
        }
    }
}
