/*
 * The screen shows the first page of the signed-in user's orders. It builds MyOrdersPagingSource
 * with the saved login token and calls load once by hand, not through a Pager, so only that single
 * page of up to 20 orders appears. The source toggles the "no orders" message through the
 * listener. A tap on a row opens an ItemFragment titled with the order's id, status and total. Pay
 * opens CustomPostFragment on the order's payment URL.
 */
package blog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.OrdersAdapter
import app.core.Injector
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.order.CreateOrderResponse
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.repository.coroutines.MyOrdersRepository
import kotlinx.coroutines.launch
import listeners.MyOrdersListener
import tortavo.MyOrdersPagingSource

/** The signed-in user's orders; a row opens the order, Pay its payment link. */
class OrdersFragment : Fragment(R.layout.fragment_rows) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = view.requireViewById<TextView>(R.id.list_message)
        // The text is set here once, and the paging source decides its visibility through
        // showEmptyState.
        message.setText(R.string.no_orders)
        val list = view.requireViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Without saved login data the token is empty, and the request is still made.
        val token = ApiData.getLoginData(requireContext())?.token.orEmpty()
        val source = MyOrdersPagingSource(MyOrdersRepository(Injector.create()), "orders", HashMap(), token, object : MyOrdersListener {
            override fun showEmptyState(show: Boolean) { message.visibility = if (show) View.VISIBLE else View.GONE }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // The load is a refresh with no key, a load size of 20 and no placeholders. An Error
            // result is not a Page, so it ends as an empty list.
            val orders = (source.load(PagingSource.LoadParams.Refresh(null, 20, false)) as? PagingSource.LoadResult.Page)?.data
            // Each item is cast, so a page holding any other type throws ClassCastException.
            list.adapter = OrdersAdapter(orders.orEmpty().map { it as CreateOrderResponse }) { order, pay ->
                (requireActivity() as HomeActivity).replaceFragment(if (pay) CustomPostFragment().apply {
                    // The checkout payment URL is used when present; a null or empty one falls
                    // back to payment_url.
                    arguments = bundleOf("url" to (order.order_checkout_payment_url.takeUnless { it.isNullOrEmpty() } ?: order.payment_url))
                } else ItemFragment.of(getString(R.string.order_row, order.id, order.status, order.total)), true)
            }
        }
    }
}
