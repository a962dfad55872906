// Stand-in for the ads SDK wrapper: no ad network here, so no ad is shown and none loads.
package app.utils

import android.app.Activity
import android.widget.FrameLayout
import app.cuentaspremiun.android.network.models.defaultData.AdItem
import app.cuentaspremiun.android.network.models.defaultData.DefaultData

class AdManager(activity: Activity) {
    fun loadAds(activity: Activity, defaultData: DefaultData, pageKey: String, topAdView: FrameLayout, bottomAdView: FrameLayout) {}

    fun loadBannerAd(activity: Activity, ad: AdItem, topAdView: FrameLayout, bottomAdView: FrameLayout, onLoaded: () -> Unit) {}
}
