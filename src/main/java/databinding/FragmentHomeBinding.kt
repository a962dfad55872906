/*
 * Holds the cart screen's views: the cart and coupon lists, the coupon entry and its button, the
 * reward points controls and the total. Tests drive the cart through these fields, tapping rows of
 * cartList and reading tvCartTotal.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.cuentaspremiun.android.R

/** Binding of fragment_home.xml (the cart). */
class FragmentHomeBinding(private val rootView: View) : ViewBinding {
    /**
     * Each lookup throws during construction if the layout lacks the id.
     */
    @JvmField val cartList: RecyclerView = rootView.requireViewById(R.id.cart_list)
    @JvmField val couponList: RecyclerView = rootView.requireViewById(R.id.coupon_list)
    @JvmField val etCoupon: EditText = rootView.requireViewById(R.id.et_coupon)
    @JvmField val btnApplyCoupon: Button = rootView.requireViewById(R.id.btn_apply_coupon)
    @JvmField val btnUsePoints: Button = rootView.requireViewById(R.id.btn_use_points)
    @JvmField val ivRewardsCancel: ImageView = rootView.requireViewById(R.id.iv_rewards_cancel)
    @JvmField val tvRewardsAmount: TextView = rootView.requireViewById(R.id.tv_rewards_amount)
    @JvmField val tvRewardsHeading: TextView = rootView.requireViewById(R.id.tv_rewards_heading)
    @JvmField val tvCartTotal: TextView = rootView.requireViewById(R.id.tv_cart_total)
    override fun getRoot() = rootView

    companion object {
        /**
         * With attach true and a parent, the parent becomes the root instead of the inflated
         * layout.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attach))
    }
}
