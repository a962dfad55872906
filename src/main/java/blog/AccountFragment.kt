package blog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.models.login.LoginData
import app.cuentaspremiun.android.ui.activities.HomeActivity
import base.BaseFragment
import com.google.gson.Gson
import databinding.AccountBinding

/** The signed-in user's name and email, or a greeting for a guest, and sign-out. */
class AccountFragment : BaseFragment<AccountBinding, AccountViewModel, Unit>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = AccountBinding.inflate(inflater, container, false)
    override fun createRepository() = Unit
    override fun getViewModelClass() = AccountViewModel::class.java

    var isUserLoggedIn = false
    lateinit var mDialog: AlertDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isUserLoggedIn = (requireActivity() as HomeActivity).isLoggedIn
        val login = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            .getString("login_data", null)?.let { Gson().fromJson(it, LoginData::class.java) }
        binding.tvUserName.text = login?.name ?: (getString(R.string.hi) + " " + getString(R.string.guest))
        binding.tvUserEmail.text = login?.email
        binding.btnSignOut.setOnClickListener {
            mDialog = AlertDialog.Builder(requireContext()).setMessage(R.string.sign_out_confirm)
                .setPositiveButton(R.string.sign_out, DialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, null).show()
        }
        updateAccountViews()
    }

    fun updateAccountViews() {
        binding.btnSignOut.visibility = if (isUserLoggedIn) View.VISIBLE else View.GONE
    }
}
