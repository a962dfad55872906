/*
 * Binds page items to category-menu rows in a RecyclerView, showing an arrow only for items with
 * sub-pages and attaching click listeners built from position, item and adapter.
 */
package app.pagelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.CouponClickListener
import app.cuentaspremiun.android.R

class CategoryAdapter(context: Context, itemList: java.util.ArrayList<PageItem>) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    var listener: PageItemListener? = null
    /**
     * Refers to the caller's list without copying it, so changes to that list need an adapter
     * notify call to reach the screen.
     */
    val items: List<PageItem> = itemList

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_menu_categ_name)
        val nameLayout = itemView.findViewById(R.id.lay_menu_categ_name) as LinearLayout

        val arrow: ImageView = itemView.findViewById(R.id.dataItemArrow)
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.title
        // A null or empty subPages list hides the arrow with GONE, so it takes no layout space.
        if (!item.subPages.isNullOrEmpty()) {
            holder.arrow.visibility = View.VISIBLE
        } else {
            holder.arrow.visibility = View.GONE
        }
        // New listener objects are set on each bind and capture this position; a row whose
        // position shifts keeps the old value until it is rebound.
        holder.nameLayout.setOnClickListener(CategoryClickListener(position, item, this))
        holder.arrow.setOnClickListener(CouponClickListener(position, item, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ams_category_menu, parent, false
            )
        )
    }
}
