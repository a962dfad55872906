/*
 * Pages a user's orders twenty at a time from a given URL and token, and tells the optional
 * listener whether to show the empty state. Both success and error results from the call update
 * that state before the page or error is returned. A network failure on the first page returns a
 * NetworkException, while every other failure returns a generic exception.
 */
package tortavo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.safeApiCall
import exceptions.NetworkException
import listeners.MyOrdersListener
import app.repository.coroutines.MyOrdersRepository
import resource.Resource

class MyOrdersPagingSource(
    private val repository: MyOrdersRepository,
    private val apiUrl: String,
    private val queryMap: HashMap<String, Any>,
    private val token: String,
    private val callback: MyOrdersListener?
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            // A missing key means the first load or a refresh, and both start at page 1.
            val currentPage = params.key ?: 1
            // This writes into the caller's map, so the map keeps the last page number requested.
            queryMap["per_page"] = 20
            queryMap["page"] = currentPage

            return when (val result = safeApiCall { repository.getOrderDetails(apiUrl, token, queryMap) }) {
                is Resource.Success -> {
                    val orderList = result.data
                    // Only an empty first page shows the empty state; an empty later page ends
                    // the list below the orders already shown.
                    if (orderList.isNullOrEmpty() && currentPage == 1) {
                        callback?.showEmptyState(true)
                    } else {
                        callback?.showEmptyState(false)
                    }

                    val orders = ArrayList<Any>()
                    orders.addAll(orderList)

                    // A full page of 20 orders on page 2 gives nextKey 3, and a shorter page ends
                    // paging.
                    LoadResult.Page(
                        data = orders,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = if (orderList.isEmpty() || orderList.size < 20) null else currentPage + 1
                    )
                }
                is Resource.Error -> {
                    // Only a failed first page shows the empty state; orders already shown stay.
                    if (currentPage == 1) callback?.showEmptyState(true)
                    if (result.isNetworkError && currentPage == 1) {
                        LoadResult.Error(NetworkException())
                    } else {
                        LoadResult.Error(Exception("Please try again later"))
                    }
                }
            }
        } catch (e: Exception) {
            // Thrown exceptions become error results without changing the empty state.
            return LoadResult.Error(e)
        }
    }
}
