/*
 * Binds a tree of PageItem menu entries to RecyclerView rows and indents titles by depth. Each row
 * with sub pages hosts its own nested RecyclerView, driven by a new PageMenuAdapter one level
 * deeper, so binding draws the tree level by level. The sub-menu listener is handed down to each
 * child adapter. Child rows get a callback that only logs, instead of onRecyclerItemClicked. Taps
 * on a row's root go to MenuItemClickListener with the row's position, its item and this adapter.
 */
package app.pagelist

import android.content.Context
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.cuentaspremiun.android.R

class PageMenuAdapter(
    val items: List<PageItem>,
    val context: Context,
    val depth: Int,
    val onRecyclerItemClicked: (PageItem) -> Unit
) : RecyclerView.Adapter<PageMenuAdapter.PageMenuViewHolder>() {
    /**
     * Holds the nested adapter built most recently; each bind of a row with sub pages replaces it.
     */
    var subAdapter: PageMenuAdapter? = null
    var subMenuListener: PageMenuClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageMenuViewHolder {
      LayoutInflater.from(parent.context).inflate(R.layout.ams_page_menu, parent, false).also {
       return    PageMenuViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: PageMenuViewHolder, position: Int) {
        items[position].apply {
            // Top-level titles are HTML-decoded on their own. Deeper titles first get one "- " per
            // level, so depth 2 turns "Title" into "- - Title".
            if (depth == 0) {
                holder.titleView.text = this.title?.let { Html.fromHtml(it, FROM_HTML_MODE_LEGACY).toString() }
            } else {
                var depthPrefix = ""
                for (i in 0 until depth) {
                    depthPrefix += "- "
                }
               val text = depthPrefix + this.title
                holder.titleView.text =
                    Html.fromHtml(text, FROM_HTML_MODE_LEGACY).toString()
            }
        }
        // A nested list is built only when sub pages exist and are not empty; otherwise a recycled
        // holder's nested list is hidden.
        holder.subRecycler.visibility = View.GONE
        if (items[position].subPages != null && items[position].subPages?.size!! > 0) {
            holder.subRecycler.run {
                visibility = View.VISIBLE
                val subPages = items[position].subPages!!
                subAdapter = PageMenuAdapter(
                    items = subPages,
                    context = this@PageMenuAdapter.context,
                    depth = depth + 1,
                    onRecyclerItemClicked = SubItemClickLogger(position, subPages)
                )
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                )
                isNestedScrollingEnabled = true
                // Hands this level's listener to the child, so the nested levels built here share
                // the same one.
                subAdapter!!.subMenuListener = subMenuListener
                adapter = subAdapter
            }
        }
       // Each bind sets a new listener that carries the row's current position and item.
       holder.rootLayout.setOnClickListener(MenuItemClickListener(position = position,item= items[position], adapter = this))
    }

    override fun getItemCount() = items.size

    class PageMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_menu_item_name)
        val rootLayout : LinearLayout = itemView.findViewById(R.id.rootMain)
        val subRecycler: RecyclerView = itemView.findViewById(R.id.menu_sub_recycler)

    }
}
