/*
 * Pages the store's product search through loadPage, adding sort and stock filters to the shared
 * query.
 */
package tortavo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.cuentaspremiun.android.network.models.asyncDashboard.Value
import app.cuentaspremiun.android.network.models.defaultData.DefaultData
import app.listener.FilterListener
import app.repository.coroutines.ProductListRepository
import paging.loadPage
import paging.query

/** Products from the store's search url, sorted by [sortKey] and filtered by [filterParams]. */
class ProductListPagingSource(
    private val repository: ProductListRepository, private val sortKey: String, private val filterParams: HashMap<String, Any>,
    private val defaultData: DefaultData, listener: FilterListener, private val inStockOnly: Boolean
) : PagingSource<Int, Value>() {
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? = null
    override suspend fun load(params: LoadParams<Int>) = loadPage(params.key) {
        // The search text is always empty here; page and per_page come from query.
        val query = query("", filterParams, it)
        // An empty sortKey sends no order_by at all.
        if (sortKey.isNotEmpty()) query["order_by"] = sortKey
        if (inStockOnly) query["stock_status"] = "instock"
        // Falls back to the plain products path when no search url is configured.
        val url = defaultData.api_version_info?.api_ams_wc_get_search_products?.apiUrl ?: "products"
        repository.apiService.getProducts(url, repository.buildHeaders(), query)
    }
}
