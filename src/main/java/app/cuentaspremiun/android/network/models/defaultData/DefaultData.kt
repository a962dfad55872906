/*
 * A nested tree of default data that ApiData saves and restores as JSON. Every field is nullable
 * with a null default, so each class also has a no-argument constructor and absent keys stay null.
 * Readers such as HomeActivity walk it with safe calls, for example
 * api_version_info?.api_ams_wc_get_all_categories?.apiUrl. Flags named _bool or _toggle are Ints,
 * not Booleans.
 */
package app.cuentaspremiun.android.network.models.defaultData

data class DefaultData(
    val currency_symbol: String? = null, val store_authorization: Int? = null, val theme: Theme? = null,
    val api_version_info: ApiVersionInfo? = null
)

data class Theme(val app_settings: AppSettings? = null, val app_monetization: AppMonetization? = null)

data class AppSettings(val general_settings: GeneralSettings? = null, val cms_settings: CmsSettings? = null)

data class GeneralSettings(val guest_browsing_allowed_bool: Int? = null)

data class CmsSettings(val enable_web_view_interface_bool: Int? = null)

data class AppMonetization(val implementation_version: String? = null, val android: AndroidMonetization? = null)

data class AndroidMonetization(val product_categories_page_toggle: Int? = null, val product_categories_page_ads: List<AdItem>? = null)

data class AdItem(val ad_unit_id: String? = null)

data class ApiVersionInfo(
    val api_ams_wc_get_search_products: ApiEndpoint? = null,
    val api_ams_wc_get_product_attributes_and_terms: ApiEndpoint? = null,
    val api_ams_wc_get_all_categories: ApiEndpoint? = null
)

data class ApiEndpoint(val apiUrl: String? = null)
