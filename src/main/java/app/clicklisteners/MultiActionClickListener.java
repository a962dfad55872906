package app.clicklisteners;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.cuentaspremiun.android.network.models.asyncDashboard.DashboardDataItem;
import app.cuentaspremiun.android.network.models.asyncDashboard.Value;
import app.cuentaspremiun.android.network.models.defaultData.DefaultData;
import app.cuentaspremiun.android.network.models.settings.SettingsData;

import blog.BlogDetailFragment;
import blog.DashboardFragment;
import blog.HomeFragment;
import callbacks.SelectionCallback;
import databinding.FragmentHomeBinding;
import itemdata.ListItem;
import itemlist.ItemClickListener;
import itemlist.ItemListAdapter;
import positions.PositionAdapter;
import ui.postlist.PositionItem;
import app.utils.AppUtils;

/**
 * One click listener for five actions; the target and argument types must match the action number
 * or the casts throw.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public MultiActionClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Shared empty-string fallback used by both the currency symbol in case 1 and the label in
        // case 2.
        String str = "";
        Object obj2 = this.argument;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                SelectionCallback onPageSelected = (SelectionCallback) obj3;
                Value page = (Value) obj2;
                onPageSelected.invoke(page);
                return;
            case 1:
                // Cancels applied reward points: hides the reward views, shows a zero amount,
                // resets the applied points to "0" and recomputes totals.
                HomeFragment homeFragment = (HomeFragment) obj3;
                SettingsData defaultSettings = (SettingsData) obj2;
                View ivRewardsCancel = ((FragmentHomeBinding) homeFragment.getBinding()).ivRewardsCancel;
                // 8 is View.GONE, so the hidden views also release their layout space.
                ivRewardsCancel.setVisibility(8);
                View tvRewardsAmount = ((FragmentHomeBinding) homeFragment.getBinding()).tvRewardsAmount;
                tvRewardsAmount.setVisibility(8);
                View tvRewardsHeading = ((FragmentHomeBinding) homeFragment.getBinding()).tvRewardsHeading;
                tvRewardsHeading.setVisibility(8);
                DefaultData defaultData = homeFragment.defaultData;
                String currency_symbol = defaultData.getCurrency_symbol();
                if (currency_symbol != null) {
                    str = currency_symbol;
                }
                ((FragmentHomeBinding) homeFragment.getBinding()).tvRewardsAmount.setText(Html.fromHtml("-" + AppUtils.formatAmount("0.0", defaultSettings, Html.fromHtml(str, 63).toString()), 63));
                homeFragment.getViewModel().appliedRewardPoints.setValue("0");
                // Totals are refreshed after the points reset so they no longer include the
                // discount.
                homeFragment.refreshTotals();
                return;
            case 2:
                DashboardFragment dashboardFragment = (DashboardFragment) obj3;
                DashboardDataItem dashboardData = (DashboardDataItem) obj2;
                BlogDetailFragment blogDetailFragment = new BlogDetailFragment();
                Bundle bundle = new Bundle();
                String label = dashboardData.getLabel();
                // A null label falls back to the empty string, giving an empty post title.
                if (label != null) {
                    str = label;
                }
                bundle.putString("postTitle", Html.fromHtml(str, 0).toString());
                blogDetailFragment.setArguments(bundle);
                dashboardFragment.navigateTo(blogDetailFragment);
                return;
            case 3:
                PositionAdapter positionAdapter = (PositionAdapter) obj3;
                PositionItem item = (PositionItem) obj2;
                // Always reports the item as unselected with index 0, not the row's own position.
                positionAdapter.listener.invoke(item, Boolean.FALSE, 0);
                return;
            default:
                ItemListAdapter itemListAdapter = (ItemListAdapter) obj3;
                ListItem item2 = (ListItem) obj2;
                // Listener errors are printed and swallowed so a failing handler cannot crash the
                // list.
                try {
                    ItemClickListener listener = itemListAdapter.listener;
                    if (listener != null) {
                        listener.onItemClick(item2);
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
