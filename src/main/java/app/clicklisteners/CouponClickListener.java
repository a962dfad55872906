/*
 * Handles two kinds of click, chosen by the constructor that built the listener. The coupon
 * constructor sets action 0, which sends the coupon's code and the position to the CouponAdapter's
 * callback. The page constructor sets action 1, which hands the PageItem to the CategoryAdapter's
 * listener. The two Object fields hold different types for each action, so the action and the
 * field contents are fixed together at construction.
 */
package app.clicklisteners;

import android.util.Log;
import android.view.View;

import app.cuentaspremiun.android.network.models.cart.CouponsAppliedProduct;

import app.pagelist.PageItem;
import app.pagelist.CategoryAdapter;
import app.pagelist.PageItemListener;

public final class CouponClickListener implements View.OnClickListener {
    public final int action;
    public final int position;
    public final Object first;
    public final Object second;

    /**
     * Sets action 1, which onClick handles in its default branch, with first holding the page item
     * and second the adapter.
     */
    public CouponClickListener(int position, PageItem pageItem, CategoryAdapter categoryAdapter) {
        this.action = 1;
        this.position = position;
        this.first = pageItem;
        this.second = categoryAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CouponAdapter couponAdapter = (CouponAdapter) this.first;
                CouponsAppliedProduct.CouponProperties item = (CouponsAppliedProduct.CouponProperties) this.second;
                String code = item.getCode();
                couponAdapter.onCouponClick.invoke(code, Integer.valueOf(this.position));
                return;
            default:
                PageItem pageItem = (PageItem) this.first;
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.second;
                // Anything thrown while logging or inside the page listener is printed and
                // swallowed. A null listener ignores the click.
                try {
                    Log.i("Base Library", "Inside  CLicked" + this.position + "----" + pageItem + "-----" + pageItem.title);
                    PageItemListener listener = categoryAdapter.getListener();
                    if (listener != null) {
                        listener.onPageLoaded(pageItem);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Sets action 0, so onClick reads first as the coupon adapter and second as the coupon
     * properties.
     */
    public CouponClickListener(CouponAdapter couponAdapter, CouponsAppliedProduct.CouponProperties couponProperties, int position) {
        this.action = 0;
        this.first = couponAdapter;
        this.second = couponProperties;
        this.position = position;
    }
}
