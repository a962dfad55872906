package app.clicklisteners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cuentaspremiun.android.R
import itemlist.RowHolder

/** Saved ids of one [type] ("post", "page", "product" or other) with a remove control each. */
class FavouritesAdapter(@JvmField val context: Context, @JvmField val type: String, @JvmField val selectedIds: ArrayList<String>) :
    RecyclerView.Adapter<RowHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(parent)
    /**
     * This counts the given list itself, so changes to it show only after a notify call.
     */
    override fun getItemCount() = selectedIds.size
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // The row shows the raw id, with nothing looked up.
        holder.title.text = selectedIds[position]
        holder.action.setText(R.string.remove)
        holder.action.visibility = View.VISIBLE
        // Built at the tap: rows below a removed one move up without being bound again.
        holder.action.setOnClickListener { RemoveItemClickListener(this, holder.bindingAdapterPosition, 0).onClick(it) }
    }
}
