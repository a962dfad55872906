/*
 * Gives the page detail screen's progress bar, timeout image and page view from one inflated
 * layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.cuentaspremiun.android.R
import com.appmysite.baselibrary.custompages.AMSPageDetailView

class PageDetailBinding(private val rootView: View) : ViewBinding {
    val progressBar: ProgressBar = rootView.findViewById(R.id.progress_bar)
    val ivTimeout: ImageView = rootView.findViewById(R.id.iv_timeout)
    val contentView: AMSPageDetailView = rootView.findViewById(R.id.content_view)

    override fun getRoot() = rootView

    companion object {
        /**
         * This method always inflates without attaching, so the root is the layout itself and the
         * caller must add it to a parent.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) =
            PageDetailBinding(inflater.inflate(R.layout.page_detail, parent, false))
    }
}
