/*
 * Observer that draws a page-detail request result into a post detail screen. Every non-null value
 * hides the spinner. A non-empty success either opens the first page's link in a web view screen
 * or builds a two-item list of title and body for the content view, depending on a theme flag. A
 * timed-out failure shows the timeout image. Other failures and empty results leave the screen
 * unchanged.
 */
package blog

import android.os.Bundle
import androidx.lifecycle.Observer
import app.cuentaspremiun.android.network.models.pageDetailResponse.PageDetailResponse
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.pagelist.PageModel
import app.pagelist.PageRegistry
import resource.Resource
import utils.ViewUtils

class PageDetailObserver(val fragment: PostDetailFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A null value returns here, so the spinner stays visible.
        val resource = value as Resource<*>? ?: return
        with(fragment) {
            ViewUtils.hide(binding.progressBar)
            if (resource is Resource.Success) {
                ViewUtils.hide(binding.ivTimeout)
                val data = resource.value as PageDetailResponse
                if (!data.isEmpty()) {
                    val setting = defaultData.theme?.app_settings?.cms_settings?.enable_web_view_interface_bool
                    // If the theme setting is missing, nothing is rendered at all.
                    if (setting != null) {
                        if (ViewUtils.isEnabled(setting.toInt())) {
                            val customPostFragment = CustomPostFragment()
                            customPostFragment.arguments = Bundle().apply { putString("url", data[0].link) }
                            (requireActivity() as HomeActivity).onLeaveFragment(this)
                            openFragment(customPostFragment)
                        } else {
                            val pageData = PageRegistry()
                            // Item 0 holds the decoded title with view type 1. Item 1 holds the
                            // raw rendered body with view type 14.
                            pageData.addItem(0, PageModel().apply { this.viewType = 1; this.content = ViewUtils.decodeHtml(data[0].title.rendered) })
                            val bodyPageModel = PageModel().apply { this.viewType = 14 }
                            if (ViewUtils.hasItems(data)) {
                                bodyPageModel.content = data[0].content.rendered
                            }
                            pageData.addItem(1, bodyPageModel)
                            with(binding.contentView) {
                                setViewAdapter(pageData)
                                render()
                            }
                        }
                    }
                }
            } else if (resource is Resource.Failure && resource.isTimeout) {
                ViewUtils.show(binding.ivTimeout)
            }
        }
    }
}
