package blog

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.cuentaspremiun.android.network.models.reviews.ReviewDataItem
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewListBuilderTest {
    @Test
    fun listsOneRowPerReview() {
        val reviews = listOf(ReviewDataItem(1, 7, "Ana", "<p>Great</p>", 5), ReviewDataItem(2, 7, "Luis", "Ok", 3))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply {
            setContent {
                val items = flowOf(PagingData.from(reviews)).collectAsLazyPagingItems()
                LazyColumn { ReviewListBuilder(o4.a_2(items))(c0.d0_2(this)) }
            }
        }
        activity.setContentView(view)
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }
        assertEquals(listOf("Ana", "★★★★★", "Great", "Luis", "★★★", "Ok"),
            texts((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode))
    }
}
