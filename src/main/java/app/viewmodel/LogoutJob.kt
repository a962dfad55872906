/*
 * Runs the repository logout call and publishes the wrapped result to logoutResult.
 */
package app.viewmodel

import app.repository.coroutines.MyAppsLogoutCoroutine
import network.safeApiCall

suspend fun LogoutJob(viewModel: MyAppsViewModel) {
    viewModel.logoutResult.value = safeApiCall(
        MyAppsLogoutCoroutine(viewModel.repository)
    )
}
