/*
 * Fetches filter options for one category and overwrites filterListResult with the
 * Resource-wrapped list on the calling thread.
 */
package app.viewmodel

import app.repository.safeApiCall
import app.repository.coroutines.FilterListFetch

class FilterListLoader(private val viewModel: ProductListViewModel,
                       private val category: String) {
    suspend fun load() {
        viewModel.filterListResult.value = safeApiCall { FilterListFetch(viewModel.repository, category).fetch() }
    }
}
