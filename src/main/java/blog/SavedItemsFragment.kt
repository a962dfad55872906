/*
 * The screen builds its view in code as a vertical LinearLayout with one section per kind: posts,
 * pages, products and selected items, read from ApiData. Each section inflates
 * item_dashboard_section, labels it from the saved_kinds string array by position, and lists its
 * ids with a FavouritesAdapter told the kind's type.
 */
package blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.FavouritesAdapter
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData

/** The saved posts, pages, products and selected items, each kind with its own list. */
class SavedItemsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        // The list order matters, because the index of each kind picks its label from saved_kinds;
        // the array needs at least four entries in the same order.
        val kinds = listOf("post" to ApiData.getFavouritePosts(context), "page" to ApiData.getFavouritePages(context),
            "product" to ApiData.getFavouriteProducts(context), "selected" to ApiData.getSelectedItems(context))
        kinds.forEachIndexed { i, (type, ids) ->
            val section = inflater.inflate(R.layout.item_dashboard_section, this, false)
            section.requireViewById<TextView>(R.id.section_label).text = resources.getStringArray(R.array.saved_kinds)[i]
            section.requireViewById<RecyclerView>(R.id.section_values).run {
                layoutManager = LinearLayoutManager(context)
                // The ids are copied into a new ArrayList before going to the adapter.
                adapter = FavouritesAdapter(context, type, ArrayList(ids))
            }
            addView(section)
        }
    }
}
