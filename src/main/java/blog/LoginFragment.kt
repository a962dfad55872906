/*
 * The sign-in form sends the email and password through LoginViewModel and watches loginResult. On
 * Success the returned login data is saved, HomeActivity refreshes its user state, the back stack
 * is cleared, and AccountFragment replaces this screen. On Error the "message" field of the JSON
 * error body is shown under the form. Loading states change nothing on screen.
 */
package blog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.core.Injector
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.repository.coroutines.LoginRepository
import app.viewmodel.LoginViewModel
import com.google.gson.JsonParser
import resource.Resource

/** Sign-in with email and password; on success the session is kept and Account shows the user. */
class LoginFragment : Fragment(R.layout.fragment_login) {
    /**
     * The view model is scoped to this fragment; the factory is needed because LoginViewModel
     * takes a repository built from Injector.create().
     */
    private val viewModel by viewModels<LoginViewModel> { viewModelFactory { initializer { LoginViewModel(LoginRepository(Injector.create())) } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = view.requireViewById<EditText>(R.id.et_email)
        val password = view.requireViewById<EditText>(R.id.et_password)
        view.requireViewById<View>(R.id.btn_login).setOnClickListener {
            // The email is passed on its own, and the password travels in the map under the
            // "password" key.
            viewModel.performLogin(email.text.toString(), hashMapOf("password" to password.text.toString()))
        }
        viewModel.loginResult.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                ApiData.saveLoginData(requireContext(), it.value)
                (requireActivity() as HomeActivity).run {
                    refreshUserState()
                    // The back stack is cleared before AccountFragment is put in place, so the
                    // fragments shown before sign-in are dropped.
                    clearBackStack()
                    replaceFragment(AccountFragment(), false)
                }
            } else if (it is Resource.Error) {
                // A body that is not a JSON object makes the parser throw. A missing "message"
                // field sets null, which shows as empty text. An OkHttp response body can be read
                // with string() only once.
                view.requireViewById<TextView>(R.id.tv_login_error).text =
                    it.errorBody?.string()?.let { body -> JsonParser.parseString(body).asJsonObject["message"]?.asString }
            }
        }
    }
}
