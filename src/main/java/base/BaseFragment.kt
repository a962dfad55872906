package base

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.defaultData.DefaultData
import app.cuentaspremiun.android.ui.activities.HomeActivity
import blog.PageMenuFragment
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import okhttp3.OkHttpClient

/**
 * Created once when the file loads. Every fragment shares this client and its connection pool.
 */
private val sharedClient = OkHttpClient()

/** A screen with a binding, a view model built from its repository, and the store's default data. */
abstract class BaseFragment<B : ViewBinding, VM : ViewModel, Repo> : Fragment() {
    open fun getApplicationInstance(): Application = requireActivity().application
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B
    abstract fun createRepository(): Repo
    abstract fun getViewModelClass(): Class<VM>

    // All instances point to the one shared client.
    val apiClient: OkHttpClient = sharedClient
    lateinit var binding: B
    lateinit var defaultData: DefaultData

    /** Built with the repository when the view model class takes one, else with no arguments. */
    val viewModel: VM by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // Only the first public constructor is used, and Java returns constructors in no set
            // order. Each view model should declare one public constructor.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.constructors[0].run {
                // A constructor with parameters receives the repository as its only argument. A
                // constructor needing more arguments fails.
                if (parameterCount == 0) newInstance() else newInstance(createRepository())
            } as T
        })[getViewModelClass()]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The default data is reloaded each time the view is created, before the binding is built.
        defaultData = ApiData.getDefaultData(requireContext())
        binding = createBinding(inflater, container)
        return binding.root
    }

    // Throws ClassCastException unless the host activity is HomeActivity.
    fun openFragment(fragment: Fragment) = (requireActivity() as HomeActivity).replaceFragment(fragment, true)

    /** BACK goes back a screen, MENU opens the page menu; NONE does nothing. */
    fun setTitleBarButton(action: AMSTitleBar.LeftButtonType, fragment: Fragment) {
        // Pops the back stack of the given fragment's parent manager, not this fragment's own.
        if (action == AMSTitleBar.LeftButtonType.BACK) fragment.parentFragmentManager.popBackStack()
        else if (action == AMSTitleBar.LeftButtonType.MENU) openFragment(PageMenuFragment())
    }
}
