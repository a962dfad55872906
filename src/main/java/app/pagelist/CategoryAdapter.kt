package app.pagelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.CouponClickListener
import app.cuentaspremiun.android.R

/**
 * items is the same list object as itemList, so later changes to it are visible here.
 */
class CategoryAdapter(context: Context, itemList: java.util.ArrayList<PageItem>) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    var listener: PageItemListener? = null
    val items: List<PageItem> = itemList

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_menu_categ_name)
        val nameLayout = itemView.findViewById(R.id.lay_menu_categ_name) as LinearLayout

        init {
            // These views are only looked up; the holder doesn't keep them.
            itemView.findViewById<View>(R.id.iv_category) as ImageView
            // Both casts throw if the layout holds other view types, even though the results are
            // discarded.
            itemView.findViewById<View>(R.id.rootMain) as RelativeLayout
        }

        /**
         * The arrow view, shown only for items that have sub-pages.
         */
        val image: ImageView = itemView.findViewById(R.id.dataItemArrow)
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val mitem = items[position]
        holder.name.text = mitem.title
        // Null and empty sub-page lists both hide the arrow.
        if (!mitem.subPages.isNullOrEmpty()) {
            holder.image.visibility = View.VISIBLE
        } else {
            holder.image.visibility = View.GONE
        }
        // Both listeners are replaced on every bind, so a recycled holder never keeps a previous
        // item's listeners.
        holder.nameLayout.setOnClickListener(CategoryClickListener(position, mitem, this))
        holder.image.setOnClickListener(CouponClickListener(position, mitem, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.ams_category_menu, parent, false
            )
        )
    }
}
