/*
 * Declares the Retrofit interface for the store backend. Each suspend method is one HTTP call
 * whose @Url, relative or absolute, is resolved against the client's base URL. Headers are sent
 * from a map, POST bodies as maps and GET filters as query maps. Results are parsed into model
 * types or left as raw Gson JsonObject or JsonArray for the caller to read. Every method but
 * fetchApps returns the body itself, so a non-2xx status throws HttpException in the caller's
 * coroutine. @JvmSuppressWildcards keeps the Map parameters free of Java wildcards, which Retrofit
 * rejects.
 */
package app.network

import app.cuentaspremiun.android.network.models.adminLogout.EmptyClass
import app.cuentaspremiun.android.network.models.asyncDashboard.DashboardDataItem
import app.cuentaspremiun.android.network.models.asyncDashboard.Value
import app.cuentaspremiun.android.network.models.authCookies.AuthCookiesData
import app.cuentaspremiun.android.network.models.cart.CouponModelElement
import app.cuentaspremiun.android.network.models.changePassword.ChangePasswordData
import app.cuentaspremiun.android.network.models.checkoutFields.CheckoutFieldData
import app.cuentaspremiun.android.network.models.countries.CountryData
import app.cuentaspremiun.android.network.models.customApi.webview.CustomApiWebview
import app.cuentaspremiun.android.network.models.customMenu.CustomMenu
import app.cuentaspremiun.android.network.models.defaultData.DefaultData
import app.cuentaspremiun.android.network.models.filterSort.FilterResponse
import app.cuentaspremiun.android.network.models.login.LoginData
import app.cuentaspremiun.android.network.models.login.VerifyUserData
import app.cuentaspremiun.android.network.models.order.CreateOrderResponse
import app.cuentaspremiun.android.network.models.pageDetailResponse.PageDetailResponse
import app.cuentaspremiun.android.network.models.pageDetailResponse.PageDetailResponseItem
import app.cuentaspremiun.android.network.models.postDetailResponse.PostDetailResponse
import app.cuentaspremiun.android.network.models.productCategory.ProductCategoryResponse
import app.cuentaspremiun.android.network.models.reviews.ReviewDataItem
import app.cuentaspremiun.android.network.models.rewards.RewardsData
import app.cuentaspremiun.android.network.models.settings.SettingsData
import app.cuentaspremiun.android.network.models.shipping.ShippingMethodResponse
import app.cuentaspremiun.android.network.models.userProfile.UserProfileData
import app.cuentaspremiun.android.network.response.AllAppsResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Name to value; each entry becomes one request header.
 */
typealias Headers = Map<String, String>
/**
 * Retrofit turns each value into its string form and appends it as name=value.
 */
typealias Params = Map<String, Any>
/**
 * Values may be null here; how a null entry is written depends on the converter that serializes
 * the body.
 */
typealias BodyMap = Map<String, Any?>

/** The store API; every call takes its absolute url except fetchApps and logout. */
@JvmSuppressWildcards
interface ApiService {
    // Shared by BillingUpdateFetch, which posts to profile/billing, and ShippingRepository, which
    // posts to profile/shipping, to update parts of the profile.
    @POST suspend fun editUserProfile(@Url url: String, @HeaderMap headers: Headers, @Body body: BodyMap): UserProfileData
    // Registration and sign-in both answer with LoginData.
    @POST suspend fun registerUser(@Url url: String, @HeaderMap headers: Headers, @Body body: BodyMap): LoginData
    @POST suspend fun login(@Url url: String, @HeaderMap headers: Headers, @Body body: BodyMap): LoginData
    @POST suspend fun verifyUser(@Url url: String, @HeaderMap headers: Headers, @Body body: BodyMap): VerifyUserData
    @GET suspend fun getUserAuthCookies(@Url url: String, @HeaderMap headers: Headers): AuthCookiesData
    // The answer stays a raw JsonObject, and callers read its fields by name.
    @POST suspend fun forgotPassword(@Url url: String, @HeaderMap headers: Headers, @Body body: BodyMap): JsonObject
    @GET suspend fun getAsyncDashboard(@Url url: String, @HeaderMap headers: Headers): List<DashboardDataItem>
    // Returns the same Value type as each element of getNewProducts and getProducts.
    @GET suspend fun getProductDetails(@Url url: String, @HeaderMap headers: Headers): Value
    @POST suspend fun getNewProducts(@Url url: String, @HeaderMap headers: Headers, @Body body: BodyMap): List<Value>
    @POST suspend fun getProductReviews(@Url url: String, @HeaderMap headers: Headers, @Body body: BodyMap): List<ReviewDataItem>
    // Variations come back unparsed as a JsonArray.
    @GET suspend fun getProductVariations(@Url url: String, @HeaderMap headers: Headers): JsonArray
    @GET suspend fun getProducts(@Url url: String, @HeaderMap headers: Headers, @QueryMap query: Params): List<Value>
    // CustomSearchRepository turns this JsonArray into a list of its elements.
    @GET suspend fun customSearch(@Url url: String, @HeaderMap headers: Headers, @QueryMap query: Params): JsonArray
    @GET suspend fun getAppSettings(@Url url: String, @HeaderMap headers: Headers): SettingsData
    @GET suspend fun getDefaultData(@Url url: String, @HeaderMap headers: Headers): DefaultData
    @GET suspend fun getInitData(@Url url: String, @HeaderMap headers: Headers): JsonObject
    @GET suspend fun getAllCountries(@Url url: String, @HeaderMap headers: Headers): CountryData
    @GET suspend fun getRewardsAndPoints(@Url url: String, @HeaderMap headers: Headers): RewardsData
    @GET suspend fun getAllBlogCategories(@Url url: String, @HeaderMap headers: Headers): JsonArray
    @GET suspend fun getCustomPageList(@Url url: String, @HeaderMap headers: Headers): JsonArray
    @GET suspend fun getCategories(@Url url: String, @HeaderMap headers: Headers): List<ProductCategoryResponse>
    // FilterListFetch calls this with products/filters and the category as the query.
    @GET suspend fun getFilters(@Url url: String, @HeaderMap headers: Headers, @QueryMap query: Params): List<FilterResponse>
    // Uses the fixed relative path apps. Because it returns Response, an HTTP error does not
    // throw, so the caller must check the status and a possibly null body.
    @GET("apps") suspend fun fetchApps(@HeaderMap headers: Headers, @QueryMap query: Params): Response<AllAppsResponse>
    // The nullable result lets a bodiless answer such as 204 come back as null instead of failing.
    @POST("logout") suspend fun logout(@HeaderMap headers: Headers): EmptyClass?
    @GET suspend fun getOrderDetails(@Url url: String, @HeaderMap headers: Headers, @QueryMap query: Params): List<CreateOrderResponse>
    // PaymentRepository adds order_id to the body only when it is given an order id.
    @POST suspend fun createOrder(@Url url: String, @HeaderMap headers: Headers, @Body body: BodyMap): CreateOrderResponse
    @GET suspend fun getPaginatedPages(@Url url: String, @HeaderMap headers: Headers, @QueryMap query: Params): List<PageDetailResponseItem>
    @GET suspend fun getPageDetails(@Url url: String, @HeaderMap headers: Headers): PageDetailResponse
    @GET suspend fun getPostDetails(@Url url: String, @HeaderMap headers: Headers, @QueryMap query: Params): PostDetailResponse
    @POST suspend fun changePassword(@Url url: String, @HeaderMap headers: Headers, @Body body: BodyMap): ChangePasswordData
    // A POST with no body; the path alone names the action.
    @POST suspend fun deleteUser(@Url url: String, @HeaderMap headers: Headers): UserProfileData
    @GET suspend fun getUserProfile(@Url url: String, @HeaderMap headers: Headers): UserProfileData
    // Here the query comes before the headers, unlike getProducts, so positional callers must keep
    // this order.
    @GET suspend fun getAllReviews(@Url url: String, @QueryMap query: Params, @HeaderMap headers: Headers): List<ReviewDataItem>
    // Takes no headers, so no Authorization is sent; CouponCheckFetch passes the code as the
    // query.
    @GET suspend fun checkCoupon(@Url url: String, @QueryMap query: Params): List<CouponModelElement>
    @GET suspend fun getCheckoutFields(@Url url: String, @HeaderMap headers: Headers): CheckoutFieldData
    // Also headerless; ShippingRepository fills country and postcode only when they are known.
    @GET suspend fun getShippingMethods(@Url url: String, @QueryMap query: Params): List<ShippingMethodResponse>
    // Used by both menu fetches: by language and currency without a token, or by menu_id with one.
    @GET suspend fun getMenu(@Url url: String, @HeaderMap headers: Headers, @QueryMap query: Params): CustomMenu
    // Only the URL is sent, with no headers or query beyond what the URL itself carries.
    @GET suspend fun getCustomApi(@Url url: String): CustomApiWebview
}
