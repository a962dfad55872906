package app.cuentaspremiun.android.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.settings.SettingsData
import com.appmysite.baselibrary.titlebar.AMSTitleBar

/** The start: loads the store's settings and shows its screens under one title bar. */
class HomeActivity : AppCompatActivity() {
    var settings = SettingsData()
    var isLoggedIn = false
    lateinit var titleBar: AMSTitleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uistart_activity_home)
        titleBar = requireViewById(R.id.title_bar)
        titleBar.listener = { if (it == AMSTitleBar.ButtonType.LEFT) onBackPressedDispatcher.onBackPressed() }
        supportFragmentManager.addOnBackStackChangedListener {
            titleBar.setLeftButton(if (supportFragmentManager.backStackEntryCount > 0) AMSTitleBar.LeftButtonType.BACK else AMSTitleBar.LeftButtonType.NONE)
        }
        refreshUserState()
        updateCartCount(ApiData.getCartList(this).size.toString())
    }

    fun hasMenu() = false

    fun updateCartCount(count: String) = titleBar.setRightButton(AMSTitleBar.RightButtonType.CART, count)

    fun refreshUserState() {
        isLoggedIn = getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
    }

    fun clearBackStack() = supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
    }

    /** Drops the screen being left from the back stack, so Back skips it. */
    fun onLeaveFragment(fragment: Fragment) {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
    }
}
