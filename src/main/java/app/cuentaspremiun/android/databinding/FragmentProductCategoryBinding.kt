/*
 * A view binding whose root, and only view, is the AMSCustomCategoryListView from
 * fragment_product_category.
 */
package app.cuentaspremiun.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.cuentaspremiun.android.R
import com.appmysite.baselibrary.custompages.AMSCustomCategoryListView

class FragmentProductCategoryBinding(val custAllPagesView: AMSCustomCategoryListView) : ViewBinding {
    override fun getRoot() = custAllPagesView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentProductCategoryBinding {
            // Inflates without attaching, so the call returns the layout root. That root must be
            // an AMSCustomCategoryListView or the cast throws.
            val root = inflater.inflate(R.layout.fragment_product_category, parent, false) as AMSCustomCategoryListView
            // Attaches the root by hand when asked; with a null parent nothing is attached.
            if (attachToParent) parent?.addView(root)
            return FragmentProductCategoryBinding(root)
        }
    }
}
