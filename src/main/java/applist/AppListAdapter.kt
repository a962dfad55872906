/*
 * Binds a fixed list of apps to RowHolder rows, each showing the app's name.
 */
package applist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.RemoveItemClickListener
import itemlist.RowHolder
import models.AppItem

/** The user's apps; a tap hands the app to [onItemClick]. */
class AppListAdapter(private val items: List<AppItem>, @JvmField val onItemClick: (AppItem) -> Unit) :
    RecyclerView.Adapter<RowHolder>() {
    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until getItemCount().
     */
    fun getItem(position: Int) = items[position]
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(parent)
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = items[position].name
        // Each bind sets a fresh listener holding this adapter and the bound position, replacing
        // the listener from any earlier bind of the recycled view.
        holder.itemView.setOnClickListener(RemoveItemClickListener(this, position, 1))
    }
}
