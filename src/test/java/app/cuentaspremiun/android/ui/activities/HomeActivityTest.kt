/*
 * Drives the home screen under Robolectric against a local StoreServer and supplies shared helpers
 * that the other screen tests in this package import. The helpers poll the main looper until a
 * fragment or value appears, read the visible text in depth-first order, find the row holding a
 * label, switch bottom tabs and sign in through the account and login screens. startHome builds
 * the activity and waits until the dashboard fills the container, so every other helper assumes
 * that start.
 */
package app.cuentaspremiun.android.ui.activities

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfigHolder
import app.cuentaspremiun.android.R
import android.widget.EditText
import blog.AccountFragment
import blog.BlogDetailFragment
import blog.LoginFragment
import blog.BlogPostFragment
import blog.DashboardFragment
import blog.HomeFragment
import blog.ItemFragment
import blog.ProductListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import store.StoreServer

/**
 * Idles the main looper, asks get for a value and sleeps 20 ms between tries, for up to 500 tries.
 * Because repeat is inline, the first non-null value returns straight out of await. If all tries
 * fail, an AssertionError ends the test.
 */
internal fun <T : Any> await(get: () -> T?): T {
    repeat(500) { ShadowLooper.idleMainLooper(); get()?.let { return it }; Thread.sleep(20) }
    throw AssertionError("timed out")
}

/**
 * Collects the text of every shown TextView in child order, EditTexts and buttons included. A view
 * that is not shown drops its whole subtree, so hidden labels never appear.
 */
internal fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * Returns the parent of the first TextView whose text equals the label, searching children in
 * order and including hidden views. A child without a match throws, and runCatching turns that
 * into null so the search moves on. When no child matches, firstNotNullOf throws
 * NoSuchElementException.
 */
internal fun View.rowOf(text: String): View = when {
    this is TextView && this.text.toString() == text -> parent as View
    this is ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).rowOf(text) }.getOrNull() }
    else -> throw NoSuchElementException(text)
}

/**
 * Fragment currently in the container. It is null until the first transaction commits, which is
 * why the callers poll it with await.
 */
internal val HomeActivity.screen get() = supportFragmentManager.findFragmentById(R.id.container)

/**
 * Runs the activity through create, start and resume, then waits until a DashboardFragment is in
 * the container.
 */
internal fun startHome(): HomeActivity =
    Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { a -> await<Any> { a.screen as? DashboardFragment } }

/**
 * Waits until the container holds an F and then idles once more so pending view work settles. The
 * reified type makes the cast test the real fragment class.
 */
internal inline fun <reified F> HomeActivity.shown(): F = await { screen as? F }.also { ShadowLooper.idleMainLooper() }

/**
 * Clicks a bottom bar item by its view id and runs the main-thread work that the click posted.
 */
internal fun HomeActivity.tab(id: Int) = requireViewById<View>(id).performClick().also { ShadowLooper.idleMainLooper() }

/** Account > Sign in as Ana with [password]; gives the sign-in screen. */
internal fun HomeActivity.submitSignIn(password: String = "secret1"): View {
    tab(R.id.tab_account)
    shown<AccountFragment>().binding.btnSignIn.performClick()
    // Fills the login form and submits it. The form view is returned so a caller can read the
    // error text after a wrong password.
    return shown<LoginFragment>().requireView().also {
        it.requireViewById<EditText>(R.id.et_email).setText("ana@example.com")
        it.requireViewById<EditText>(R.id.et_password).setText(password)
        it.requireViewById<View>(R.id.btn_login).performClick()
    }
}

/**
 * Waits for the account screen to come back after signing in. With a wrong password, await times
 * out here.
 */
internal fun HomeActivity.signIn(): AccountFragment = submitSignIn().let { shown<AccountFragment>() }

/**
 * The tall height qualifier lets more rows lay out at once, so they are attached and show up in
 * texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HomeActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server, which
     * stop shuts down afterwards.
     */
    private val server = StoreServer.start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun startShowsTheStoresDashboardAndKeepsTheDefaultData() {
        val home = startHome()
        ShadowLooper.idleMainLooper()
        val texts = home.window.decorView.texts()
        // The first ten texts run from the title bar (menu label, store name, cart count) into the
        // first section's heading and its three products with their prices.
        assertEquals(listOf("\u2630", "Demo Store", "Cart (0)", "New & noteworthy", "Sun Hat", "18.50", "Linen Shirt", "30.00", "Coffee Mug", "12.00"), texts.take(10))
        // the banner has no label: its section shows an empty heading above its products
        assertEquals(listOf("", "Coffee Mug", "12.00", "From our blog", "Home", "Categories", "Cart", "Account"), texts.takeLast(8))
        assertEquals("$", AppConfigHolder.defaultData!!.currency_symbol)
    }

    @Test
    fun dashboardTapsOpenWhatTheItemNames() {
        val home = startHome()
        val list = home.shown<DashboardFragment>().requireView()
        // A dashboard row opens the product list, which repeats the section heading above the
        // products.
        list.rowOf("Linen Shirt").performClick()
        val products = home.shown<ProductListFragment>().requireView()
        assertEquals(listOf("New & noteworthy", "Sun Hat", "Linen Shirt", "Coffee Mug"), products.texts())
        products.rowOf("Sun Hat").performClick()
        assertEquals("Sun Hat", (home.shown<ItemFragment>().requireView() as TextView).text)
        // Two backs leave the item screen and then the product list, returning to the dashboard.
        home.onBackPressedDispatcher.onBackPressed()
        home.onBackPressedDispatcher.onBackPressed()
        // a product row of the unlabelled banner opens the blog detail with an empty title
        (home.shown<DashboardFragment>().requireView() as ViewGroup).getChildAt(2).rowOf("Coffee Mug").performClick()
        assertEquals("", (home.shown<BlogDetailFragment>().requireView() as TextView).text)
        home.onBackPressedDispatcher.onBackPressed()
        home.shown<DashboardFragment>().requireView().rowOf("From our blog").performClick()
        val post = home.shown<BlogPostFragment>()
        assertEquals("From our blog", (post.requireView() as TextView).text)
        assertTrue(post.requireArguments().getBoolean("is_sticky"))
        // The title bar's right button replaces the post with HomeFragment.
        home.titleBar.rightButton.performClick()
        home.shown<HomeFragment>()
        // a tab starts from an empty back stack
        home.tab(R.id.tab_account)
        home.shown<AccountFragment>()
        assertEquals(0, home.supportFragmentManager.backStackEntryCount)
    }
}
