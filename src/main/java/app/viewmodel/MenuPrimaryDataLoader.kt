/*
 * Loads primary menu data for a language and currency and stores the Resource-wrapped result in
 * menuData; call load on the main thread.
 */
package app.viewmodel

import app.repository.safeApiCall
import app.repository.coroutines.MenuPrimaryFetch

class MenuPrimaryDataLoader (
    private val viewModel: MenuViewModel,
    private val language: String,
    private val currency: String) {

    suspend fun load() {
        viewModel.menuData.value = safeApiCall { MenuPrimaryFetch(viewModel.menuRepository, language, currency).fetch() }
    }
}
