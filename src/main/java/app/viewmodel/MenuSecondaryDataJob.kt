package app.viewmodel

import app.repository.coroutines.MenuPrimaryFetch
import network.safeApiCall

/**
 * Assigns LiveData.value, so it must run on the main thread, as viewModelScope does by default.
 */
suspend fun MenuSecondaryDataJob(viewModel: MenuViewModel, access_token: String, menuId: String) {
    viewModel.secondaryMenuData.value = safeApiCall(
        MenuPrimaryFetch(viewModel.menuRepository, access_token, menuId)
    )
}
