/*
 * Dispatches a click on an order row or a list item row. Action 0 sends the CreateOrderResponse to
 * the OrdersAdapter's order callback with Boolean.FALSE. Any other code passes the ListItem to the
 * ItemListAdapter's listener. The adapter field is typed only as RecyclerView.Adapter, so the
 * action must match the adapter subtype or the cast fails.
 */
package app.clicklisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cuentaspremiun.android.network.models.order.CreateOrderResponse;

import itemdata.ListItem;
import itemlist.ItemClickListener;
import itemlist.ItemListAdapter;

public final class OrderClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final Object argument;

    public OrderClickListener(RecyclerView.Adapter adapter, Object argument, int action) {
        this.action = action;
        this.adapter = adapter;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OrdersAdapter ordersAdapter = (OrdersAdapter) this.adapter;
                CreateOrderResponse order = (CreateOrderResponse) this.argument;
                // Boolean.FALSE here differs from the Boolean.TRUE that PaymentButtonClickListener
                // sends to the same callback.
                ordersAdapter.onOrderClick.invoke(order, Boolean.FALSE);
                return;
            default:
                ItemListAdapter itemListAdapter = (ItemListAdapter) this.adapter;
                ListItem item = (ListItem) this.argument;
                // Exceptions from the item listener are printed and swallowed. A null listener
                // ignores the click.
                try {
                    ItemClickListener listener = itemListAdapter.listener;
                    if (listener != null) {
                        listener.onItemClick(item);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
