/*
 * Walks the product category screens reached from the bottom bar: the top level, the child levels
 * a row's arrow opens, the product list a row's name opens, and the way back. It also checks the
 * cart badge and Cart button, that a failed fetch keeps the rows already shown, and pull to
 * refresh with and without a network. The helpers wait for a fragment's recycler to have rows and
 * read each row's category name. withText, defined here, is also used by other tests in the
 * package.
 */
package blog

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.cart.CartProductItem
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.cuentaspremiun.android.ui.activities.await
import app.cuentaspremiun.android.ui.activities.rowOf
import app.cuentaspremiun.android.ui.activities.shown
import app.cuentaspremiun.android.ui.activities.startHome
import app.cuentaspremiun.android.ui.activities.tab
import app.cuentaspremiun.android.ui.activities.texts
import app.pagelist.RefreshListener
import com.appmysite.baselibrary.custompages.AMSCustomCategoryListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import resource.Resource
import store.StoreServer

/**
 * Searches depth-first for the first TextView whose text equals the given text, hidden views
 * included. Returns null when nothing matches.
 */
fun View.withText(text: String): View? = if (this is TextView && this.text.toString() == text) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

@RunWith(RobolectricTestRunner::class)
class ProductCategoryFragmentTest {
    private val server = StoreServer.start()

    @After
    fun stop() = server.shutdown()

    /** The categories screen from the bottom bar. */
    private fun open(activity: HomeActivity): ProductCategoryFragment {
        activity.tab(R.id.tab_categories)
        return activity.shown<ProductCategoryFragment>().rows()
    }

    /**
     * Waits until the recycler has at least one child, then returns the same fragment for
     * chaining.
     */
    private fun ProductCategoryFragment.rows() = also { await<Any> { binding.custAllPagesView.pageItemsRecycler.childCount.takeIf { it > 0 } } }
    /**
     * Goes back and runs the posted main-thread work so the earlier screen is restored before the
     * next read.
     */
    private fun HomeActivity.back() = onBackPressedDispatcher.onBackPressed().also { ShadowLooper.idleMainLooper() }

    /**
     * Gets the i-th attached child of the recycler, which is not necessarily adapter position i.
     */
    private fun ProductCategoryFragment.row(i: Int) = binding.custAllPagesView.pageItemsRecycler.getChildAt(i)
    private fun ProductCategoryFragment.names() = (0 until binding.custAllPagesView.pageItemsRecycler.childCount)
        .map { row(it).findViewById<TextView>(R.id.tv_menu_categ_name).text.toString() }

    @Test
    fun listsCategoriesOpensChildrenAndProducts() {
        // Two cart items saved before start make the cart badge read 2.
        ApiData.saveCartList(ApplicationProvider.getApplicationContext(), listOf(CartProductItem(id = 1), CartProductItem(id = 2)))
        val activity = startHome()
        activity.getSharedPreferences("CMS_SHARED_PREFERENCES", 0).edit().putString("sort_option", "price-desc").commit()
        val top = open(activity)
        assertEquals(listOf("Clothing", "Home"), top.names())
        // Only a category with children shows its arrow: Clothing has one and Home has none.
        assertEquals(View.VISIBLE, top.row(0).findViewById<View>(R.id.dataItemArrow).visibility)
        assertEquals(View.GONE, top.row(1).findViewById<View>(R.id.dataItemArrow).visibility)
        assertEquals(View.VISIBLE, top.binding.custAllPagesView.withText("2")!!.visibility)

        top.row(0).findViewById<View>(R.id.dataItemArrow).performClick()
        // Waits for a fragment other than the top one that already has rows.
        val sub = await { activity.shown<ProductCategoryFragment>().takeIf { it !== top && it.binding.custAllPagesView.pageItemsRecycler.childCount > 0 } }
        assertEquals(listOf("Shirts", "Hats"), sub.names())
        // a deeper level and back shows this level's children again
        sub.row(0).findViewById<View>(R.id.dataItemArrow).performClick()
        assertEquals(listOf("Linen"), await { activity.shown<ProductCategoryFragment>().takeIf { it !== sub && it.binding.custAllPagesView.pageItemsRecycler.childCount > 0 } }.names())
        activity.back()
        // rows waits for this level's list to fill again after back.
        assertEquals(listOf("Shirts", "Hats"), sub.rows().names())

        sub.row(0).findViewById<View>(R.id.lay_menu_categ_name).performClick()
        val products = activity.shown<ProductListFragment>()
        val args = products.requireArguments()
        // The product URL carries the category id and title as query parameters, and the filter
        // URL carries only the id.
        assertEquals(server.url("products") + "?category=11&category_title=Shirts", args.getString("product_url"))
        assertEquals(server.url("products/filters") + "?category=11", args.getString("filter_url"))
        await { products.requireView().findViewById<RecyclerView>(R.id.list_items).childCount.takeIf { it > 0 } }
        // The product list starts with the category title, followed by its products.
        assertEquals(listOf("Shirts", "Denim Shirt", "Linen Shirt"), products.requireView().texts())
        products.requireView().rowOf("Denim Shirt").performClick()
        assertEquals("Denim Shirt", (activity.shown<ItemFragment>().requireView() as TextView).text)

        // Back to a category list shows its rows once
        activity.back()
        // The first back leaves the item screen and the second leaves the product list.
        activity.back()
        assertEquals(listOf("Shirts", "Hats"), sub.rows().names())
        activity.back()
        // A third back returns to the top level with its two rows.
        assertEquals(listOf("Clothing", "Home"), top.rows().names())
        // its MENU opens the page menu
        top.binding.custAllPagesView.withText("\u2630")!!.performClick()
        activity.shown<PageMenuFragment>()
    }

    @Test
    fun cartButtonOpensCartAndStoreErrorKeepsList() {
        val activity = startHome()
        val top = open(activity)
        // Fetching from a path the server lacks gives an Error, yet the rows already shown stay.
        top.viewModel.fetchCategories(server.url("missing"))
        await { top.viewModel.categories.value as? Resource.Error }
        assertEquals(listOf("Clothing", "Home"), top.names())
        // The Cart button opens HomeFragment.
        top.binding.custAllPagesView.withText("Cart")!!.performClick()
        activity.shown<HomeFragment>()
    }

    @Test
    fun pullToRefreshReloadsOnlineAndShowsNoInternetImageOffline() {
        val list = open(startHome()).binding.custAllPagesView
        var reloads = 0
        // Replaces the view's listener with a counter of reloads.
        list.listener = AMSCustomCategoryListView.CategoryListener { reloads++ }
        val cm = list.context.getSystemService(ConnectivityManager::class.java)
        // Marks the active network as Wi-Fi, so refresh calls the listener.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        RefreshListener(list).onRefresh()
        assertEquals(1, reloads)
        val online = cm.activeNetworkInfo
        // With no active network info, refresh skips the listener and swaps the list for the no
        // internet image.
        shadowOf(cm).setActiveNetworkInfo(null)
        RefreshListener(list).onRefresh()
        assertEquals(1, reloads)
        assertEquals(View.VISIBLE, list.noInternetImage!!.visibility)
        assertEquals(View.GONE, list.pageItemsRecycler.visibility)
        // Restoring the network info lets the next refresh reload and show the list again.
        shadowOf(cm).setActiveNetworkInfo(online)
        RefreshListener(list).onRefresh()
        assertEquals(2, reloads)
        assertEquals(View.VISIBLE, list.pageItemsRecycler.visibility)
    }
}
