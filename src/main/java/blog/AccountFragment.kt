/*
 * Builds the account screen. It reads login state from the host activity and the stored login
 * data, fills in the name and email, and wires the navigation, settings and sign-out buttons. Then
 * updateAccountViews shows sign-in to guests or the account buttons to signed-in users.
 */
package blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.ui.activities.HomeActivity
import base.BaseFragment
import databinding.AccountBinding
import dialogs.SettingsDialogFragment

/** The signed-in user's name, email and their lists, or a greeting and sign-in for a guest; settings and sign-out. */
class AccountFragment : BaseFragment<AccountBinding, AccountViewModel, Unit>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = AccountBinding.inflate(inflater, container, false)
    override fun createRepository() = Unit
    override fun getViewModelClass() = AccountViewModel::class.java

    /**
     * Filled in onViewCreated. updateAccountViews reads it, so call that method again after
     * changing this field.
     */
    var isUserLoggedIn = false
    /**
     * Set only when sign-out is tapped; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDialog: AlertDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isUserLoggedIn = (requireActivity() as HomeActivity).isLoggedIn
        val login = ApiData.getLoginData(requireContext())
        // Without stored login, the greeting joins two strings with a space, and the email text
        // becomes empty.
        binding.tvUserName.text = login?.name ?: (getString(R.string.hi) + " " + getString(R.string.guest))
        binding.tvUserEmail.text = login?.email
        binding.btnSignOut.setOnClickListener {
            // Confirming hands this fragment to DialogClickListener; cancel only closes the
            // dialog.
            mDialog = AlertDialog.Builder(requireContext()).setMessage(R.string.sign_out_confirm)
                .setPositiveButton(R.string.sign_out, DialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, null).show()
        }
        // The constructor references build a new screen on each tap instead of reusing one.
        for ((button, screen) in listOf<Pair<View, () -> Fragment>>(binding.btnSignIn to ::LoginFragment,
            binding.btnOrders to ::OrdersFragment, binding.btnSavedItems to ::SavedItemsFragment, binding.btnApps to ::AppsFragment))
            button.setOnClickListener { openFragment(screen()) }
        binding.btnSettings.setOnClickListener { SettingsDialogFragment().show(childFragmentManager, null) }
        updateAccountViews()
    }

    fun updateAccountViews() {
        binding.btnSignIn.visibility = if (isUserLoggedIn) View.GONE else View.VISIBLE
        for (button in listOf(binding.btnOrders, binding.btnSavedItems, binding.btnApps, binding.btnSignOut))
            button.visibility = if (isUserLoggedIn) View.VISIBLE else View.GONE
    }
}
