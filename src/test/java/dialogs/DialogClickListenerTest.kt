/*
 * Checks the account screen's dialogs in HomeActivity under Robolectric. signOut signs in, taps
 * sign-out and confirms the alert, then idles the main looper. The first test checks the guest
 * view and the cleared preferences after sign-out. It then checks that, with store_authorization
 * set, sign-out leads to LoginFragment. The second test checks that the settings dialog's button
 * rebuilds its content from the saved default data. AppConfigHolder.defaultData is shared, so it
 * is reset after each test.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.config.AppConfigHolder
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.defaultData.AppSettings
import app.cuentaspremiun.android.network.models.defaultData.DefaultData
import app.cuentaspremiun.android.network.models.defaultData.GeneralSettings
import app.cuentaspremiun.android.network.models.defaultData.Theme
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.cuentaspremiun.android.ui.activities.await
import app.cuentaspremiun.android.ui.activities.shown
import app.cuentaspremiun.android.ui.activities.signIn
import app.cuentaspremiun.android.ui.activities.startHome
import app.cuentaspremiun.android.ui.activities.tab
import app.cuentaspremiun.android.ui.activities.texts
import blog.AccountFragment
import blog.LoginFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import store.StoreServer

@RunWith(RobolectricTestRunner::class)
class DialogClickListenerTest {
    /**
     * Started in the field initialiser, so each test instance gets its own server, which stop
     * shuts down.
     */
    private val server = StoreServer.start()

    @After
    fun stop() {
        server.shutdown()
        // Resetting the shared default data keeps one test's settings out of the next.
        AppConfigHolder.defaultData = null
    }

    private fun signOut(home: HomeActivity): AccountFragment {
        val account = home.signIn()
        account.binding.btnSignOut.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        return account
    }

    @Test
    fun signOutClearsTheLoginAndSendsToSignInWhenGuestsMayNotBrowse() {
        val home = startHome()
        val prefs = home.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        val account = signOut(home)
        assertEquals(listOf("Hi Guest", "", "Sign in", "Settings"), account.requireView().texts())
        // getBoolean defaults to true here, so isLoggedIn must still be stored, as false.
        assertFalse(prefs.contains("login_data") || prefs.getBoolean("isLoggedIn", true) || home.isLoggedIn)
        assertEquals(true, account.viewModel.loggedOut.value)
        // With store_authorization 1 and GeneralSettings(0), the next sign-out leads to
        // LoginFragment instead of the guest account view.
        ApiData.saveDefaultData(home, DefaultData(store_authorization = 1, theme = Theme(AppSettings(GeneralSettings(0)))))
        signOut(home)
        home.shown<LoginFragment>()
        // the back stack holds only the sign-in, above the dashboard
        assertEquals(1, home.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun settingsDialogButtonRebuildsItsContent() {
        val home = startHome()
        // The symbol is saved as an HTML entity and must show as € once the dialog rebuilds.
        ApiData.saveDefaultData(home, AppConfigHolder.defaultData!!.copy(currency_symbol = "&euro;"))
        home.tab(R.id.tab_account)
        home.shown<AccountFragment>().binding.btnSettings.performClick()
        val dialog = await { ShadowDialog.getLatestDialog() }
        assertEquals(listOf("Settings", "Show settings"), dialog.window!!.decorView.texts())
        dialog.findViewById<View>(R.id.settings_show).performClick()
        // After the tap, the dialog shows the currency and guest-browsing settings in place of the
        // button.
        assertEquals(listOf("Settings", "Currency: €", "Guest browsing: on"), dialog.window!!.decorView.texts())
    }
}
