/*
 * Defines repositories built on BaseRepository. Most are plain typed holders of the ApiService,
 * and a few add calls. Calls wrapped in safeApiCall return a Resource, while customSearch and the
 * coroutine-backed methods return what their call or coroutine object gives. Methods that take a
 * token pass it to buildHeaders, which turns a non-empty token into a Bearer header.
 */
package app.repository.coroutines

import app.cuentaspremiun.android.network.models.shipping.ShippingMethodModel
import app.network.ApiService
import app.repository.safeApiCall

/**
 * Lets this package name the login repository from the other package by a short name.
 */
typealias LoginRepository = app.cuentaspremiun.android.repository.LoginRepository

class CartRepository(apiService: ApiService) : BaseRepository(apiService)
class CategoryRepository(apiService: ApiService) : BaseRepository(apiService)
class ProfileRepository(apiService: ApiService) : BaseRepository(apiService)
class CouponRepository(apiService: ApiService) : BaseRepository(apiService)
class BillingRepository(apiService: ApiService) : BaseRepository(apiService)
class ProductListRepository(apiService: ApiService) : BaseRepository(apiService)
class PagedProductsRepository(apiService: ApiService) : BaseRepository(apiService)
class CustomApiRepository(apiService: ApiService) : BaseRepository(apiService)
class MenuRepository(apiService: ApiService) : BaseRepository(apiService)
/**
 * Open so that PagesRepository can extend it.
 */
open class PageListRepository(apiService: ApiService) : BaseRepository(apiService)
/**
 * Open so that DetailsRepository can extend it.
 */
open class ReviewsRepository(apiService: ApiService) : BaseRepository(apiService)

class MyOrdersRepository(apiService: ApiService) : BaseRepository(apiService) {
    suspend fun getOrderDetails(apiUrl: String, token: String, queryMap: HashMap<String, Any>) =
        MyOrdersGetOrderDetailsCoroutine(this, apiUrl, token, queryMap)()
}

class PagesRepository(apiService: ApiService) : PageListRepository(apiService) {
    suspend fun getPages(apiUrl: String, queryMap: HashMap<String, Any>) = PageListGetPaginatedPagesCoroutine(this, apiUrl, queryMap)()
}

class CustomSearchRepository(apiService: ApiService) : BaseRepository(apiService) {
    /**
     * toList turns the Gson JsonArray into a list of its JsonElements. This call is not wrapped in
     * safeApiCall, so errors reach the caller as exceptions.
     */
    suspend fun customSearch(apiUrl: String, queryMap: HashMap<String, Any>): List<Any> =
        apiService.customSearch(apiUrl, buildHeaders(), queryMap).toList()
}

class DetailsRepository(apiService: ApiService) : ReviewsRepository(apiService) {
    /**
     * The id goes into the path, so id 42 requests pages/42 with a Bearer header when the token is
     * non-empty.
     */
    suspend fun pageDetails(id: String, token: String, extra: String) =
        safeApiCall { apiService.getPageDetails("pages/$id", buildHeaders(token)) }

    /**
     * No token is given, so the headers are empty, and the map is sent as the query.
     */
    suspend fun postDetails(id: String, map: HashMap<String, Any>) =
        safeApiCall { apiService.getPostDetails("posts/$id", buildHeaders(), map) }
}

class FieldEditorRepository(apiService: ApiService) : BaseRepository(apiService) {
    suspend fun getCustomFields(token: String) = safeApiCall { apiService.getCheckoutFields("checkout-fields", buildHeaders(token)) }
}

class ProductCategoryRepository(apiService: ApiService) : BaseRepository(apiService) {
    suspend fun productCategories(url: String) = safeApiCall { apiService.getCategories(url, buildHeaders()) }
}

class ShippingRepository(apiService: ApiService) : BaseRepository(apiService) {
    suspend fun shippingMethods(countryCode: String?, shippingMethodModel: ShippingMethodModel?) = safeApiCall {
        // countryCode wins, and the model's country is used only when countryCode is null. For
        // example, countryCode null, country US and postcode 10001 give country=US&postcode=10001.
        // When everything is null the query stays empty.
        val query = HashMap<String, Any>()
        (countryCode ?: shippingMethodModel?.country)?.let { query["country"] = it }
        shippingMethodModel?.postcode?.let { query["postcode"] = it }
        apiService.getShippingMethods("shipping-methods", query)
    }

    suspend fun updateShipping(token: String, addressId: String, map: HashMap<String, Any>) =
        safeApiCall { apiService.editUserProfile("profile/shipping", buildHeaders(token), map + ("address_id" to addressId)) }
}

class PaymentRepository(apiService: ApiService) : BaseRepository(apiService) {
    suspend fun createOrder(orderId: String?, body: HashMap<String, Any>, token: String) = safeApiCall {
        // order_id is added only for a non-null orderId. The plus also builds a new map rather
        // than changing body.
        apiService.createOrder("orders", buildHeaders(token), if (orderId == null) body else body + ("order_id" to orderId))
    }
}

class RewardsRepository(apiService: ApiService) : BaseRepository(apiService) {
    /**
     * Sent without a token, so no Authorization header.
     */
    suspend fun rewardsAndPoints(url: String) = safeApiCall { apiService.getRewardsAndPoints(url, buildHeaders()) }
}
