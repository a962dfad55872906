/*
 * Sends a billing update for one name and email and publishes the Resource-wrapped profile to the
 * shared BillingViewModel.
 */
package app.viewmodel

import app.repository.safeApiCall
import app.repository.coroutines.BillingUpdateFetch

class BillingDetailsUpdater(private val viewModel: BillingViewModel,
                            name: String, email: String, headers: HashMap<String, Any>) {
    private val name = name
    private val email=email
    private val headers = headers
    suspend fun load() {
        // Assigning value rather than posting it means load must resume on the main thread, or
        // LiveData throws.
        viewModel.billingResult.value = safeApiCall {
            BillingUpdateFetch(viewModel.repository, name, email, headers).fetch() }

    }
}
