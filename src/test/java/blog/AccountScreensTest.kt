/*
 * Covers the account area of the home screen against StoreServer: signing in, orders, saved items
 * and the user's apps. Each test reaches its screen through the home helpers and reads it with
 * texts and rowOf. List screens are read only after their RecyclerView has a second child. Stored
 * state goes through ApiData: tests write it before opening a screen and read it back after
 * acting.
 */
package blog

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.ui.activities.await
import app.cuentaspremiun.android.ui.activities.rowOf
import app.cuentaspremiun.android.ui.activities.shown
import app.cuentaspremiun.android.ui.activities.signIn
import app.cuentaspremiun.android.ui.activities.startHome
import app.cuentaspremiun.android.ui.activities.submitSignIn
import app.cuentaspremiun.android.ui.activities.tab
import app.cuentaspremiun.android.ui.activities.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import store.StoreServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AccountScreensTest {
    private val server = StoreServer.start()

    @After
    fun stop() = server.shutdown()

    /**
     * Waits until the list has a child at index 1, because getChildAt returns null until then. A
     * list with a single row would time out here.
     */
    private fun View.list(): RecyclerView {
        val list = requireViewById<RecyclerView>(R.id.list)
        await { list.getChildAt(1) }
        return list
    }

    @Test
    fun signInKeepsTheSessionAndAWrongPasswordShowsTheStoresMessage() {
        val home = startHome()
        home.tab(R.id.tab_account)
        // A guest sees a greeting, an empty line, Sign in and Settings.
        assertEquals(listOf("Hi Guest", "", "Sign in", "Settings"), home.shown<AccountFragment>().requireView().texts())
        // A wrong password keeps the login screen open. The error text fills in later, so await
        // waits until it is not empty.
        val login = home.submitSignIn("nope")
        val error = login.requireViewById<TextView>(R.id.tv_login_error)
        assertEquals("Incorrect email or password", await { error.text.toString().takeIf { it.isNotEmpty() } })
        // The same form is submitted again with the right password.
        login.requireViewById<EditText>(R.id.et_password).setText("secret1")
        login.requireViewById<View>(R.id.btn_login).performClick()
        val account = home.shown<AccountFragment>().requireView()
        assertEquals(listOf("Ana Ruiz", "ana@example.com", "My orders", "Saved items", "My apps", "Settings", "Sign out"), account.texts())
        assertTrue(home.isLoggedIn)
        assertNotNull(ApiData.getLoginData(home)!!.token)
        // Signing in leaves no back stack entries behind.
        assertEquals(0, home.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun ordersOpenAnOrderAndPayItsLinkOnly() {
        val home = startHome()
        home.signIn().binding.btnOrders.performClick()
        var list = home.shown<OrdersFragment>().requireView().list()
        // Each order row shows its number, status and total, followed by its Pay label; #1002
        // comes before #1001.
        assertEquals(listOf("#1002 completed 12.00", "Pay", "#1001 pending 60.00", "Pay"), list.texts())
        // Clicking the second row opens the item screen with that order's text.
        list.getChildAt(1).performClick()
        assertEquals("#1001 pending 60.00", (home.shown<ItemFragment>().requireView() as TextView).text)
        home.onBackPressedDispatcher.onBackPressed()
        list = home.shown<OrdersFragment>().requireView().list()
        // Pay on the pending order opens a custom post screen with the server's pay link for order
        // 1001.
        list.getChildAt(1).findViewById<View>(R.id.order_pay).performClick()
        assertEquals(server.url("pay/1001"), home.shown<CustomPostFragment>().requireArguments().getString("url"))
        home.onBackPressedDispatcher.onBackPressed()
        list = home.shown<OrdersFragment>().requireView().list()
        // an order without a payment link only animates
        list.getChildAt(0).findViewById<View>(R.id.order_pay).run { performClick(); assertNotNull(animation) }
        ShadowLooper.idleMainLooper()
        // Once the animation has run, the orders screen is still the one shown.
        home.shown<OrdersFragment>()
    }

    @Test
    fun savedItemsRemoveFromTheirOwnKind() {
        val home = startHome()
        // Six ids are stored across four kinds before the screen opens.
        ApiData.saveFavouritePosts(home, listOf("1", "2", "3"))
        ApiData.saveFavouritePages(home, listOf("4"))
        ApiData.saveFavouriteProducts(home, listOf("5"))
        ApiData.saveSelectedItems(home, listOf("6"))
        home.signIn().binding.btnSavedItems.performClick()
        val saved = home.shown<SavedItemsFragment>().requireView()
        // the row that moved up into a removed row's place removes its own id
        for (id in listOf("2", "3", "4", "5", "6")) {
            saved.rowOf(id).findViewById<View>(R.id.row_action).performClick()
            // Idling lets each removal update the list before the next row is looked up by its id.
            ShadowLooper.idleMainLooper()
        }
        // Only post 1 is left, and the headings of the now empty kinds stay.
        assertEquals(listOf("Posts", "1", "Remove", "Pages", "Products", "Selected"), saved.texts())
        assertEquals(listOf(listOf("1"), emptyList(), emptyList(), emptyList<String>()), listOf(ApiData.getFavouritePosts(home),
            ApiData.getFavouritePages(home), ApiData.getFavouriteProducts(home), ApiData.getSelectedItems(home)))
    }

    @Test
    fun myAppsListTheUsersAppsAndOneOpens() {
        val home = startHome()
        home.signIn().binding.btnApps.performClick()
        val list = home.shown<AppsFragment>().requireView().list()
        // Only the first two texts are checked.
        assertEquals(listOf("Demo Shop", "Demo Blog"), list.texts().take(2))
        list.rowOf("Demo Blog").performClick()
        assertEquals("Demo Blog", (home.shown<ItemFragment>().requireView() as TextView).text)
    }
}
