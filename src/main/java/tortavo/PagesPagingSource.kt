/*
 * Pages a site's pages from a given URL twenty at a time, handing each raw batch to the listener
 * and converting it into PageItems for the list. Each successful load reports the batch through
 * showPages before building the page. A network failure on the first page also calls
 * showNetworkError.
 */
package tortavo

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.safeApiCall
import listeners.PagesListener
import app.pagelist.PageItem
import app.repository.coroutines.PagesRepository
import resource.Resource

class PagesPagingSource(
    private val repository: PagesRepository,
    private val apiUrl: String,
    private val queryMap: HashMap<String, Any>,
    private val callback: PagesListener
) : PagingSource<Int, PageItem>() {
    override fun getRefreshKey(state: PagingState<Int, PageItem>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PageItem> {
        try {
            val currentPage = params.key ?: 1
            queryMap["per_page"] = 20
            // page and per_page overwrite those keys in the caller's map on each load.
            queryMap["page"] = currentPage

            return when (val result = safeApiCall { repository.getPages(apiUrl, queryMap) }) {
                is Resource.Success -> {
                    val pageList = result.data
                    pageList.let {
                        // The listener gets the unconverted batch before the mapping below, even
                        // when it is empty.
                        callback.showPages(it)

                        val pages: MutableList<PageItem> = ArrayList()
                        pages.addAll(it.map {
                            PageItem().apply {
                                // The id and parent are stored as text in subtitle and link, and a
                                // missing title leaves title null.
                                this.title = it.title?.rendered
                                this.subtitle = it.id.toString()
                                this.link = it.parent.toString()
                            }
                        })

                        LoadResult.Page(
                            data = pages,
                            prevKey = if (currentPage == 1) null else currentPage - 1,
                            nextKey = if (it.isEmpty() || it.size < 20) null else currentPage + 1
                        )
                    }
                }
                is Resource.Error -> {
                    if (result.isNetworkError && currentPage == 1) {
                        callback.showNetworkError()
                    }
                    // Errors on later pages and errors that are not network errors fail the load
                    // without any listener call.
                    LoadResult.Error(Exception("Please try again later"))
                }
                else -> LoadResult.Error(Exception("Please try again later"))
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
