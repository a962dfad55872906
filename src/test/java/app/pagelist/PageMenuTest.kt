/*
 * Shows store pages in the compose page list view and checks the offline state and pull to
 * refresh. Pages come from PagesPagingSource reading the server's pages endpoint in one refresh of
 * up to 20 items, with a listener whose callbacks do nothing. The test sets the list directly,
 * hides it with showNoInternet, then swipes down so the view's refresh listener reloads and sets
 * the list again.
 */
package app.pagelist

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.onRoot
import com.appmysite.baselibrary.custompages.AMSPageListComposeView
import androidx.paging.PagingSource
import app.core.Injector
import app.cuentaspremiun.android.network.models.pageDetailResponse.PageDetailResponseItem
import app.repository.coroutines.PagesRepository
import kotlinx.coroutines.runBlocking
import listeners.PagesListener
import org.junit.Assert.assertEquals
import store.StoreServer
import tortavo.PagesPagingSource
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageMenuTest {
    /**
     * An empty compose rule gives node finders without owning an activity, since Robolectric
     * builds the activity here.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun pageListShowsStorePagesOnRefresh() {
        val server = StoreServer.start()
        val noop = object : PagesListener {
            override fun showPages(pages: List<PageDetailResponseItem>) {}
            override fun showNetworkError() {}
        }
        val source = PagesPagingSource(PagesRepository(Injector.create()), server.url("pages"), HashMap(), noop)
        // The result is cast to a Page, so an error result fails the test with a cast exception.
        fun load() = (runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page).data
        val view = AMSPageListComposeView(activity)
        var loads = 0
        // Counts refreshes and puts the reloaded pages back into the view.
        view.listener = AMSPageListComposeView.PageListListener { loads++; view.list = load() }
        activity.setContentView(view)
        view.list = load()
        compose.onNodeWithText("Returns & refunds").assertExists()
        view.showNoInternet()
        compose.onNodeWithText("Returns & refunds").assertDoesNotExist()
        compose.onRoot().performTouchInput { swipeDown() }
        compose.waitForIdle()
        // A single swipe ran the refresh exactly once, and the reloaded pages show again.
        assertEquals(1, loads)
        compose.onNodeWithText("Help").assertExists()
        server.shutdown()
    }
}
