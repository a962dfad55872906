/*
 * Keeps app data as JSON strings in one private SharedPreferences file, each list or object under
 * its own key, encoded and decoded by one shared Gson. Every save replaces the whole value for its
 * key, and every list getter returns an empty list when its key is absent. Default data also lives
 * in AppConfigHolder, which getDefaultData checks before the stored copy.
 */
package app.cuentaspremiun.android.network

import android.content.Context
import app.config.AppConfigHolder
import app.cuentaspremiun.android.network.models.cart.CartProductItem
import app.cuentaspremiun.android.network.models.defaultData.DefaultData
import app.cuentaspremiun.android.network.models.login.LoginData
import app.pagelist.PageItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The app's local store: cart, favourites, selections and the default data, in "CMS_SHARED_PREFERENCES". */
class ApiData {
    companion object {
        /**
         * Exposed to Java as a plain static field.
         */
        @JvmField
        var instance: ApiData? = null
        private val gson = Gson()

        private fun prefs(context: Context) = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        /**
         * apply() updates the in-memory preferences at once and writes to disk in the background.
         */
        private fun put(context: Context, key: String, value: Any) =
            prefs(context).edit().putString(key, gson.toJson(value)).apply()
        /**
         * Because T is reified, the TypeToken keeps generic types such as List<CartProductItem>,
         * so Gson builds the right element types. A missing key gives null.
         */
        private inline fun <reified T> get(context: Context, key: String): T? =
            prefs(context).getString(key, null)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

        @JvmStatic fun getCartList(context: Context): List<CartProductItem> = get(context, "cart_list") ?: emptyList()
        @JvmStatic fun saveCartList(context: Context, list: List<CartProductItem>) = put(context, "cart_list", list)

        /** Sets the quantity of the cart line with this id; false when there is no such line. */
        @JvmStatic
        fun updateCartItemQuantity(context: Context, id: Int, quantity: String): Boolean {
            val cart = getCartList(context).toMutableList()
            // If ids repeat, the first line with the id is used. For example, a cart of [id 5 qty
            // 1, id 7 qty 2] updated with id 7 and "4" finds index 1, stores qty 4 and returns
            // true. Id 9 finds -1 and writes nothing.
            val index = cart.indexOfFirst { it.id == id }
            if (index < 0) return false
            // A quantity that is not a number throws NumberFormatException before anything is
            // saved.
            cart[index] = cart[index].copy(quantity = quantity.toInt())
            saveCartList(context, cart)
            return true
        }

        @JvmStatic fun saveFavouritePosts(context: Context, ids: List<String>) = put(context, "favourite_posts", ids)
        @JvmStatic fun saveFavouritePages(context: Context, ids: List<String>) = put(context, "favourite_pages", ids)
        @JvmStatic fun saveFavouriteProducts(context: Context, ids: List<String>) = put(context, "favourite_products", ids)
        @JvmStatic fun saveSelectedItems(context: Context, ids: List<String>) = put(context, "selected_items", ids)
        @JvmStatic fun getFavouritePosts(context: Context): List<String> = get(context, "favourite_posts") ?: emptyList()
        @JvmStatic fun getFavouritePages(context: Context): List<String> = get(context, "favourite_pages") ?: emptyList()
        @JvmStatic fun getFavouriteProducts(context: Context): List<String> = get(context, "favourite_products") ?: emptyList()
        @JvmStatic fun getSelectedItems(context: Context): List<String> = get(context, "selected_items") ?: emptyList()

        @JvmStatic fun getLoginData(context: Context): LoginData? = get(context, "login_data")

        /** Keeps the signed-in user (with the token that orders and apps send) and marks the session signed in. */
        @JvmStatic
        fun saveLoginData(context: Context, data: LoginData) =
            prefs(context).edit().putString("login_data", gson.toJson(data)).putBoolean("isLoggedIn", true).apply()

        /**
         * Removes any key, including the ones written by put.
         */
        @JvmStatic fun clearStoredValue(context: Context, key: String) = prefs(context).edit().remove(key).apply()
        /**
         * Read as a plain string, not as JSON, unlike the other getters.
         */
        @JvmStatic fun getSortOption(context: Context): String? = prefs(context).getString("sort_option", null)
        @JvmStatic fun getCategoryChildList(context: Context): List<PageItem> = get(context, "category_child_list") ?: emptyList()

        /**
         * Tries memory first, then the stored JSON, then an all-default DefaultData, so the result
         * is never null.
         */
        @JvmStatic
        fun getDefaultData(context: Context): DefaultData =
            AppConfigHolder.defaultData ?: get<DefaultData>(context, "default_data") ?: DefaultData()

        @JvmStatic
        fun saveDefaultData(context: Context, data: DefaultData) {
            // Updates the in-memory copy as well, since getDefaultData prefers it over the stored
            // JSON.
            AppConfigHolder.defaultData = data
            put(context, "default_data", data)
        }
    }
}
