/*
 * Lists the dashboard items held by HomeActivity, one section each, through an adapter built
 * inline. Each bound section shows its HTML label and a nested list of its values. listenerFor
 * picks a click listener from the item's type, and tapping the section or any of its values runs
 * that same listener. "products" opens ProductListFragment with the item's names, and other types
 * go to GenericClickListener or MultiActionClickListener.
 */
package blog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.GenericClickListener
import app.clicklisteners.MultiActionClickListener
import app.clicklisteners.ValueListAdapter
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.models.asyncDashboard.DashboardDataItem
import app.cuentaspremiun.android.ui.activities.HomeActivity

/** The store's dashboard: one section per item with its products; a tap opens what the item's type names. */
class DashboardFragment : Fragment(R.layout.fragment_list) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once when the view is created, and the adapter keeps this list.
        val items = (requireActivity() as HomeActivity).dashboard
        (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        view.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_section, parent, false)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Built fresh on each bind, so a recycled section never keeps the previous item's
                // listener.
                val open = listenerFor(items[position])
                // Flag 0 is the legacy HTML mode, so tags are rendered; a null label shows empty.
                holder.itemView.requireViewById<TextView>(R.id.section_label).text = Html.fromHtml(items[position].label ?: "", 0)
                holder.itemView.setOnClickListener(open)
                holder.itemView.requireViewById<RecyclerView>(R.id.section_values).run {
                    layoutManager = LinearLayoutManager(context)
                    // A value tap ignores which value was tapped and runs the section listener,
                    // passing the nested RecyclerView as the view.
                    adapter = ValueListAdapter(items[position].value.orEmpty()) { open.onClick(this) }
                }
            }
        }
    }

    private fun listenerFor(item: DashboardDataItem): View.OnClickListener = when (item.type) {
        "products" -> View.OnClickListener {
            // The HTML label is reduced to plain text for the title, and the names go as an
            // ArrayList, which the Bundle can store.
            navigateTo(ProductListFragment().apply { arguments = bundleOf("productListTitle" to Html.fromHtml(item.label ?: "", 0).toString(), "is_sticky" to true,
                "products" to ArrayList(item.value.orEmpty().map { it.name })) })
        }
        "posts" -> GenericClickListener(1, this, item)
        else -> MultiActionClickListener(2, this, item)
    }

    /**
     * Throws ClassCastException if the host activity is not HomeActivity.
     */
    fun navigateTo(fragment: Fragment) = (requireActivity() as HomeActivity).replaceFragment(fragment, true)
}
