package app.viewmodel

import app.repository.coroutines.ProfileDeleteUserCoroutine
import network.safeApiCall

/**
 * Must run on the main thread because it sets deleteResult.value directly.
 */
suspend fun DeleteUserJob(
    viewModel: ProfileViewModel,
    path: String,
    userId: String,
    password: String
) {
    // The coroutine takes userId before password, the same order as this function's parameters.
    viewModel.deleteResult.value = safeApiCall(
        ProfileDeleteUserCoroutine(viewModel.profileRepository, path, userId, password)
    )
}
