/*
 * Checks how failures surface. With the server shut down, a view model reports a Resource.Error
 * flagged as a network error. In the same state, the orders and pages paging sources return
 * LoadResult.Error and notify their listeners. With the server running, an unknown path gives an
 * Error carrying the HTTP status that is not flagged as a network error.
 */
package data

import app.cuentaspremiun.android.network.models.pageDetailResponse.PageDetailResponseItem
import app.repository.coroutines.*
import app.viewmodel.*
import exceptions.NetworkException
import kotlinx.coroutines.runBlocking
import listeners.MyOrdersListener
import listeners.PagesListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import resource.Resource
import tortavo.MyOrdersPagingSource
import tortavo.PagesPagingSource
import androidx.paging.PagingSource.LoadResult

class ErrorPathTest : StoreTest() {
    @Test fun networkFailureGivesNetworkErrors() {
        // The token is fetched before shutdown, since no login can reach the server after it.
        val token = token()
        store.shutdown()
        val vm = CartViewModel(CartRepository(api))
        runBlocking { CartCountryDataJob(vm, url("countries")) }
        assertTrue((vm.countryData.value as Resource.Error).isNetworkError)
        var empty = false
        val orders = object : MyOrdersListener { override fun showEmptyState(show: Boolean) { empty = show } }
        // The orders source wraps the failure in a NetworkException.
        assertTrue((load(MyOrdersPagingSource(MyOrdersRepository(api), url("orders"), hashMapOf(), token, orders)) as LoadResult.Error).throwable is NetworkException)
        // A failed first load asks the orders listener to show the empty state.
        assertTrue(empty)
        var networkError = false
        val pages = object : PagesListener {
            override fun showPages(pages: List<PageDetailResponseItem>) {}
            override fun showNetworkError() { networkError = true }
        }
        assertTrue(load(PagesPagingSource(PagesRepository(api), url("pages"), hashMapOf(), pages)) is LoadResult.Error)
        // The pages source reports the failure through showNetworkError.
        assertTrue(networkError)
    }

    @Test fun serverErrorCodeGivesErrorWithCode() {
        val vm = ProfileViewModel(ProfileRepository(api))
        runBlocking { ProfileCountryDataJob(vm, url("no-such-path")) }
        val error = vm.countries.value as Resource.Error
        assertEquals(404, error.errorCode)
        assertTrue(!error.isNetworkError)
    }
}
