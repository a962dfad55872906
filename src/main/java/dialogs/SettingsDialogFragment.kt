/*
 * Builds a settings dialog whose currency and guest-browsing rows start hidden behind a show
 * button. createContentView inflates a fresh view on each call and stores it in content.
 * applyListener wires the show button of whichever view is stored, so it must run after
 * createContentView. onCreateDialog calls them in that order.
 */
package dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import blog.DialogClickListener

/** The app's settings; it opens folded and its button rebuilds it unfolded through [listener]. */
class SettingsDialogFragment : DialogFragment() {
    var listener: DialogInterface.OnClickListener? = null
    private lateinit var content: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.setContentView(createContentView(true))
        // This replaces any listener that was set before the dialog was created.
        listener = DialogClickListener(this, 1)
        applyListener(listener!!)
        return dialog
    }

    fun createContentView(folded: Boolean): View {
        content = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_settings, null)
        val data = ApiData.getDefaultData(requireContext())
        // Guest browsing counts as on only when the setting is exactly 1; a null anywhere along
        // the chain reads as off.
        val guest = data.theme?.app_settings?.general_settings?.guest_browsing_allowed_bool == 1
        // The symbol may come as HTML and is decoded first; a missing symbol becomes an empty
        // string.
        content.requireViewById<TextView>(R.id.settings_currency).text = getString(R.string.currency, Html.fromHtml(data.currency_symbol ?: "", 63))
        content.requireViewById<TextView>(R.id.settings_guest).text = getString(R.string.guest_browsing, getString(if (guest) R.string.on else R.string.off))
        // For example, folded true hides both rows and shows the button; folded false does the
        // reverse.
        for (id in listOf(R.id.settings_currency, R.id.settings_guest)) content.requireViewById<View>(id).visibility = if (folded) View.GONE else View.VISIBLE
        content.requireViewById<View>(R.id.settings_show).visibility = if (folded) View.VISIBLE else View.GONE
        return content
    }

    fun applyListener(listener: DialogInterface.OnClickListener) =
        content.requireViewById<View>(R.id.settings_show).setOnClickListener { listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL) }
}
