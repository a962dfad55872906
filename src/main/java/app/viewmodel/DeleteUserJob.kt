package app.viewmodel

import app.repository.coroutines.ProfileDeleteUserCoroutine
import network.safeApiCall

/**
 * Must run on the main thread because it sets deleteResult.value directly.
 */
suspend fun DeleteUserJob(
    viewModel: ProfileViewModel,
    access_token: String,
    id: String,
    pass: String
) {
    // The coroutine takes id before pass, the same order as this function's parameters.
    viewModel.deleteResult.value = safeApiCall(
        ProfileDeleteUserCoroutine(viewModel.profileRepository, access_token, id, pass)
    )
}
