/*
 * Covers the page menu opened from the title bar, the page detail screen it leads to, and the
 * compose page detail view on its own. The menu lists pages with their nesting shown by dash
 * prefixes. A row tap either logs the page, opens PostDetailFragment (whose view model loads the
 * page details), or opens a CustomPostFragment with the page link when the stored CMS settings are
 * changed. After each test the server stops and the shared default data is cleared.
 */
package blog

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.cuentaspremiun.android.ui.activities.await
import app.cuentaspremiun.android.ui.activities.shown
import app.cuentaspremiun.android.ui.activities.startHome
import app.cuentaspremiun.android.ui.activities.texts
import androidx.test.core.app.ApplicationProvider
import app.config.AppConfigHolder
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.defaultData.AppSettings
import app.cuentaspremiun.android.network.models.defaultData.CmsSettings
import app.pagelist.PageItemActions
import app.pagelist.PageMenuAdapter
import androidx.recyclerview.widget.RecyclerView
import app.pagelist.PageModel
import app.pagelist.PageRegistry
import app.pagemodel.PageTag
import com.appmysite.baselibrary.custompages.AMSPageDetailView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resource.Resource
import org.robolectric.shadows.ShadowLog
import store.StoreServer

@RunWith(RobolectricTestRunner::class)
class PostDetailFragmentTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = StoreServer.start()

    @After
    fun stop() {
        server.shutdown()
        AppConfigHolder.defaultData = null
    }

    /** The page menu from MENU on the title bar, once it lists the pages. */
    private fun menu(activity: HomeActivity): View {
        activity.titleBar.leftButton.performClick()
        val menu = activity.shown<PageMenuFragment>().requireView()
        // Pages arrive from the server after the menu opens, so this waits until the Help row
        // exists.
        await { menu.withText("Help") }
        return menu
    }

    /**
     * Clicks the parent of the title's text view, which is the row that handles the tap.
     */
    private fun View.tap(title: String) = (withText(title)!!.parent as View).performClick()

    @Test
    fun menuNestsThePagesAndAPageShowsDecodedAndTimeoutImage() {
        val activity = startHome()
        val menu = menu(activity)
        // Leading dashes mark each level of nesting.
        assertEquals(listOf("About us", "- Our team", "- - Jobs", "Help", "- Returns & refunds"), menu.texts())
        // a row holder that showed sub pages, bound again to a page with none, hides them
        val team = menu.withText("- Our team")!!.parent as View
        val holder = (team.parent as RecyclerView).getChildViewHolder(team) as PageMenuAdapter.PageMenuViewHolder
        ((menu.withText("- Returns & refunds")!!.parent.parent as RecyclerView).adapter as PageMenuAdapter).onBindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.subRecycler.visibility)
        // a nested row under the second parent (its sub list has one page) logs its own page
        menu.tap("- Returns & refunds")
        assertEquals("Inside Sub CLickedReturns &amp; refunds", ShadowLog.getLogsForTag("Base Library").last().msg)
        menu.tap("Help")
        val fragment = activity.shown<PostDetailFragment>()
        // Waits for the view model to post the page details before the compose text is checked.
        await { fragment.viewModel.pageDetails.value }
        compose.onNodeWithText("Help").assertExists()
        compose.onNodeWithText("Ask us anything.", substring = true).assertExists()
        // Setting a Failure result shows the timeout image.
        fragment.viewModel.pageDetails.value = Resource.Failure(true, null, null, true)
        assertEquals(View.VISIBLE, fragment.binding.ivTimeout.visibility)
    }

    @Test
    fun webViewSettingOpensLinkInCustomPost() {
        val activity = startHome()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val data = ApiData.getDefaultData(context)
        // Stored default data with changed CMS settings makes About us open its link in a
        // CustomPostFragment instead of the detail screen.
        ApiData.saveDefaultData(context, data.copy(theme = data.theme!!.copy(app_settings = AppSettings(cms_settings = CmsSettings(1)))))
        menu(activity).tap("About us")
        assertEquals(server.url("p/about"), activity.shown<CustomPostFragment>().requireArguments().getString("url"))
    }

    @Test
    fun pageViewShowsHeaderAndTagsAndATagOpensItsLink() {
        // The detail view is built alone in a plain activity, without the home screen.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val links = mutableListOf<String>()
        activity.setContentView(AMSPageDetailView(activity).apply {
            tags = arrayListOf(PageTag().apply { id = server.url("p/about"); name = "about" })
            // A dynamic proxy implements PageItemActions, records the first argument of each
            // openLink call and returns null for every method.
            pageListener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PageItemActions::class.java)) { _, m, a ->
                if (m.name == "openLink") links += a[0] as String; null } as PageItemActions
            setViewAdapter(PageRegistry().apply { addItem(0, PageModel().apply { viewType = 2; content = server.url("img/1.png") }) })
            render()
        })
        // A tag is shown as its name with a leading #, and tapping it passes the tag's id to
        // openLink.
        compose.onNodeWithText("#about").performClick()
        assertEquals(listOf(server.url("p/about")), links)
    }
}
