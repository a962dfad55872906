package itemlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.BlogClickListener
import app.clicklisteners.MultiActionClickListener
import app.cuentaspremiun.android.R
import itemdata.ListItem

fun interface ItemClickListener {
    fun onItemClick(item: ListItem)
}

/** A row of the shared text layout: a title and an optional action. */
class RowHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_row, parent, false)) {
    val title: TextView = itemView.requireViewById(R.id.row_title)
    val action: TextView = itemView.requireViewById(R.id.row_action)
}

/** Items as rows; a tap on a row goes to [listener] through the click listener the subclass builds. */
abstract class ItemRowsAdapter(private val items: List<ListItem>) : RecyclerView.Adapter<RowHolder>() {
    /**
     * RowAdaptersTest expects a tap with no listener set to be ignored.
     */
    @JvmField var listener: ItemClickListener? = null
    abstract fun clickListener(item: ListItem): View.OnClickListener
    /**
     * viewType is ignored; every row uses item_row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(parent)
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = items[position].title
        // A new click listener on every bind, so a recycled holder reports the item bound to it
        // now.
        holder.itemView.setOnClickListener(clickListener(items[position]))
    }
}

/** Items as a grid, tapped through BlogClickListener. */
class ItemGridAdapter(items: List<ListItem>) : ItemRowsAdapter(items) {
    override fun clickListener(item: ListItem) = BlogClickListener(1, this, item)
}

/** Items as a list, tapped through MultiActionClickListener. */
class ItemListAdapter(items: List<ListItem>) : ItemRowsAdapter(items) {
    override fun clickListener(item: ListItem) = MultiActionClickListener(4, this, item)
}
