/*
 * Pages a custom search against a URL the caller gives, writing the page number and a page size of
 * 20 into the supplied query map before each call. The results are passed through as untyped
 * items. An error from the call or a thrown exception ends the load with an error result.
 */
package tortavo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.safeApiCall
import app.repository.coroutines.CustomSearchRepository
import resource.Resource

class CustomSearchPagingSource(
    private val repository: CustomSearchRepository,
    private val apiUrl: String,
    private val queryMap: HashMap<String, Any>
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            val currentPage = params.key ?: 1
            // These keys are written into the caller's own map, so it holds the last requested
            // page after each load.
            queryMap["per_page"] = 20
            queryMap["page"] = currentPage

            return when (val result = safeApiCall { repository.customSearch(apiUrl, queryMap) }) {
                is Resource.Success -> {
                    val posts = ArrayList<Any>()
                    posts.addAll(result.data)
                    LoadResult.Page(
                        data = posts,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = if (result.data.isEmpty() || result.data.size < 20) null else currentPage + 1
                    )
                }

                is Resource.Error -> {
                    LoadResult.Error(Exception("Please try again later"))
                }
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
