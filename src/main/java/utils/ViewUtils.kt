/*
 * Small helpers: show or hide a view, treat 1 as on, turn HTML into plain text while keeping null,
 * and test a collection for items.
 */
package utils

import android.text.Html
import android.view.View

object ViewUtils {
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun isEnabled(value: Int) = value == 1

    fun decodeHtml(html: String?): String? = html?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString() }

    fun hasItems(list: Collection<*>?) = !list.isNullOrEmpty()
}
