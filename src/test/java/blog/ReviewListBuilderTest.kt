/*
 * Renders the reviews for product 1 through ReviewListBuilder inside a LazyColumn and reads the
 * resulting text from the compose semantics tree. A Pager over ReviewsPagingSource loads from the
 * store in pages of 20. The content lives in a ComposeView in a plain activity, and the test polls
 * until rows appear before stopping the server.
 */
package blog

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.core.Injector
import app.repository.coroutines.DetailsRepository
import androidx.paging.compose.collectAsLazyPagingItems
import paging.ReviewsPagingSource
import store.StoreServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewListBuilderTest {
    @Test @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun listsOneRowPerReviewFromTheStore() {
        val store = StoreServer.start()
        val reviews = Pager(PagingConfig(20)) { ReviewsPagingSource(DetailsRepository(Injector.create()), "", hashMapOf("product" to 1), 1) }.flow
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            setContent {
                val items = reviews.collectAsLazyPagingItems()
                LazyColumn { ReviewListBuilder(items)(c0.d0_2(this)) }
            }
        }
        activity.setContentView(view)
        // Gathers the unmerged Text semantics of a node first, then those of its children, in tree
        // order.
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        // Forces measure and layout before reading, because the LazyColumn emits its items only
        // during layout.
        val rows = { (view.getChildAt(0) as ViewRootForTest).run { measureAndLayoutForTest(); texts(semanticsOwner.unmergedRootSemanticsNode) } }
        // Polls up to 301 times, idling the looper and sleeping 20 ms whenever no text is present.
        // The loop never fails by itself and leaves that to the final assertion.
        for (i in 0..300) if (rows().isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        store.shutdown()
        // Each review gives its author, a row of stars and its text, in the order the store
        // returns them.
        assertEquals(listOf("Ben", "★★★", "Thin fabric.", "Ana", "★★★★★", "Fits well."), rows())
    }
}
