/*
 * Callbacks a screen implements: an API failure, toggling an empty state, and receiving pages or a
 * network error.
 */
package listeners

import app.cuentaspremiun.android.network.models.pageDetailResponse.PageDetailResponseItem

interface AllAppsListener {
    fun onApiError()
}

interface MyOrdersListener {
    fun showEmptyState(show: Boolean)
}

interface PagesListener {
    fun showPages(pages: List<PageDetailResponseItem>)
    fun showNetworkError()
}
