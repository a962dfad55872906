/*
 * The page detail screen gets its binding, repository and view model from BaseFragment through the
 * three overrides. Once the view exists it observes pageDetails with PageDetailObserver and starts
 * pageDetailsTask for the "id" argument in the view's scope, so the observer draws whatever result
 * the task posts.
 */
package blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core.Injector
import app.repository.coroutines.DetailsRepository
import app.viewmodel.DetailsViewModel
import app.viewmodel.pageDetailsTask
import base.BaseFragment
import databinding.PageDetailBinding
import kotlinx.coroutines.launch

/** Shows the store page of its "id" argument through PageDetailObserver. */
class PostDetailFragment : BaseFragment<PageDetailBinding, DetailsViewModel, DetailsRepository>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = PageDetailBinding.inflate(inflater, container)
    override fun createRepository() = DetailsRepository(Injector.create(apiClient))
    override fun getViewModelClass() = DetailsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.pageDetails.observe(viewLifecycleOwner, PageDetailObserver(this))
        // Without an "id" argument, getString gives null and toString() turns it into the text
        // "null". The other two arguments are passed as empty strings.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.pageDetailsTask(arguments?.getString("id").toString(), "", "") }
    }
}
