/*
 * Lists coupon codes in shared RowHolder rows and gives each row a CouponClickListener built with
 * this adapter, the coupon and the position at bind time.
 */
package app.clicklisteners

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cuentaspremiun.android.network.models.cart.CouponsAppliedProduct.CouponProperties
import itemlist.RowHolder

/** Coupons; a tap hands the coupon's code and row to [onCouponClick]. */
class CouponAdapter(private val items: List<CouponProperties>, @JvmField val onCouponClick: (String, Int) -> Unit) :
    RecyclerView.Adapter<RowHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(parent)
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = items[position].code
        // The position is fixed when the row is bound, so it is only current until rows move
        // without being bound again.
        holder.itemView.setOnClickListener(CouponClickListener(this, items[position], position))
    }
}
