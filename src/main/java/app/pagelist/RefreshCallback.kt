/*
 * Handles a pull-to-refresh gesture by checking for a Wi-Fi or cellular network, then either
 * swapping in refresh content and notifying the listener, or showing the no-internet view.
 */
package app.pagelist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import app.logging.DebugLog
import com.appmysite.baselibrary.custompages.AMSPageListComposeView

class RefreshCallback(
    private val listView: AMSPageListComposeView,
    private val refreshing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Set before the reset at the end of this call. The indicator only reflects state during
        // the call.
        DebugLog.log("Base Library", "refresh")
        refreshing.value = true

        // The non-null assertion throws when viewContext is null.
        val cm = listView.viewContext!!
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false
        val network = cm.activeNetwork
        if (network != null) {
            val networkCapabilities = cm.getNetworkCapabilities(network)

            // Only Wi-Fi and cellular count; any other transport, or missing capabilities, leaves
            // isConnected false.
            isConnected = (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true)
        }
        if (isConnected) {
            // Content is replaced before the listener is told, so the refresh view is already set
            // when onPageRefresh runs.
            listView.composeView!!.setContent(PageListComposables.refreshContent)

            listView.listener?.onPageRefresh()
        } else {
            listView.showNoInternet()
        }

        refreshing.value = false // This will cancel the refreshing state.
    }
}
