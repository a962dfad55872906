/*
 * Fetches the menu for menuId using token into secondaryMenuData; menuData is left untouched.
 */
package app.viewmodel

import app.repository.coroutines.MenuSecondaryFetch
import network.safeApiCall

suspend fun MenuSecondaryDataJob(viewModel: MenuViewModel, token: String, menuId: String) {
    viewModel.secondaryMenuData.value = safeApiCall(
        MenuSecondaryFetch(viewModel.menuRepository, token, menuId)
    )
}
