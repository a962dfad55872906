/*
 * Dispatches a click by action code. Action 0 hands the Value argument to the ValueListAdapter's
 * item callback. Any other code opens a new BlogPostFragment from a DashboardFragment. The post
 * title comes from the dashboard item's label, with HTML turned into plain text, and the fragment
 * is marked sticky before navigation.
 */
package app.clicklisteners;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import app.cuentaspremiun.android.network.models.asyncDashboard.DashboardDataItem;
import app.cuentaspremiun.android.network.models.asyncDashboard.Value;

import blog.BlogPostFragment;
import blog.DashboardFragment;

public final class GenericClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public GenericClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ValueListAdapter adapter = (ValueListAdapter) this.target;
                Value item = (Value) this.argument;
                adapter.onItemClick.invoke(item);
                return;
            default:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                DashboardDataItem dashboardData = (DashboardDataItem) this.argument;
                BlogPostFragment blogPostFragment = new BlogPostFragment();
                Bundle bundle = new Bundle();
                String label = dashboardData.getLabel();
                // A null label becomes an empty string, so Html.fromHtml gets a non-null input and
                // the title argument is empty rather than missing.
                if (label == null) {
                    label = "";
                }
                bundle.putString("postTitle", Html.fromHtml(label, Html.FROM_HTML_MODE_LEGACY).toString());
                // The sticky flag is set on every click of this path, unlike the blog detail path
                // in MultiActionClickListener.
                bundle.putBoolean("is_sticky", true);
                blogPostFragment.setArguments(bundle);
                dashboardFragment.navigateTo(blogPostFragment);
                return;
        }
    }
}
