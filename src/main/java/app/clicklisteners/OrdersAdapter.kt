/*
 * Lists orders, each row with a formatted title and two click targets. The whole row gets an
 * OrderClickListener and the pay button gets a PaymentButtonClickListener, both built with this
 * adapter and the row's order.
 */
package app.clicklisteners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.models.order.CreateOrderResponse
import com.appmysite.baselibrary.button.AMSButtonView

/** Orders; a row tap hands the order to [onOrderClick] with false, the pay button with true. */
class OrdersAdapter(private val orders: List<CreateOrderResponse>, @JvmField val onOrderClick: (CreateOrderResponse, Boolean) -> Unit) :
    RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>() {
    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.requireViewById(R.id.order_title)
        val payButton: AMSButtonView = view.requireViewById(R.id.order_pay)
        /**
         * The same object as payButton, exposed to Java callers as a plain View field.
         */
        @JvmField val paymentView: View = payButton
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false))

    override fun getItemCount() = orders.size

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = orders[position]
        // Fills the order_row string with id, status and total, in that order.
        holder.title.text = holder.itemView.context.getString(R.string.order_row, order.id, order.status, order.total)
        holder.itemView.setOnClickListener(OrderClickListener(this, order, 0))
        // This listener gets both the holder and the button itself, along with this row's order.
        holder.payButton.setOnClickListener(PaymentButtonClickListener(order, holder, holder.payButton, this))
    }
}
