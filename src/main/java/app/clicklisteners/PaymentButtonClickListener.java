/*
 * Sends an order to the adapter's order callback with Boolean.TRUE when it has a checkout payment
 * URL or a payment URL. Otherwise it plays the button's current animation on the holder's payment
 * view instead.
 */
package app.clicklisteners;

import android.view.View;
import android.view.animation.Animation;

import app.cuentaspremiun.android.network.models.order.CreateOrderResponse;

import com.appmysite.baselibrary.button.AMSButtonView;

public final class PaymentButtonClickListener implements View.OnClickListener {
    public final CreateOrderResponse order;
    public final OrdersAdapter.OrderViewHolder holder;
    public final AMSButtonView button;
    public final OrdersAdapter adapter;

    public PaymentButtonClickListener(CreateOrderResponse createOrderResponse, OrdersAdapter.OrderViewHolder orderViewHolder, AMSButtonView button, OrdersAdapter ordersAdapter) {
        this.order = createOrderResponse;
        this.holder = orderViewHolder;
        this.button = button;
        this.adapter = ordersAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Either non-empty link is enough. For example, a null checkout URL with a non-empty
        // payment URL still takes the callback path.
        if (!isNullOrEmpty(this.order.getOrder_checkout_payment_url()) || !isNullOrEmpty(this.order.getPayment_url())) {
            adapter.onOrderClick.invoke(this.order, Boolean.TRUE);
            return;
        }
        // Neither payment link is available, so only replay the button's animation.
        Animation animation = button.getAnimation();
        holder.paymentView.startAnimation(animation);
    }

    /**
     * Treats null and "" the same. A string of only spaces counts as present.
     */
    private static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
