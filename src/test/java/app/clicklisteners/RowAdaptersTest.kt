package app.clicklisteners

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.cart.CouponsAppliedProduct.CouponProperties
import app.cuentaspremiun.android.network.models.order.CreateOrderResponse
import app.cuentaspremiun.android.ui.activities.texts
import applist.AppListAdapter
import itemdata.ListItem
import itemlist.ItemGridAdapter
import itemlist.ItemClickListener
import itemlist.ItemListAdapter
import models.AppItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RowAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun couponRowHandsItsCodeAndPosition() {
        val clicks = mutableListOf<Pair<String, Int>>()
        show(CouponAdapter(listOf(CouponProperties("SAVE10"), CouponProperties("FIVEOFF"))) { code, at -> clicks += code to at })
            .getChildAt(1).performClick()
        assertEquals(listOf("FIVEOFF" to 1), clicks)
    }

    @Test
    fun orderRowOpensTheOrderAndPayButtonPaysOnlyWithAPaymentUrl() {
        val clicks = mutableListOf<Pair<Int?, Boolean>>()
        val list = show(OrdersAdapter(listOf(CreateOrderResponse(1001, "pending", "60.00", payment_url = "http://pay/1001"),
            CreateOrderResponse(1002, "completed", "12.00"))) { order, pay -> clicks += order.id to pay })
        list.getChildAt(0).performClick()
        list.getChildAt(0).findViewById<View>(R.id.order_pay).performClick()
        val unpaid = list.getChildAt(1).findViewById<View>(R.id.order_pay)
        unpaid.performClick()
        assertEquals(listOf(1001 to false, 1001 to true), clicks)
        assertNotNull(unpaid.animation)
    }

    @Test
    fun removingAFavouriteDropsItFromItsOwnListAndTheRows() {
        val saved = mapOf("post" to ApiData::getFavouritePosts, "page" to ApiData::getFavouritePages,
            "product" to ApiData::getFavouriteProducts, "video" to ApiData::getSelectedItems)
        for ((type, read) in saved) {
            val list = show(FavouritesAdapter(activity, type, arrayListOf("1", "2", "3")))
            list.getChildAt(1).findViewById<View>(R.id.row_action).performClick()
            ShadowLooper.idleMainLooper()
            // the row that moved up removes its own id
            list.getChildAt(1).findViewById<View>(R.id.row_action).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(listOf("1"), read(activity))
            assertEquals(listOf("1", "Remove"), list.texts())
        }
    }

    @Test
    fun appRowHandsItsApp() {
        val apps = listOf(AppItem().apply { name = "Demo Shop" }, AppItem().apply { name = "Demo Blog" })
        val clicks = mutableListOf<AppItem>()
        show(AppListAdapter(apps) { clicks += it }).getChildAt(1).performClick()
        assertEquals(listOf(apps[1]), clicks)
    }

    @Test
    fun gridAndListRowsHandTheirItemToTheListenerAndNothingWithoutOne() {
        val items = listOf(ListItem("Hello world"), ListItem("Summer sale"))
        val clicks = mutableListOf<String?>()
        val grid = ItemGridAdapter(items)
        show(grid).getChildAt(1).performClick()
        grid.listener = ItemClickListener { clicks += it.title }
        show(grid).getChildAt(1).performClick()
        show(ItemListAdapter(items).apply { listener = ItemClickListener { clicks += it.title } }).getChildAt(0).performClick()
        assertEquals(listOf("Summer sale", "Hello world"), clicks)
    }
}
