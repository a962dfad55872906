/*
 * Hosts the app's screens in one container, driven by a title bar and four bottom tabs. On first
 * creation it loads app settings, default data, init data and the dashboard from the store, one
 * after another, in the lifecycle scope. It then shows DashboardFragment if no screen is shown
 * yet. Screens opened from the title bar go onto the back stack, while tabs clear it first. The
 * back stack count decides whether the left button shows back or menu.
 */
package app.cuentaspremiun.android.ui.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.core.Injector
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.asyncDashboard.DashboardDataItem
import app.cuentaspremiun.android.network.models.settings.SettingsData
import app.cuentaspremiun.android.repository.HomeRepository
import app.cuentaspremiun.android.repository.SplashRepository
import app.repository.coroutines.HomeAsyncDashboardCall
import app.repository.coroutines.SplashAppSettingsCall
import app.repository.coroutines.SplashDefaultDataCall
import app.repository.coroutines.SplashInitDataCall
import blog.AccountFragment
import blog.DashboardFragment
import blog.HomeFragment
import blog.PageMenuFragment
import blog.ProductCategoryFragment
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import kotlinx.coroutines.launch

/** The start: loads the store's settings, default data, init data and dashboard, then shows the dashboard. */
class HomeActivity : AppCompatActivity() {
    /**
     * Replaced by the loaded app settings; until then it is an all-null SettingsData.
     */
    var settings = SettingsData()
    var dashboard: List<DashboardDataItem> = emptyList()
    /**
     * Refreshed from the isLoggedIn flag that ApiData.saveLoginData sets.
     */
    var isLoggedIn = false
    /**
     * Set in onCreate before the listeners or load use it.
     */
    lateinit var titleBar: AMSTitleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        titleBar = requireViewById(R.id.title_bar)
        // The right button pushes HomeFragment. Any other button goes back when there is history,
        // and otherwise pushes PageMenuFragment.
        titleBar.listener = {
            if (it == AMSTitleBar.ButtonType.RIGHT) replaceFragment(HomeFragment(), true)
            else if (supportFragmentManager.backStackEntryCount > 0) onBackPressedDispatcher.onBackPressed()
            else replaceFragment(PageMenuFragment(), true)
        }
        titleBar.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
        // Keeps the left icon in step with the listener: back when there is history, menu when
        // there is none.
        supportFragmentManager.addOnBackStackChangedListener {
            titleBar.setLeftButton(if (supportFragmentManager.backStackEntryCount > 0) AMSTitleBar.LeftButtonType.BACK else AMSTitleBar.LeftButtonType.MENU)
        }
        // each tab starts from an empty back stack
        for ((tab, screen) in listOf<Pair<Int, () -> Fragment>>(R.id.tab_home to ::DashboardFragment, R.id.tab_categories to ::categories,
            R.id.tab_cart to ::HomeFragment, R.id.tab_account to ::AccountFragment))
            // Each tap builds a fresh screen from its factory, and the replace is not added to the
            // back stack.
            requireViewById<View>(tab).setOnClickListener { clearBackStack(); replaceFragment(screen(), false) }
        refreshUserState()
        updateCartCount(ApiData.getCartList(this).size.toString())
        // Skipped when restoring from saved state. lifecycleScope cancels the load if the activity
        // is destroyed.
        if (savedInstanceState == null) lifecycleScope.launch { load() }
    }

    /** Paths are relative to the store address that Injector reads. */
    private suspend fun load() {
        // Each load builds its own ApiService.
        val api = Injector.create()
        val splash = SplashRepository(api)
        settings = SplashAppSettingsCall(splash, "app-settings")()
        // Saved before the dashboard call, so categories() sees this data once load has passed
        // this point.
        ApiData.saveDefaultData(this, SplashDefaultDataCall(splash, "default-data")())
        // Falls back to the app name when store_name is missing or null.
        titleBar.setTitle(SplashInitDataCall(splash, "init-data")().get("store_name")?.asString ?: getString(R.string.app_name))
        dashboard = HomeAsyncDashboardCall(HomeRepository(api), "dashboard")()
        // a screen opened while loading stays in front
        if (supportFragmentManager.findFragmentById(R.id.container) == null) replaceFragment(DashboardFragment(), false)
    }

    /**
     * The categories URL is null when the default data lacks it.
     */
    private fun categories() = ProductCategoryFragment().also {
        it.arguments = bundleOf("fromBottom" to true, "category_title" to getString(R.string.categories),
            "category_url" to ApiData.getDefaultData(this).api_version_info?.api_ams_wc_get_all_categories?.apiUrl)
    }

    fun hasMenu() = true

    fun updateCartCount(count: String) = titleBar.setRightButton(AMSTitleBar.RightButtonType.CART, count)

    fun refreshUserState() {
        isLoggedIn = getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
    }

    /**
     * Pops every back stack entry. Like the other pops here, it runs asynchronously.
     */
    fun clearBackStack() = supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /** Drops the screen being left from the back stack, so Back skips it. */
    fun onLeaveFragment(fragment: Fragment) {
        // Pops at most one entry, and nothing when the stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
    }
}
