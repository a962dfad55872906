/*
 * Handles swipe-to-refresh on a category list view: it stops the spinner, then shows the list and
 * notifies the listener when on Wi-Fi or cellular, or else shows the no-internet image.
 */
package app.pagelist

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cuentaspremiun.android.R
import com.appmysite.baselibrary.custompages.AMSCustomCategoryListView

class RefreshListener(val view: Any) : SwipeRefreshLayout.OnRefreshListener {


    override fun onRefresh() {
        (view as AMSCustomCategoryListView).swipeLayout!!.isRefreshing = false
        val cm =
            view.viewContext!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var isConnected = false
        val network = cm.activeNetwork
        if (network != null) {
            val networkCapabilities = cm.getNetworkCapabilities(network)
            // Null capabilities, or any transport other than Wi-Fi and cellular, leave isConnected
            // false.
            if (networkCapabilities != null) {
                isConnected =
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            }
        }
        if (isConnected) {
            view.noInternetImage?.visibility = View.GONE
            view.pageItemsRecycler.visibility = View.VISIBLE
            view.listener?.onCategoryRefresh()
        } else {
            view.noInternetImage?.setImageResource(R.drawable.img_no_internet)
            view.noInternetImage?.visibility = View.VISIBLE
            // Offline hides the list; the online branch shows it again.
            view.pageItemsRecycler.visibility = View.GONE
        }
    }
}
