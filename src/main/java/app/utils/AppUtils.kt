/*
 * Turns stored sort options and raw amounts into what the store's settings ask for.
 */
package app.utils

import app.cuentaspremiun.android.network.models.settings.SettingsData
import java.util.Locale

object AppUtils {
    /** A stored sort option such as "price-desc" as (order_by, order). */
    fun getOrderPair(sortOption: String?): Pair<String?, String?> =
        sortOption?.split("-")?.let { it[0] to it.getOrNull(1) } ?: (null to null)

    /** The amount with the store's decimals, separators and currency position. */
    @JvmStatic
    fun formatAmount(amount: String, settings: SettingsData, currencySymbol: String): String {
        // Locale.US makes the decimal mark a dot, so split separates the whole and fraction parts;
        // number_of_decimals defaults to 2.
        val parts = String.format(Locale.US, "%.${settings.number_of_decimals ?: 2}f", amount.toDouble()).split(".")
        // Groups digits by threes from the right: 1234567 reversed, chunked and rejoined gives
        // 1,234,567.
        var number = parts[0].reversed().chunked(3).joinToString(settings.thousand_separator ?: ",").reversed()
        // With 0 decimals there is no fraction part, so no decimal separator is added.
        if (parts.size > 1) number += (settings.decimal_separator ?: ".") + parts[1]
        // A null or unknown position puts the symbol on the left with no space.
        return when (settings.currency_position) {
            "right" -> number + currencySymbol
            "right_space" -> "$number $currencySymbol"
            "left_space" -> "$currencySymbol $number"
            else -> currencySymbol + number
        }
    }
}
