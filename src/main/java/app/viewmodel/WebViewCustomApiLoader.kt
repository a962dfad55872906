/*
 * Calls a custom API at one URL and stores the Resource-wrapped response in customApiResult on the
 * main thread.
 */
package app.viewmodel

import app.repository.safeApiCall
import app.repository.coroutines.CustomApiFetch

class WebViewCustomApiLoader(private val viewModel: WebViewModel, private val url: String) {
    suspend fun load() {
        viewModel.customApiResult.value = safeApiCall { CustomApiFetch(viewModel.repository, url).fetch() }
    }
}
