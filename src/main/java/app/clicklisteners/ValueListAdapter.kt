/*
 * Lists products by name, with the raw price string in the row's action view, which is made
 * visible on each bind.
 */
package app.clicklisteners

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cuentaspremiun.android.network.models.asyncDashboard.Value
import itemlist.RowHolder

/** Products with their prices; a tap hands the product to [onItemClick]. */
class ValueListAdapter(private val items: List<Value>, @JvmField val onItemClick: (Value) -> Unit) :
    RecyclerView.Adapter<RowHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(parent)
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = items[position].name
        holder.action.text = items[position].price
        holder.action.visibility = View.VISIBLE
        // The listener gets the product captured at bind time, along with this adapter.
        holder.itemView.setOnClickListener(GenericClickListener(0, this, items[position]))
    }
}
