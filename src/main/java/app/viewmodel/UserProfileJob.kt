package app.viewmodel

import app.repository.coroutines.ProfileGetUserProfileCoroutine
import network.safeApiCall

suspend fun UserProfileJob(
    viewModel: ProfileViewModel,
    path: String,
    token: String,
) {
    // Active observers receive the result synchronously here. Any observer that attaches later
    // sees only the null set below.
    viewModel.userProfile.value = safeApiCall(
        ProfileGetUserProfileCoroutine(viewModel.profileRepository, path, token)
    )
    // Clear the result again right after it has been delivered
    viewModel.userProfile.value = null
}
