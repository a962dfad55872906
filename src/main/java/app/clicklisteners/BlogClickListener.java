/*
 * Dispatches a view click by action code. Action 0 casts the argument to a Value and hands it to a
 * SelectionCallback target. Any other code treats the target as an ItemGridAdapter and forwards
 * the ListItem argument to that adapter's listener. Target and argument are cast only when
 * clicked, so the caller must pair them with the matching action.
 */
package app.clicklisteners;

import android.view.View;

import app.cuentaspremiun.android.network.models.asyncDashboard.Value;

import callbacks.SelectionCallback;
import itemdata.ListItem;
import itemlist.ItemClickListener;
import itemlist.ItemGridAdapter;

public final class BlogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    public BlogClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SelectionCallback onBlogSelected = (SelectionCallback) this.target;
                Value blog = (Value) this.argument;
                onBlogSelected.invoke(blog);
                return;
            default:
                ItemGridAdapter itemGridAdapter = (ItemGridAdapter) this.target;
                ListItem item = (ListItem) this.argument;
                // Exceptions thrown by the grid listener are printed and swallowed. A null
                // listener just ignores the click.
                try {
                    ItemClickListener listener = itemGridAdapter.listener;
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
