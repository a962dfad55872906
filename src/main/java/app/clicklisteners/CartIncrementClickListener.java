/*
 * Raises a cart line's quantity by one on click, reading the current count from the holder's
 * quantity text. A line whose original product is sold individually is left unchanged. Lines with
 * no original product, and all other products, follow the same steps: create ApiData if it is
 * absent, send the new quantity, and update the text, the line total and the cart callback only
 * when the update returns true.
 */
package app.clicklisteners;

import android.view.View;

import app.cuentaspremiun.android.network.ApiData;
import app.cuentaspremiun.android.network.models.asyncDashboard.Value;
import app.cuentaspremiun.android.network.models.cart.CartProductItem;

public final class CartIncrementClickListener implements View.OnClickListener {
    public final CartProductItem item;
    public final CartAdapter.CartViewHolder holder;
    public final CartAdapter adapter;
    public final int position;

    public CartIncrementClickListener(CartProductItem cartProductItem, CartAdapter.CartViewHolder cartViewHolder, CartAdapter cartAdapter, int position) {
        this.item = cartProductItem;
        this.holder = cartViewHolder;
        this.adapter = cartAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int quantity;
        if (item.getOriginalProduct() != null) {
            Value originalProduct = item.getOriginalProduct();
            // A sold-individually product returns with no change, so its quantity stays at what is
            // shown.
            if (!originalProduct.getSold_individually()) {
                // No upper bound is checked, so 4 becomes 5 in every case. Text that is not a
                // number makes parseInt throw.
                quantity = Integer.parseInt(holder.quantityText.getText().toString()) + 1;
                if (ApiData.instance == null) {
                    ApiData.instance = new ApiData();
                }
                // A false result leaves the shown number and totals as they were.
                if (ApiData.updateCartItemQuantity(adapter.context, item.getId(), String.valueOf(quantity))) {
                    holder.quantityText.setText(String.valueOf(quantity));
                    adapter.updateItemTotal(item, holder);
                    adapter.cartUpdateCallback.onCartUpdated(item, Boolean.FALSE, this.position, quantity);
                    return;
                }
                return;
            }
            return;
        }
        // Reached only when there is no original product, so the sold-individually check does not
        // apply.
        quantity = Integer.parseInt(holder.quantityText.getText().toString()) + 1;
        if (ApiData.instance == null) {
            ApiData.instance = new ApiData();
        }
        if (ApiData.updateCartItemQuantity(adapter.context, item.getId(), String.valueOf(quantity))) {
            holder.quantityText.setText(String.valueOf(quantity));
            adapter.updateItemTotal(item, holder);
            adapter.cartUpdateCallback.onCartUpdated(item, Boolean.FALSE, this.position, quantity);
        }
    }
}
