/*
 * Loads the searchable app list twenty at a time for the paging library, turning each returned
 * record into an AppItem with a readable technology label. A page is built only from a successful
 * HTTP call whose body code is 200. A 401 body code or a failed HTTP call notifies the listener
 * before the load fails, and any thrown exception also becomes an error result.
 */
package tortavo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.cuentaspremiun.android.network.response.AllAppsResponse
import app.cuentaspremiun.android.network.response.Data
import listeners.AllAppsListener
import models.AppItem
import app.repository.coroutines.AllAppsRepository

class AllAppsPagingSource(
    private val repository: AllAppsRepository,
    private val search: String,
    private val callback: AllAppsListener
): PagingSource<Int, AppItem>() {
    /**
     * Refresh always restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AppItem>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AppItem> {
        return try {
            // No key means the first load, so it starts at page 1.
            val currentPage = params.key ?: 1

            val queryMap: HashMap<String, Any> = HashMap()
            queryMap["page"] = currentPage
            queryMap["limit"] = 20
            queryMap["search_field"] = search
            queryMap["product"] = "woocommerce"

            val result = repository.getPaginatedApps(queryMap)

            if (result.isSuccessful()) {
                val response: AllAppsResponse? = result.body()

                if (response != null && response.code == 200) {
                    val array = ArrayList<AppItem>()
                    // A null data list gives a page with no items.
                    val data: List<Data> = response.data ?: emptyList()

                    data.let {
                        array.addAll(
                            it.map { data ->
                                AppItem().apply {
                                    this.name = data.app_name
                                    this.id = data.id
                                    this.clientId = data.client_id
                                    this.clientSecret = data.client_secret
                                    this.image = data.image
                                    // Only codes 2 to 5 get a named label; any other code gets
                                    // Unspecified.
                                    this.technology = when (data.website_technology) {
                                        2 -> "Web to App"
                                        3 -> "Custom App"
                                        4 -> "WordPress App"
                                        5 -> "WooCommerce App"
                                        else -> "Unspecified"
                                    }
                                }
                            }
                        )
                    }

                    // Page 3 gets prevKey 2. A full page of 20 items gets nextKey 4, while 12
                    // items, fewer than the limit of 20 sent above, gets null and ends paging.
                    LoadResult.Page(
                        data = array,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = if (response.data.isEmpty() || response.data.size < 20) null else currentPage + 1
                    )
                } else if (response != null && response.code == 401) {
                    // Other non-200 body codes fail without notifying the listener.
                    callback.onApiError()
                    LoadResult.Error(Exception("Null Pointer"))
                } else {
                    LoadResult.Error(Exception("Null Pointer"))
                }
            } else {
                callback.onApiError()
                LoadResult.Error(Exception("Null Pointer"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
