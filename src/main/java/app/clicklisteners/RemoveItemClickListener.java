/*
 * Removes an entry from a favourites list or opens an app entry, depending on the action code. For
 * action 0 it deletes the id at the stored position from the FavouritesAdapter's selectedIds. It
 * then saves the shortened list through the ApiData method that matches the adapter's type and
 * tells the adapter the row is gone. Any other code looks up the AppItem at the position and
 * passes it to the AppListAdapter's click callback.
 */
package app.clicklisteners;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cuentaspremiun.android.network.ApiData;

import models.AppItem;
import applist.AppListAdapter;

import java.util.ArrayList;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public RemoveItemClickListener(RecyclerView.Adapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FavouritesAdapter favouritesAdapter = (FavouritesAdapter) adapter;
                ArrayList<String> selectedIds = favouritesAdapter.selectedIds;
                // remove(int) removes by index and shifts later ids down by one. A position
                // outside the list throws IndexOutOfBoundsException before anything is saved. The
                // list is changed in place, so the adapter sees the shorter list.
                selectedIds.remove(position);
                String type = favouritesAdapter.type;
                int hashCode = type.hashCode();
                Context context = favouritesAdapter.context;
                // The type's hash picks a candidate branch and equals confirms it. "post", "page"
                // and "product" each save to their own store. Any other type falls through to
                // saveSelectedItems, including one whose hash matches but whose equals check
                // fails. A null type throws at hashCode.
                if (hashCode != -309474065) {
                    if (hashCode != 3433103) {
                        if (hashCode == 3446944 && type.equals("post")) {
                            if (ApiData.instance == null) {
                                ApiData.instance = new ApiData();
                            }
                            ApiData.saveFavouritePosts(context, selectedIds);
                            favouritesAdapter.notifyItemRemoved(position);
                            return;
                        }
                    } else if (type.equals("page")) {
                        if (ApiData.instance == null) {
                            ApiData.instance = new ApiData();
                        }
                        ApiData.saveFavouritePages(context, selectedIds);
                        favouritesAdapter.notifyItemRemoved(position);
                        return;
                    }
                } else if (type.equals("product")) {
                    if (ApiData.instance == null) {
                        ApiData.instance = new ApiData();
                    }
                    ApiData.saveFavouriteProducts(context, selectedIds);
                    favouritesAdapter.notifyItemRemoved(position);
                    return;
                }
                // Fallback for every other type. The row is still removed from the adapter after
                // saving.
                if (ApiData.instance == null) {
                    ApiData.instance = new ApiData();
                }
                ApiData.saveSelectedItems(context, selectedIds);
                favouritesAdapter.notifyItemRemoved(position);
                return;
            default:
                AppListAdapter appListAdapter = (AppListAdapter) adapter;
                AppItem appItem = appListAdapter.getItem(position);
                // A null item from getItem means no callback fires.
                if (appItem != null) {
                    appListAdapter.onItemClick.invoke(appItem);
                    return;
                }
                return;
        }
    }
}
