/*
 * The fragment shows a category list in custAllPagesView, filled either by the view model's
 * categories LiveData after fetchCategories or directly from a JSON child list. Both sources
 * become PageItem trees built recursively, with subtitle holding the term id and link the parent
 * id. openPage drills down by opening another instance of this fragment with the tapped item's
 * subPages. showPage opens the product list for one category. onViewCreated also sets the
 * title-bar buttons, picks one of two ad paths, and keeps the cart count in step with
 * HomeActivity.
 */
package blog

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import base.BaseFragment
import app.config.AppConfigHolder
import app.core.Injector
import app.cuentaspremiun.android.databinding.FragmentProductCategoryBinding
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.productCategory.Children
import app.cuentaspremiun.android.network.models.productCategory.ProductCategoryResponse
import app.cuentaspremiun.android.ui.activities.HomeActivity
import resource.Resource
import app.pagelist.PageItem
import app.pagelist.PageItemActions
import app.pagelist.PageModel
import app.repository.coroutines.ProductCategoryRepository
import app.utils.AdManager
import app.utils.AppUtils
import app.viewmodel.ProductCategoryViewModel
import app.viewmodel.ProductDetailViewModel
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.google.gson.Gson
import ui.postlist.PositionItem

/**
 * Lists product categories. The list is either fetched from "category_url" or, when
 * "is_category_child_list" is set, rebuilt from the child list that openPage stored in its
 * arguments (or in shared preferences).
 */
class ProductCategoryFragment : BaseFragment<FragmentProductCategoryBinding, ProductCategoryViewModel, ProductCategoryRepository>(), PageItemActions {

    /**
     * Scoped to the activity, so it is the instance other fragments of the same activity share;
     * only its isLoading is used here, to trigger a cart recount.
     */
    private val productDetailViewModel: ProductDetailViewModel by activityViewModels()
    /**
     * Both showCategories and the categories observer fill this list anew and hand the whole list
     * to the view.
     */
    private val categoryItems = ArrayList<PageItem>()

    override fun getApplicationInstance(): Application {
        return requireActivity().application
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductCategoryBinding {
        return FragmentProductCategoryBinding.inflate(inflater, container, false)
    }

    override fun createRepository() = ProductCategoryRepository(Injector.create(apiClient))
    override fun getViewModelClass() = ProductCategoryViewModel::class.java

    override fun reloadPages() {

    }

    override fun showPageModel(pageModel: PageModel) {

    }

    override fun showTitle(title: String) {

    }

    override fun showSubtitle(subtitle: String) {

    }

    override fun showErrorState(positionItem: PositionItem) {
    }

    override fun setLeftAction(action: AMSTitleBar.LeftButtonType) {
        setTitleBarButton(action,this)
    }

    /**
     * Only CART does anything, and it opens HomeFragment; every other right button type is
     * ignored.
     */
    override fun setRightAction(action: AMSTitleBar.RightButtonType) {

        when (action) {
            AMSTitleBar.RightButtonType.CART -> {openFragment(HomeFragment())}
            else -> {}
        }
    }

    /**
     * Relies on subtitle holding the category term id, as toCategoryItems and showCategories set
     * it. The pair from getOrderPair is read as (orderBy, order).
     */
    override fun showPage(page: PageItem) {
        val productListFragment = ProductListFragment()
        val pair = AppUtils.getOrderPair(ApiData.getSortOption(requireContext()))
        val order =pair.second
        val orderBy = pair.first
        val bundle = Bundle()
        bundle.putString("productListTitle", page.title)
        // For example, subtitle "15" and title "Shoes & Bags" give
        // "<apiUrl>?category=15&category_title=Shoes%20%26%20Bags". Uri.encode keeps the ampersand
        // in the title from splitting the query.
        bundle.putString("product_url", AppConfigHolder.defaultData?.api_version_info?.api_ams_wc_get_search_products?.apiUrl+"?category="+ page.subtitle+ "&category_title="+ Uri.encode(page.title))
        bundle.putString("filter_url", AppConfigHolder.defaultData?.api_version_info?.api_ams_wc_get_product_attributes_and_terms?.apiUrl+"?category="+ page.subtitle)
        bundle.putString("order", order)
        bundle.putString("order_by", orderBy)
        bundle.putBoolean("is_sticky", true)
        productListFragment.arguments = bundle
        openFragment(productListFragment)
    }

    /**
     * A category with null or empty subPages does nothing here.
     */
    override fun openPage(page: PageItem) {
        if (page.subPages?.isNotEmpty() == true){
            // The child list goes into shared preferences and the bundle, before the new fragment
            // is opened, because that fragment reads it back in onViewCreated.
            val json = Gson().toJson(page.subPages)
            val prefs = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.putString("category_child_list", json)
            editor.apply()

            val childCategoryFragment = ProductCategoryFragment()
            val bundle = Bundle()
            // The child fragment never fetches this URL, because is_category_child_list makes its
            // onViewCreated take the showCategories branch.
            bundle.putString("category_url", "${AppConfigHolder.defaultData?.api_version_info?.api_ams_wc_get_all_categories?.apiUrl}?category=")
            bundle.putString("category_title", page.title)
            bundle.putBoolean("is_category_child_list",true)
            // The fragment's own copy, so a return to it shows its children, not a deeper level's.
            bundle.putString("category_child_list", json)
            childCategoryFragment.arguments = bundle
            openFragment(childCategoryFragment)
        }

    }

    override fun openLink(link: String, title: String,isImage:Boolean) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val defaultData= ApiData.getDefaultData(requireContext())
        val  applicationImplementationVersion = defaultData.theme?.app_monetization?.implementation_version
        // This condition and the one at applicationImplementationVersion123 are exact complements.
        // Exactly one ad path runs: loadAds for versions other than "1", or a single banner for a
        // missing or "1" version.
        if (!applicationImplementationVersion.isNullOrEmpty() && applicationImplementationVersion != "1") {
            // Ad initialization and loading
            val adManager = AdManager(requireActivity())
            adManager.loadAds(requireActivity(),defaultData,"product_cat", binding.custAllPagesView.topAdView,binding.custAllPagesView.bottomAdView)
        }
        val args = arguments
        if (args!=null){
            try {
                // The left button is set only when "fromBottom" is present. True gives MENU or
                // NONE, depending on whether HomeActivity has a menu, and false gives BACK. A host
                // that is not a HomeActivity throws here, and the catch swallows it.
                if(args.containsKey("fromBottom")) {
                    if (args.getBoolean("fromBottom")) {
                        val activity = requireActivity() as HomeActivity
                        if (activity.hasMenu()) {
                            binding.custAllPagesView.setLeftButton(AMSTitleBar.LeftButtonType.MENU)
                        } else {
                            binding.custAllPagesView.setLeftButton(AMSTitleBar.LeftButtonType.NONE)
                        }
                    } else {
                        binding.custAllPagesView.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Registered before any items are set, so taps on the list reach showPage and openPage.
        binding.custAllPagesView.setPageListener(this)

        try {
            binding.custAllPagesView.setTitleHeading(args?.getString("category_title").toString())
            // The fragment's own JSON copy wins, and the shared-preferences list is the fallback.
            // In the fetch branch, missing arguments make the !! throw; the catch swallows it, so
            // the list stays empty.
            if (args?.containsKey("is_category_child_list") == true && args.getBoolean("is_category_child_list") == true) {
                showCategories(args.getString("category_child_list")?.let { Gson().fromJson(it, Array<PageItem>::class.java).toList() }
                    ?: ApiData.getCategoryChildList(requireContext()))
            } else {
                viewModel.fetchCategories(args!!.getString("category_url").toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        binding.custAllPagesView.setRightButton(AMSTitleBar.RightButtonType.CART)
        // Observing after fetchCategories is started still works, because LiveData hands the
        // latest value to an observer once the view lifecycle is active.
        viewModel.categories.observe(viewLifecycleOwner, categoriesObserver)

        val applicationImplementationVersion123 = defaultData.theme?.app_monetization?.implementation_version
        if (applicationImplementationVersion123.isNullOrEmpty() || applicationImplementationVersion123 == "1") {
            // Ads configured for the product categories page
            val adManager = AdManager(requireActivity())
            try {

                val isAppAdsEnabled = defaultData.theme?.app_monetization?.android?.product_categories_page_toggle
                if (isAppAdsEnabled != null) {
                    // A toggle of 0 turns ads off. Any other non-null value lets the first
                    // configured ad load, and only if its ad_unit_id is non-empty.
                    val isAdToggleOff = defaultData.theme?.app_monetization?.android?.product_categories_page_toggle == 0
                    if (!isAdToggleOff) {
                        // Check if app ads list is not empty
                        val appAdsList = defaultData.theme?.app_monetization?.android?.product_categories_page_ads
                        if (appAdsList != null && (defaultData.theme?.app_monetization?.android?.product_categories_page_ads?.size ?: 0) > 0) {
                            val firstAdUnitId = defaultData.theme?.app_monetization?.android?.product_categories_page_ads?.get(0)?.ad_unit_id
                            if (!firstAdUnitId.isNullOrEmpty()) {
                                val firstAd = (defaultData.theme?.app_monetization?.android?.product_categories_page_ads)!![0]
                                // Load the ad into the title bar ad views
                                adManager.loadBannerAd(requireActivity(), firstAd, binding.custAllPagesView.topAdView, binding.custAllPagesView.bottomAdView) {
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // For example, 3 cart entries make the cart views VISIBLE with "3", while 0 hides them
        // with GONE. Both cases also push the count to HomeActivity's cart badge.
        val cartSize = ApiData.getCartList(requireContext()).size
        if (cartSize == 0) {
            binding.custAllPagesView.setVisibility(View.GONE, cartSize.toString())
            (activity as HomeActivity).updateCartCount(cartSize.toString())
        } else {
            binding.custAllPagesView.setVisibility(View.VISIBLE, cartSize.toString())
            (activity as HomeActivity).updateCartCount(cartSize.toString())
        }

        // Only true emissions trigger a recount, which uses the same rules as the initial count
        // above; false is ignored.
        productDetailViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                val size = ApiData.getCartList(requireContext()).size
                if (size == 0) {
                    binding.custAllPagesView.setVisibility(View.GONE, size.toString())
                    (activity as HomeActivity).updateCartCount(size.toString())
                } else {
                    binding.custAllPagesView.setVisibility(View.VISIBLE, size.toString())
                    (activity as HomeActivity).updateCartCount(size.toString())
                }
            }
        }

    }

    /**
     * The new items are built from the passed list, so the caller's items are never shown
     * directly. Each subtitle and link passes through toString, so null values become the text
     * "null". subPages must be non-null at every level; a JSON item without it throws.
     */
    fun showCategories(items: List<PageItem>) {
        categoryItems.clear()
        for (item in items) {
            val cat = PageItem()
            cat.title = Html.fromHtml(item.title ?: "", Html.FROM_HTML_MODE_LEGACY).toString()
            cat.subtitle = item.subtitle.toString()
            cat.link = item.link.toString()
            cat.subPages = copyCategoryItems(item.subPages!!)
            categoryItems.add(cat)
        }
        binding.custAllPagesView.setItems(categoryItems)
    }

    /**
     * Only Success changes the list; an Error, or any other Resource state, leaves the previous
     * items on screen. The cast assumes the success value is a list of ProductCategoryResponse.
     */
    private val categoriesObserver = Observer<Any?> { result ->
        when (val resource = result as Resource<*>) {
            is Resource.Success -> {
                categoryItems.clear()
                for (category in resource.value as List<ProductCategoryResponse>) {
                    val cat = PageItem()
                    cat.title = Html.fromHtml(category.name.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
                    cat.subtitle = category.term_id.toString()
                    cat.link = category.parent.toString()
                    // Needs a non-null children list on every API category, even when it is empty.
                    cat.subPages= toCategoryItems(category.children!!)
                    categoryItems.add(cat)
                }
                binding.custAllPagesView.setItems(categoryItems)
            }
            is Resource.Error -> {

            }
        }
    }


    companion object {
        /**
         * Recursion stops at categories with an empty children list, so the PageItem tree has the
         * same depth as the API tree. The field mapping matches the Success branch of
         * categoriesObserver.
         */
        private fun toCategoryItems(categories: List<Children>): ArrayList<PageItem> {
            val items = ArrayList<PageItem>()
            for (category in categories) {
                val cat = PageItem()
                cat.title = Html.fromHtml(category.name.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
                cat.subtitle = category.term_id.toString()
                cat.link = category.parent.toString()
                cat.subPages=toCategoryItems(category.children!!)
                items.add(cat)
            }
            return items
        }

        /**
         * Rebuilds every level with new PageItem objects and new lists. Later changes to the copy
         * do not reach the list that openPage serialized. Each title goes through Html.fromHtml
         * again on every copy.
         */
        private fun copyCategoryItems(items: List<PageItem>): ArrayList<PageItem> {
            val copiedItems = ArrayList<PageItem>()
            for (item in items) {
                // Perform a deep copy of each item
                val copiedItem = PageItem().apply {
                    title = Html.fromHtml(item.title.toString(), Html.FROM_HTML_MODE_LEGACY).toString()
                    subtitle = item.subtitle.toString()
                    link = item.link.toString()
                    subPages = copyCategoryItems(item.subPages!!)
                }
                copiedItems.add(copiedItem)
            }
            return copiedItems
        }

    }

}
