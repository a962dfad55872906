/*
 * Pages products and reviews for Paging in chunks of 20. Each source builds its request parameters
 * with query and gives loadPage a fetch lambda. loadPage picks the page, runs the call through
 * safeApiCall and returns either a page with neighbour keys or an error.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.cuentaspremiun.android.network.models.asyncDashboard.Value
import app.cuentaspremiun.android.network.models.reviews.ReviewDataItem
import app.repository.coroutines.DetailsRepository
import app.repository.coroutines.PagedProductsRepository
import app.repository.coroutines.ReviewsGetAllReviewsCoroutine
import app.repository.safeApiCall
import resource.Resource

/** One page of 20 from [fetch] (given the page number); [single] stops after the first page. */
internal suspend fun <T : Any> loadPage(
    key: Int?, first: Int = 1, single: Boolean = false, fetch: suspend (Int) -> List<T>
): PagingSource.LoadResult<Int, T> {
    // A null key, meaning a first load or a refresh, starts at first.
    val page = key ?: first
    // Page 3 with 20 items gives keys 2 and 4; with 7 items it gives 2 and none. The first page
    // has no previous key, and single drops the next key. Failure extends Error, so it lands in
    // the error branch.
    return when (val result = safeApiCall { fetch(page) }) {
        is Resource.Success -> PagingSource.LoadResult.Page(
            result.data, if (page == first) null else page - 1, if (single || result.data.size < 20) null else page + 1
        )
        is Resource.Error -> PagingSource.LoadResult.Error(Exception("Please try again later"))
    }
}

/**
 * The filters are copied, so the caller's map never receives page, per_page or search.
 */
internal fun query(search: String, filters: Map<String, Any>, page: Int) = HashMap(filters).apply {
    put("page", page)
    // This must match the 20 that loadPage uses to detect the last page.
    put("per_page", 20)
    if (search.isNotEmpty()) put("search", search)
}

open class PagedProductsSource(
    private val repository: PagedProductsRepository, private val searchQuery: String, private val filters: HashMap<String, Any>
) : PagingSource<Int, Value>() {
    protected open val single = false
    /**
     * No refresh key, so a refresh restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, Value>): Int? = null
    override suspend fun load(params: LoadParams<Int>) = loadPage(params.key, single = single) {
        repository.apiService.getProducts("products", repository.buildHeaders(), query(searchQuery, filters, it))
    }
}

class SinglePagedProductsSource(repository: PagedProductsRepository, searchQuery: String, filters: HashMap<String, Any>) :
    PagedProductsSource(repository, searchQuery, filters) {
    override val single = true
}

class ReviewsPagingSource(
    private val repository: DetailsRepository, private val searchQuery: String, private val filters: HashMap<String, Any>,
    private val page: Int
) : PagingSource<Int, ReviewDataItem>() {
    override fun getRefreshKey(state: PagingState<Int, ReviewDataItem>): Int? = null
    /**
     * maxOf turns 0 or less into 1; a start of 3 becomes the first page, so pages before it never
     * load.
     */
    override suspend fun load(params: LoadParams<Int>) = loadPage(params.key, maxOf(page, 1)) {
        ReviewsGetAllReviewsCoroutine(repository, "reviews", query(searchQuery, filters, it))()
    }
}
