/*
 * Shows the signed-in user's apps in a paged list. The view model gets an AllAppsRepository built
 * with the stored login token. The fragment registers an error listener that reveals a message,
 * then feeds the view model's paging flow into a PagingDataPresenter. On each paging event the
 * presenter swaps in a new adapter built from its current snapshot, and a tap opens ItemFragment
 * for that app's name.
 */
package blog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.Injector
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.repository.coroutines.AllAppsRepository
import app.viewmodel.MyAppsViewModel
import applist.AppListAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listener.AllAppsListener
import models.AppItem

/** The signed-in user's apps; a tap opens the app. */
class AppsFragment : Fragment(R.layout.fragment_rows) {
    /**
     * The factory runs only when this view model is first created, so the token read then is kept
     * across configuration changes.
     */
    private val viewModel by viewModels<MyAppsViewModel> {
        viewModelFactory { initializer { MyAppsViewModel(AllAppsRepository(Injector.create(), ApiData.getLoginData(requireContext())?.token)) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val message = view.requireViewById<TextView>(R.id.list_message)
        val list = view.requireViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(requireContext())
        viewModel.listener = object : AllAppsListener {
            override fun onApiError() {
                message.setText(R.string.apps_error)
                message.visibility = View.VISIBLE
            }
        }
        val presenter = object : PagingDataPresenter<AppItem>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<AppItem>) {
                // snapshot().items holds only the loaded items, without placeholders, and each
                // event replaces the whole adapter.
                list.adapter = AppListAdapter(snapshot().items) { (requireActivity() as HomeActivity).replaceFragment(ItemFragment.of(it.name), true) }
            }
        }
        // collectLatest drops an older PagingData when a new one arrives, and the collection stops
        // with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.listProvider.collectLatest(presenter::collectFrom) }
    }
}
