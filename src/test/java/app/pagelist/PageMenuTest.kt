package app.pagelist

import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.onRoot
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PageMenuTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun page(title: String, vararg sub: PageItem) = PageItem().apply { this.title = title; subPages = sub.toList() }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun menuListsNestedPagesAndReportsTaps() {
        val tapped = ArrayList<String?>()
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        recycler.adapter = PageMenuAdapter(listOf(page("About", page("Team", page("Jobs"))), page("Contact", page("Email"))), activity, 0) { tapped += it.title }
        activity.setContentView(FrameLayout(activity).apply { addView(recycler) })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("About", "- Team", "- - Jobs", "Contact", "- Email"), texts(recycler))
        recycler.getChildAt(1).performClick()
        assertEquals(listOf<String?>("Contact"), tapped)
        // a nested row under the second parent: its sub list has one page
        ((recycler.getChildAt(1) as android.view.ViewGroup).getChildAt(1) as RecyclerView).getChildAt(0).performClick()
        assertEquals("Inside Sub CLickedEmail", ShadowLog.getLogsForTag("Base Library").last().msg)
    }

    @Test
    fun pageListShowsStorePagesOnRefresh() {
        val server = StoreServer.start()
        val noop = object : PagesListener {
            override fun showPages(pages: List<PageDetailResponseItem>) {}
            override fun showNetworkError() {}
        }
        val source = PagesPagingSource(PagesRepository(Injector.create()), server.url("pages"), HashMap(), noop)
        fun load() = (runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) } as PagingSource.LoadResult.Page).data
        val view = AMSPageListComposeView(activity)
        var loads = 0
        view.listener = AMSPageListComposeView.PageListListener { loads++; view.list = load() }
        activity.setContentView(view)
        view.list = load()
        compose.onNodeWithText("Returns & refunds").assertExists()
        view.showNoInternet()
        compose.onNodeWithText("Returns & refunds").assertDoesNotExist()
        compose.onRoot().performTouchInput { swipeDown() }
        compose.waitForIdle()
        assertEquals(1, loads)
        compose.onNodeWithText("Help").assertExists()
        server.shutdown()
    }
}
