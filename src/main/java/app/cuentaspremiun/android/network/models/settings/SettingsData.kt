/*
 * Currency and number format settings. HomeActivity starts with an all-null instance until these
 * are loaded.
 */
package app.cuentaspremiun.android.network.models.settings

data class SettingsData(
    val currency_symbol: String? = null, val currency_position: String? = null, val decimal_separator: String? = null,
    val thousand_separator: String? = null, val number_of_decimals: Int? = null
)
