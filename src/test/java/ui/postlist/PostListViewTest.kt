/*
 * Renders AMSPostListView, a view hosting Compose content, in a Robolectric activity. It reads the
 * view's unmerged semantics tree to check the texts and images of a post card and of an empty
 * list. It also checks that clicks report select and deselect through PostListCallbacks, and
 * nothing once the listener is removed.
 */
package ui.postlist

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.*
import com.appmysite.baselibrary.custompost.AMSPostListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostListViewTest {
    /**
     * The title holds HTML markup, which the card shows as plain Hello world.
     */
    private val post = PositionItem("<b>Hello</b> world", "Some text", "News", "2 May 2024", null, showCategory = true, showDate = true, isFeatured = true)

    private fun show(items: List<PositionItem>): Pair<AMSPostListView, () -> List<SemanticsNode>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Posts are set before the view becomes the activity's content.
        val view = AMSPostListView(activity).also { it.setPosts(items); activity.setContentView(it) }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return view to {
            shadowOf(Looper.getMainLooper()).idle()
            // The tree is reached through the ComposeView that is the view's first child and its
            // Compose root; each call idles the looper first so the latest composition is read.
            all(((view.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        }
    }

    private fun List<SemanticsNode>.texts() = flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    /**
     * Images are counted by nodes whose Role is Image.
     */
    private fun List<SemanticsNode>.images() = count { it.config.getOrNull(SemanticsProperties.Role) == Role.Image }

    @Test
    fun cardShowsPostAndEmptyListShowsNoProductsImage() {
        val card = show(listOf(post)).second()
        assertEquals(listOf("News", "Hello world", "Some text", "2 May 2024"), card.texts())
        assertEquals(2, card.images()) // post image and featured mark
        // Without the featured mark only the post image remains.
        assertEquals(1, show(listOf(post.copy(isFeatured = false))).second().images())
        val empty = show(emptyList()).second()
        assertEquals(listOf<String>(), empty.texts())
        // An empty list shows no text and a single image.
        assertEquals(1, empty.images())
    }

    @Test
    fun clicksSelectAndDeselectThroughListener() {
        val (view, nodes) = show(listOf(post))
        val seen = mutableListOf<String>()
        // Invokes the first node's OnClick action directly, as a tap would.
        fun click() = nodes().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        view.listener = object : PostListCallbacks {
            override fun onRefresh() {}; override fun onDismiss() {}; override fun onRetryLoad() {}; override fun onLoadMoreRequested() {}
            override fun onItemSelected(item: PositionItem) { seen += "selected ${item.itemDate}" }
            override fun onItemDeselected(item: PositionItem) { seen += "deselected ${item.itemDate}" }
        }
        // The first click selects the post and the second deselects it.
        click(); click()
        view.listener = null
        click() // no listener: nothing is reported
        assertEquals(listOf("selected 2 May 2024", "deselected 2 May 2024"), seen)
    }
}
