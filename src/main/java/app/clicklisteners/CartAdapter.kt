/*
 * Shows cart lines in a RecyclerView and gives each row's plus and minus a listener object built
 * with the item, the row holder, this adapter and the position. Binding reads the shown quantity
 * from the stored cart and then works out the line total from that text. Anything that changes a
 * row's quantity text can call updateItemTotal to refresh that row's total.
 */
package app.clicklisteners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.cart.CartProductItem
import app.cuentaspremiun.android.network.models.settings.SettingsData
import app.utils.AppUtils

/**
 * Declared as a fun interface, so Kotlin callers can pass a lambda for it.
 */
fun interface CartUpdateCallback {
    fun onCartUpdated(item: CartProductItem, removed: Boolean, position: Int, quantity: Int)
}

/** The cart's lines: name, - quantity +, and the line total. */
class CartAdapter(
    @JvmField val context: Context, private val items: List<CartProductItem>, private val settings: SettingsData,
    private val currencySymbol: String, @JvmField val cartUpdateCallback: CartUpdateCallback,
) : RecyclerView.Adapter<CartAdapter.CartViewHolder>() {
    /**
     * Looks up each row view once; requireViewById throws if item_cart lacks one of these ids.
     */
    class CartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.cart_name)
        val minus: View = view.requireViewById(R.id.cart_minus)
        @JvmField val quantityText: TextView = view.requireViewById(R.id.cart_quantity)
        val plus: View = view.requireViewById(R.id.cart_plus)
        val total: TextView = view.requireViewById(R.id.cart_total)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CartViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        // The quantity comes from the stored cart at the same position, not from item. The stored
        // list must therefore be in the same order as items and at least as long.
        holder.quantityText.text = ApiData.getCartList(context)[position].quantity.toString()
        updateItemTotal(item, holder)
        holder.plus.setOnClickListener(CartIncrementClickListener(item, holder, this, position))
        holder.minus.setOnClickListener(CartDecrementClickListener(item, holder, this, position))
    }

    /** The line total from the price and the quantity the row shows. */
    fun updateItemTotal(item: CartProductItem, holder: CartViewHolder) {
        // A null price counts as zero. For example, price "12.50" and quantity text "3" give 37.5,
        // which is passed on as "37.5". Text that is not a number throws.
        val total = (item.price ?: "0").toDouble() * holder.quantityText.text.toString().toInt()
        holder.total.text = AppUtils.formatAmount(total.toString(), settings, currencySymbol)
    }
}
