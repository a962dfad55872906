/*
 * Wraps single ApiService calls in small classes, each built with a repository and the request's
 * values. Each is run through fetch(), except MenuSecondaryFetch, which is run by invoke(). Each
 * class fixes the relative path, builds headers through the repository's buildHeaders or takes
 * them ready-made, and packs its values into a body or query map. Nothing is caught here, so any
 * exception from the call reaches the caller.
 */
package app.repository.coroutines

class BillingUpdateFetch(
    private val repository: BillingRepository, private val name: String, private val email: String,
    private val headers: HashMap<String, Any>
) {
    /**
     * Header values are turned to strings because the map holds Any while the service takes
     * strings; the body carries only name and email.
     */
    suspend fun fetch() = repository.apiService.editUserProfile(
        "profile/billing", headers.mapValues { it.value.toString() }, mapOf("first_name" to name, "email" to email)
    )
}

class CouponCheckFetch(private val repository: CouponRepository, private val couponCode: String) {
    /**
     * No headers are sent; the code travels as the code query parameter.
     */
    suspend fun fetch() = repository.apiService.checkCoupon("coupons", mapOf("code" to couponCode))
}

class FilterListFetch(private val repository: ProductListRepository, private val category: String) {
    /**
     * buildHeaders() without a token yields an empty map, so filters are requested without
     * authorization.
     */
    suspend fun fetch() = repository.apiService.getFilters("products/filters", repository.buildHeaders(), mapOf("category" to category))
}

/** Signs in: the email goes in the body, the [headers] (holding the password) as request headers. */
class LoginPerformFetch(private val repository: LoginRepository, private val email: String, private val headers: HashMap<String, String>) {
    suspend fun fetch() = repository.apiService.login("login", headers, mapOf("email" to email))
}

class RegisterUserFetch(
    private val repository: LoginRepository, private val name: String, private val password: String, private val email: String
) {
    /**
     * Registration sends no Authorization, and the password goes in the JSON body.
     */
    suspend fun fetch() = repository.apiService.registerUser(
        "register", repository.buildHeaders(), mapOf("name" to name, "password" to password, "email" to email)
    )
}

class VerifyUserFetch(private val repository: LoginRepository, private val email: String, private val otp: String) {
    suspend fun fetch() = repository.apiService.verifyUser("verify", repository.buildHeaders(), mapOf("email" to email, "otp" to otp))
}

/** The primary menu for a language and currency. */
class MenuPrimaryFetch(private val repository: MenuRepository, private val language: String, private val currency: String) {
    suspend fun fetch() = repository.apiService.getMenu("menus", repository.buildHeaders(), mapOf("language" to language, "currency" to currency))
}

/** The menu [menuId] for a signed-in user. */
class MenuSecondaryFetch(private val repository: MenuRepository, private val token: String, private val menuId: String) {
    /**
     * Called as an instance with (); an empty token yields no Authorization header.
     */
    suspend operator fun invoke() = repository.apiService.getMenu("menus", repository.buildHeaders(token), mapOf("menu_id" to menuId))
}

class CustomApiFetch(private val repository: CustomApiRepository, private val url: String) {
    /**
     * The URL is passed alone, with no headers.
     */
    suspend fun fetch() = repository.apiService.getCustomApi(url)
}
