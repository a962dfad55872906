/*
 * The list shows a title from its arguments over product names that come from one of two sources.
 * A "products" name list is shown as given, with no request. Otherwise the products at
 * "product_url" are fetched with any "order"/"order_by" values as query parameters. Both paths go
 * through show, which builds an ItemListAdapter whose taps open an ItemFragment titled with the
 * tapped name.
 */
package blog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.Injector
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.repository.coroutines.ProductListRepository
import app.repository.safeApiCall
import itemdata.ListItem
import itemlist.ItemClickListener
import itemlist.ItemListAdapter
import kotlinx.coroutines.launch
import resource.Resource

/** Its "productListTitle" over the names in "products" (a dashboard section's) or the products of "product_url" (none without either) sorted by "order"/"order_by"; a tap opens the product. */
class ProductListFragment : Fragment(R.layout.fragment_product_list) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments.
        val args = requireArguments()
        view.requireViewById<TextView>(R.id.list_title).text = args.getString("productListTitle")
        val list = view.requireViewById<RecyclerView>(R.id.list_items).apply { layoutManager = LinearLayoutManager(context) }
        fun show(names: List<String?>) {
            list.adapter = ItemListAdapter(names.map { ListItem(it) }).apply {
                listener = ItemClickListener {
                    (requireActivity() as HomeActivity).replaceFragment(ItemFragment.of(it.title), true)
                }
            }
        }
        // A names list takes priority over a URL, and return ends onViewCreated without any
        // network call.
        args.getStringArrayList("products")?.let { return show(it) }
        // With neither argument only the title is shown, and the list has no adapter.
        val url = args.getString("product_url") ?: return
        // Only the keys that are present are sent. Example: just "order" = "desc" gives {"order"
        // to "desc"}.
        val sort = listOf("order", "order_by").mapNotNull { k -> args.getString(k)?.let { k to it } }.toMap()
        val repository = ProductListRepository(Injector.create())
        viewLifecycleOwner.lifecycleScope.launch {
            // safeApiCall wraps the call in a Resource, so a failure arrives as a non-Success
            // value and leaves the list empty.
            val products = safeApiCall { repository.apiService.getProducts(url, repository.buildHeaders(), sort) }
            if (products is Resource.Success) show(products.value.map { it.name })
        }
    }
}
