/*
 * Dialog button handler that chooses one of three actions by the selector fixed at construction,
 * and casts the target to the type that action expects. Selector 0 signs an account screen out,
 * resets its labels and flags, and may send the user to login. Selector 1 rebuilds a settings
 * dialog's content. Any other value forwards the click to the prompt callback.
 */
package blog

import android.content.DialogInterface
import androidx.appcompat.app.x_2
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.ui.activities.HomeActivity
import com.onesignal.core.internal.permissions.AlertDialogPrepromptForAndroidSettings
import dialogs.SettingsDialogFragment

class DialogClickListener(
    val target: Any,
    val selector: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Every branch casts target without a check, so a target whose type does not match the
        // selector throws ClassCastException.
        when (selector) {
            0 -> {
                val fragment = target as AccountFragment
                // Sign out: drop the stored session and profile data
                x_2.R0(fragment.requireContext(), "isLoggedIn", false)
                x_2.N0(fragment.requireContext(), "login_data")
                x_2.N0(fragment.requireContext(), "user_profile_data")
                x_2.N0(fragment.requireContext(), "local_billing_data")
                x_2.N0(fragment.requireContext(), "local_shipping_data")
                val greeting = fragment.getString(R.string.hi) + " " + fragment.getString(R.string.guest)
                fragment.binding.tvUserName.text = greeting
                fragment.binding.tvUserEmail.text = ""
                fragment.isUserLoggedIn = false
                fragment.viewModel.loggedOut.value = true
                fragment.updateAccountViews()
                // Makes sure a shared ApiData instance exists before the stored auth cookies are
                // cleared.
                if (ApiData.instance == null) {
                    ApiData.instance = ApiData()
                }
                ApiData.clearStoredValue(fragment.requireContext(), "auth_cookies")
                (fragment.requireActivity() as HomeActivity).refreshUserState()
                // If the theme, its settings chain or the flag is missing, this is null and the
                // user stays on the account screen.
                val guestBrowsing = fragment.defaultData.theme?.app_settings?.general_settings?.guest_browsing_allowed_bool
                // Without guest browsing, a store that requires authorization sends the user to sign in
                if (guestBrowsing != null && guestBrowsing.toInt() != 1) {
                    // Any value other than 0, for example 1, means authorization is required, so
                    // the back stack is cleared before login opens.
                    if (fragment.defaultData.store_authorization != 0) {
                        fragment.viewModel.guestAccessAllowed.value = false
                        (fragment.requireActivity() as HomeActivity).clearBackStack()
                        (fragment.requireActivity() as HomeActivity).replaceFragment(LoginFragment(), true)
                    }
                }
                // The dialog closes only after all state and navigation updates, on every path
                // through this branch.
                fragment.mDialog.dismiss()
            }
            1 -> {
                val fragment = target as SettingsDialogFragment
                // Builds the content view again with false and swaps it into the live dialog, then
                // passes the current listener to applyListener if one is set.
                val view = fragment.createContentView(false)
                fragment.dialog?.setContentView(view)
                val listener = fragment.listener
                if (listener != null) {
                    fragment.applyListener(listener)
                }
            }
            else -> AlertDialogPrepromptForAndroidSettings.b(target as AlertDialogPrepromptForAndroidSettings.Callback, dialog, which)
        }
    }
}
