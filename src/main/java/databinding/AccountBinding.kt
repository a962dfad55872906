/*
 * Holds the account screen's name and email texts and its six action buttons, each looked up once
 * from the given root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.cuentaspremiun.android.R

/** Binding of account.xml. */
class AccountBinding(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws if the id is missing, so a layout without any of these views fails
     * when the binding is built.
     */
    @JvmField val tvUserName: TextView = rootView.requireViewById(R.id.tv_user_name)
    @JvmField val tvUserEmail: TextView = rootView.requireViewById(R.id.tv_user_email)
    @JvmField val btnSignIn: Button = rootView.requireViewById(R.id.btn_sign_in)
    @JvmField val btnOrders: Button = rootView.requireViewById(R.id.btn_orders)
    @JvmField val btnSavedItems: Button = rootView.requireViewById(R.id.btn_saved_items)
    @JvmField val btnApps: Button = rootView.requireViewById(R.id.btn_apps)
    @JvmField val btnSettings: Button = rootView.requireViewById(R.id.btn_settings)
    @JvmField val btnSignOut: Button = rootView.requireViewById(R.id.btn_sign_out)
    override fun getRoot() = rootView

    companion object {
        /**
         * When attach is true and a parent is given, LayoutInflater returns the parent, so the
         * parent becomes the root that the lookups search.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            AccountBinding(inflater.inflate(R.layout.account, parent, attach))
    }
}
