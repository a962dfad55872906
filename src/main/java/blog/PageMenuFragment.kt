/*
 * The side menu fetches the store's custom pages as JSON once. It builds a tree of them by parent
 * id, starting from the pages whose parent is 0, and hands that tree to PageMenuAdapter. A tap
 * opens PostDetailFragment for the tapped page, whose id travels in PageItem.subtitle.
 */
package blog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.Injector
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.pagelist.PageItem
import app.pagelist.PageMenuAdapter
import app.repository.coroutines.CategoryGetCustomPageListCoroutine
import app.repository.coroutines.CategoryRepository
import kotlinx.coroutines.launch

/** The side menu: the store's pages nested by parent; a top-level page opens its detail. */
class PageMenuFragment : Fragment(R.layout.fragment_list) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val pages = CategoryGetCustomPageListCoroutine(CategoryRepository(Injector.create()), "custom-pages")().map { it.asJsonObject }
            // The function finds every page whose "parent" equals the given id and builds its
            // children the same way, so recursion ends at pages that no page names as parent.
            // Example: page 5 with parent 0 and page 9 with parent 5 give [5 → [9]].
            fun children(parent: Int): List<PageItem> = pages.filter { it["parent"].asInt == parent }.map {
                PageItem().apply {
                    title = it["title"].asJsonObject["rendered"].asString
                    // subtitle carries the page id and link carries the parent id; the click
                    // handler below reads subtitle as the id to open.
                    subtitle = it["id"].asString
                    link = it["parent"].asString
                    subPages = children(it["id"].asInt)
                }
            }
            view.adapter = PageMenuAdapter(children(0), requireContext(), 0) {
                (requireActivity() as HomeActivity).replaceFragment(PostDetailFragment().apply { arguments = bundleOf("id" to it.subtitle) }, true)
            }
        }
    }
}
