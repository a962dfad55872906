/*
 * Drives the cart screen under Robolectric against a local store server. It covers plus and minus
 * on quantities, and reward points applied and then cancelled. Each test saves a cart with
 * ApiData, starts the home screen and opens the cart from the title bar's right button. It then
 * checks both the shown texts and the stored cart.
 */
package app.clicklisteners

import android.view.View
import android.widget.TextView
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.asyncDashboard.Value
import app.cuentaspremiun.android.network.models.cart.CartProductItem
import app.cuentaspremiun.android.ui.activities.await
import app.cuentaspremiun.android.ui.activities.shown
import app.cuentaspremiun.android.ui.activities.startHome
import app.cuentaspremiun.android.ui.activities.texts
import blog.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import store.StoreServer

@RunWith(RobolectricTestRunner::class)
class CartAdapterTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which is shut
     * down afterwards.
     */
    private val server = StoreServer.start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun plusAndMinusChangeTheLineTheCartAndTheTotal() {
        val context = RuntimeEnvironment.getApplication()
        // Shirt 30.00 × 1 plus mug 12.00 × 2 gives the starting total of 54.00.
        ApiData.saveCartList(context, listOf(CartProductItem(1, "Linen Shirt", "30.00", 1),
            CartProductItem(5, "Coffee Mug", "12.00", 2, Value(5, sold_individually = true))))
        val home = startHome()
        // The count is the number of cart lines, two, not the three items.
        assertEquals("Cart (2)", home.titleBar.rightButton.text)
        home.titleBar.rightButton.performClick()
        val cart = home.shown<HomeFragment>()
        val shirt = cart.binding.cartList.getChildAt(0)
        fun View.tap(id: Int) = findViewById<View>(id).performClick()
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        // Takes one snapshot of the row's quantity and line total, the cart total and the stored
        // quantity, so screen and storage are checked together.
        fun state() = listOf(shirt.text(R.id.cart_quantity), shirt.text(R.id.cart_total), cart.binding.tvCartTotal.text.toString(),
            ApiData.getCartList(context)[0].quantity.toString())
        assertEquals(listOf("1", "$30.00", "Total: $54.00", "1"), state())
        shirt.tap(R.id.cart_plus)
        shirt.tap(R.id.cart_plus)
        // Two taps give 3 × 30 = 90, and 90 plus the mug's 24 makes 114.
        assertEquals(listOf("3", "$90.00", "Total: $114.00", "3"), state())
        // a re-bound row shows the stored quantity and + goes on from it
        cart.binding.cartList.itemAnimator = null
        cart.binding.cartList.adapter!!.notifyItemChanged(0)
        ShadowLooper.idleMainLooper()
        shirt.tap(R.id.cart_plus)
        assertEquals(listOf("4", "$120.00", "Total: $144.00", "4"), state())
        shirt.tap(R.id.cart_minus)
        shirt.tap(R.id.cart_minus)
        assertEquals(listOf("2", "$60.00", "Total: $84.00", "2"), state())
        shirt.tap(R.id.cart_minus)
        shirt.tap(R.id.cart_minus)
        // At quantity 1 the second tap changes nothing: minus stops at 1 and keeps the line.
        assertEquals(listOf("1", "$30.00", "Total: $54.00", "1"), state())
        // a product sold individually keeps its quantity either way
        val mug = cart.binding.cartList.getChildAt(1)
        mug.tap(R.id.cart_plus)
        mug.tap(R.id.cart_minus)
        assertEquals(listOf("2", "$24.00"), listOf(mug.text(R.id.cart_quantity), mug.text(R.id.cart_total)))
        assertEquals(2, ApiData.getCartList(context)[1].quantity)
    }

    @Test
    fun usedPointsComeOffTheTotalUntilCancelled() {
        ApiData.saveCartList(RuntimeEnvironment.getApplication(), listOf(CartProductItem(1, "Linen Shirt", "30.00", 1)))
        val home = startHome()
        home.titleBar.rightButton.performClick()
        val cart = home.shown<HomeFragment>()
        // Waits until the points button is shown before reading it.
        val use = await { cart.binding.btnUsePoints.takeIf { it.isShown } }
        assertEquals("Use 120 points", use.text)
        use.performClick()
        // The 120 points take 1.20 off, so 30.00 − 1.20 = 28.80; the assertion reads the last four
        // texts on the screen.
        assertEquals(listOf("Apply", "Reward points", "-$1.20", "Total: $28.80"), cart.requireView().texts().takeLast(4))
        assertEquals("120", cart.viewModel.appliedRewardPoints.value)
        cart.binding.ivRewardsCancel.performClick()
        assertEquals("0", cart.viewModel.appliedRewardPoints.value)
        assertEquals(listOf("Use 120 points", "Total: $30.00"), cart.requireView().texts().takeLast(2))
    }
}
