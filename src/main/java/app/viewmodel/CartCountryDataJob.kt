/*
 * Loads countries through the cart repository into countryData; must run on the main thread.
 */
package app.viewmodel

import app.repository.coroutines.CartGetAllCountriesCoroutine
import network.safeApiCall

suspend fun CartCountryDataJob(
    viewModel: CartViewModel,
    path: String
) {
    viewModel.countryData.value = safeApiCall(
        CartGetAllCountriesCoroutine(viewModel.cartRepository, path)
    )
}
