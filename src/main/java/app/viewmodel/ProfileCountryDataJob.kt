/*
 * Loads countries through the profile repository into countries; call it on the main thread.
 */
package app.viewmodel

import app.repository.coroutines.ProfileGetAllCountriesCoroutine
import network.safeApiCall

suspend fun ProfileCountryDataJob(
    viewModel: ProfileViewModel,
    path: String,
) {
    viewModel.countries.value = safeApiCall(
        ProfileGetAllCountriesCoroutine(viewModel.profileRepository, path)
    )
}
