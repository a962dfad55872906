/*
 * Routes a click to one of five behaviours chosen by the action code given at construction,
 * casting the target and argument to the types that code expects. Codes 0 and 3 forward the
 * argument to a selection callback or a position callback. Code 1 clears the applied reward points
 * on the home screen, and code 2 opens a blog detail fragment for a dashboard item. Any other code
 * passes a list item to an ItemListAdapter listener. A mismatched target or argument type throws
 * ClassCastException at click time.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.cuentaspremiun.android.network.models.asyncDashboard.DashboardDataItem;
import app.cuentaspremiun.android.network.models.asyncDashboard.Value;
import app.cuentaspremiun.android.network.models.settings.SettingsData;

import blog.BlogDetailFragment;
import blog.DashboardFragment;
import blog.HomeFragment;
import callbacks.SelectionCallback;
import itemdata.ListItem;
import itemlist.ItemClickListener;
import itemlist.ItemListAdapter;
import positions.PositionAdapter;
import ui.postlist.PositionItem;
import app.utils.AppUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public MultiActionClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Empty-string fallback shared by actions 1 and 2 for a missing currency symbol or label.
        // It is rebuilt on each click, so no value carries over between clicks.
        String str = "";
        switch (this.action) {
            case 0:
                SelectionCallback onPageSelected = (SelectionCallback) this.target;
                Value page = (Value) this.argument;
                onPageSelected.invoke(page);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                SettingsData defaultSettings = (SettingsData) this.argument;
                // The reward cancel icon, amount and heading are hidden together. The amount text
                // is still rewritten below, so it holds a zero amount rather than the old one.
                homeFragment.getBinding().ivRewardsCancel.setVisibility(View.GONE);
                homeFragment.getBinding().tvRewardsAmount.setVisibility(View.GONE);
                homeFragment.getBinding().tvRewardsHeading.setVisibility(View.GONE);
                String currencySymbol = homeFragment.defaultData.getCurrency_symbol();
                if (currencySymbol != null) {
                    str = currencySymbol;
                }
                // The currency symbol is decoded from HTML to plain text and passed to
                // AppUtils.formatAmount with "0.0" and the settings. The result gets a minus sign
                // prefix and is decoded as HTML again for display.
                homeFragment.getBinding().tvRewardsAmount.setText(Html.fromHtml("-" + AppUtils.formatAmount("0.0", defaultSettings, Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT).toString()), Html.FROM_HTML_MODE_COMPACT));
                // Applied points are reset to "0" before refreshTotals, so the refresh runs
                // against the cleared value.
                homeFragment.getViewModel().appliedRewardPoints.setValue("0");
                homeFragment.refreshTotals();
                return;
            case 2:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                DashboardDataItem dashboardData = (DashboardDataItem) this.argument;
                BlogDetailFragment blogDetailFragment = new BlogDetailFragment();
                Bundle bundle = new Bundle();
                String label = dashboardData.getLabel();
                if (label != null) {
                    str = label;
                }
                // No is_sticky flag is set here, so the stripped title is the only argument the
                // detail fragment receives.
                bundle.putString("postTitle", Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY).toString());
                blogDetailFragment.setArguments(bundle);
                dashboardFragment.navigateTo(blogDetailFragment);
                return;
            case 3:
                PositionAdapter positionAdapter = (PositionAdapter) this.target;
                PositionItem item = (PositionItem) this.argument;
                // Boolean.FALSE and 0 are fixed values passed with every position click.
                positionAdapter.listener.invoke(item, Boolean.FALSE, 0);
                return;
            default:
                ItemListAdapter itemListAdapter = (ItemListAdapter) this.target;
                ListItem listItem = (ListItem) this.argument;
                // Listener failures are printed and swallowed. A null listener ignores the click.
                try {
                    ItemClickListener listener = itemListAdapter.listener;
                    if (listener != null) {
                        listener.onItemClick(listItem);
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
