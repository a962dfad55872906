/*
 * Lowers a cart line's quantity by one on click, taking the current count from the number shown in
 * the holder's quantity text. The new value goes to ApiData first. Only a true result updates the
 * text, the line total and the cart callback, so the screen never shows a quantity that the update
 * refused.
 */
package app.clicklisteners;

import android.view.View;

import app.cuentaspremiun.android.network.ApiData;
import app.cuentaspremiun.android.network.models.asyncDashboard.Value;
import app.cuentaspremiun.android.network.models.cart.CartProductItem;

public final class CartDecrementClickListener implements View.OnClickListener {
    public final CartProductItem item;
    public final CartAdapter.CartViewHolder holder;
    public final CartAdapter adapter;
    public final int position;

    public CartDecrementClickListener(CartProductItem cartProductItem, CartAdapter.CartViewHolder cartViewHolder, CartAdapter cartAdapter, int position) {
        this.item = cartProductItem;
        this.holder = cartViewHolder;
        this.adapter = cartAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int quantity;
        if (item.getOriginalProduct() == null) {
            // The text must hold a plain integer, or parseInt throws NumberFormatException. A
            // shown quantity of 1 or less ends the click, so 3 becomes 2 but 1 stays 1.
            if (Integer.parseInt(holder.quantityText.getText().toString()) > 1) {
                quantity = Integer.parseInt(holder.quantityText.getText().toString()) - 1;
            } else {
                return;
            }
        } else {
            Value originalProduct = item.getOriginalProduct();
            // A product flagged as sold individually returns at once, and its quantity is never
            // lowered.
            if (!originalProduct.getSold_individually()) {
                if (Integer.parseInt(holder.quantityText.getText().toString()) > 1) {
                    quantity = Integer.parseInt(holder.quantityText.getText().toString()) - 1;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        // ApiData is created on first use before the static update call.
        if (ApiData.instance == null) {
            ApiData.instance = new ApiData();
        }
        if (ApiData.updateCartItemQuantity(adapter.context, item.getId(), String.valueOf(quantity))) {
            holder.quantityText.setText(String.valueOf(quantity));
            adapter.updateItemTotal(item, holder);
            // Reports the item, Boolean.FALSE, the position fixed at construction and the new
            // quantity to the cart owner.
            adapter.cartUpdateCallback.onCartUpdated(item, Boolean.FALSE, this.position, quantity);
        }
    }
}
