/*
 * A menu id with its items, reusing the page detail item type.
 */
package app.cuentaspremiun.android.network.models.customMenu

import app.cuentaspremiun.android.network.models.pageDetailResponse.PageDetailResponseItem

data class CustomMenu(val menu_id: String? = null, val items: List<PageDetailResponseItem>? = null)
