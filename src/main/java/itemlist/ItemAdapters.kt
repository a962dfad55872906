package itemlist

import android.view.LayoutInflater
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
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.uistart_row, parent, false)) {
    val title: TextView = itemView.requireViewById(R.id.row_title)
    val action: TextView = itemView.requireViewById(R.id.row_action)
}

/** Items as a grid; a tap goes to [listener] through BlogClickListener. */
class ItemGridAdapter(private val items: List<ListItem>) : RecyclerView.Adapter<RowHolder>() {
    @JvmField var listener: ItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(parent)
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = items[position].title
        holder.itemView.setOnClickListener(BlogClickListener(1, this, items[position]))
    }
}

/** Items as a list; a tap goes to [listener] through MultiActionClickListener. */
class ItemListAdapter(private val items: List<ListItem>) : RecyclerView.Adapter<RowHolder>() {
    @JvmField var listener: ItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(parent)
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = items[position].title
        holder.itemView.setOnClickListener(MultiActionClickListener(4, this, items[position]))
    }
}
