package app.viewmodel

import app.repository.coroutines.ProfileGetUserProfileCoroutine
import network.safeApiCall

suspend fun UserProfileJob(
    viewModel: ProfileViewModel,
    activeToken: String,
    userId: String,
) {
    // Active observers receive the result synchronously here. Any observer that attaches later
    // sees only the null set below.
    viewModel.userProfile.value = safeApiCall(
        ProfileGetUserProfileCoroutine(viewModel.profileRepository, activeToken, userId)
    )
    // Clear the result again right after it has been delivered
    viewModel.userProfile.value = null
}
