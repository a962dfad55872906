/*
 * Exposes two cached paging flows of products, each with its own source type. Both are built from
 * the same repository and read the shared searchQuery and filters.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import paging.PagedProductsSource
import paging.SinglePagedProductsSource
import app.repository.coroutines.PagedProductsRepository

class PagedProductsViewModel (
    private val repository: PagedProductsRepository
) : ViewModel() {
    var searchQuery = ""
    var filters: HashMap<String,Any> = HashMap()

    /**
     * The factory reads searchQuery and filters when the pager creates a source, so reassigning
     * them affects only sources created afterwards.
     */
    val pagedFlow =
        Pager(PagingConfig(pageSize = 20)) { PagedProductsSource(repository,searchQuery,filters) }.flow.cachedIn(viewModelScope)

    /**
     * Initialised after pagedFlow, in declaration order; page size is 20.
     */
    val singlePagedFlow = Pager(PagingConfig(pageSize = 20)) { SinglePagedProductsSource(repository,searchQuery,filters) }.flow.cachedIn(viewModelScope)
}
