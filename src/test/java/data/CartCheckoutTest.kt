/*
 * Checks cart, order, checkout-field, billing and shipping behaviour against the local store
 * server. Most tests call repositories, paging sources and view models directly, with tokens from
 * token() and results unwrapped by ok or awaited from LiveData. The coupon test instead drives
 * HomeActivity under Robolectric. It stores a cart before the activity starts, types codes into
 * the coupon field and reads the coupon list and total text from the cart binding.
 */
package data

import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.cart.CartProductItem
import app.cuentaspremiun.android.network.models.order.CreateOrderResponse
import app.cuentaspremiun.android.ui.activities.shown
import app.cuentaspremiun.android.ui.activities.startHome
import app.cuentaspremiun.android.ui.activities.texts
import app.repository.coroutines.*
import app.viewmodel.*
import androidx.paging.PagingSource
import blog.CheckoutFieldInputSetter
import blog.CountryCodeMatcher
import blog.HomeFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import listeners.MyOrdersListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import resource.Resource
import tortavo.MyOrdersPagingSource

class CartCheckoutTest : StoreTest() {
    @Test fun cartCountries() {
        val vm = CartViewModel(CartRepository(api))
        runBlocking { CartCountryDataJob(vm, url("countries")) }
        // The first country in the server's list is expected to be US.
        assertEquals("US", ok(vm.countryData.value)[0].code)
    }

    @Test fun couponsAppliedInTheCartComeOffTheTotalAndATapRemovesThem() {
        // The cart must be stored before startHome so the screen starts from two Linen Shirts at
        // 30.00, a 60.00 subtotal.
        ApiData.saveCartList(RuntimeEnvironment.getApplication(), listOf(CartProductItem(1, "Linen Shirt", "30.00", 2)))
        val home = startHome()
        // The title bar's right button opens the cart, whose views are then read through
        // HomeFragment's binding.
        home.titleBar.rightButton.performClick()
        val cart = home.shown<HomeFragment>().binding
        fun apply(code: String) { cart.etCoupon.setText(code); cart.btnApplyCoupon.performClick() }
        // The code is typed as save10 but listed below as SAVE10, so applied codes come back
        // upper-cased.
        apply("save10")
        // Waiting for the adapter, and then for two rows, keeps each apply from overlapping the
        // previous request.
        await { cart.couponList.adapter }
        apply("FIVEOFF")
        await { cart.couponList.takeIf { it.childCount == 2 } }
        assertEquals(listOf("SAVE10", "FIVEOFF"), cart.couponList.texts())
        // 60.00 less both coupons is 49.00; with 55.00 left once SAVE10 is removed, FIVEOFF takes
        // 5.00 and SAVE10 takes 6.00, ten percent of the subtotal.
        assertEquals("Total: $49.00", cart.tvCartTotal.text.toString())
        apply("NOPE")
        // An unknown code shows a toast and leaves both applied coupons in the list.
        assertEquals("No such coupon", await { ShadowToast.getTextOfLatestToast() })
        assertEquals(2, cart.couponList.adapter!!.itemCount)
        // Tapping the first row removes SAVE10, so only FIVEOFF applies: 60.00 − 5.00 = 55.00.
        cart.couponList.getChildAt(0).performClick()
        await { cart.couponList.takeIf { it.childCount == 1 } }
        assertEquals("Total: $55.00", cart.tvCartTotal.text.toString())
    }

    @Test fun ordersPageAndPlaceOrder() {
        val token = token()
        var empty: Boolean? = null
        val listener = object : MyOrdersListener { override fun showEmptyState(show: Boolean) { empty = show } }
        val orders = page(MyOrdersPagingSource(MyOrdersRepository(api), url("orders"), hashMapOf(), token, listener))
        // Orders are listed with the higher id first.
        assertEquals(listOf(1002, 1001), orders.map { (it as CreateOrderResponse).id })
        assertEquals(false, empty)
        // a later page, empty or failing, keeps the orders shown
        for (path in listOf("orders", "no-such-path"))
            // An Append load with key 2 asks for a later page; with no-such-path that load fails,
            // yet showEmptyState must stay false.
            runBlocking { MyOrdersPagingSource(MyOrdersRepository(api), url(path), hashMapOf(), token, listener).load(PagingSource.LoadParams.Append(2, 20, false)) }
        assertEquals(false, empty)
        val vm = PaymentViewModel(PaymentRepository(api))
        val lines = listOf(mapOf("product_id" to 1, "quantity" to 2))
        // A null id creates a new order: two shirts at 30.00 less ten percent from SAVE10 gives
        // 54.00.
        vm.placeOrder(null, token, hashMapOf("line_items" to lines, "coupon_code" to "SAVE10", "payment_method" to "card"))
        val order = ok(await(vm.orderResult))
        assertEquals("54.00", order.total)
        // The payment url is built from the new order's id on this server.
        assertEquals(url("pay/${order.id}"), order.payment_url)
        // refused clears orderResult first so await waits for this call's result, not the previous
        // order.
        fun refused(id: String?, token: String, body: HashMap<String, Any>): Int? {
            vm.orderResult.value = null
            vm.placeOrder(id, token, body)
            return (await(vm.orderResult) as Resource.Error).errorCode
        }
        // Another user asking for order 1001, one of the default user's orders listed above, is
        // refused with 404.
        assertEquals(404, refused("1001", token("ben@example.com", "secret2"), hashMapOf()))
        // A line item for product 99 makes the order fail with 400.
        assertEquals(400, refused(null, token, hashMapOf("line_items" to listOf(mapOf("product_id" to 99, "quantity" to 1)))))
    }

    @Test fun checkoutFieldsStatesBillingAndShipping() {
        val token = token()
        val fields = FieldEditorViewModel(FieldEditorRepository(api))
        runBlocking { fields.customFieldsTask(token) }
        val phone = ok(fields.checkoutFields.value).fields!![0]
        // The setter is invoked like a function and stores the typed text on the field's
        // userInput.
        CheckoutFieldInputSetter(phone)("555-0199")
        assertEquals("555-0199", phone.userInput)
        val countries = runBlocking { ProfileGetAllCountriesCoroutine(ProfileRepository(api), url("countries"))() }
        // countryData pairs the country list with the selected country name, which
        // getSelectedCountryStates looks up to give Canada's states ON and QC.
        fields.countryData = Pair(countries, "Canada")
        assertEquals(listOf("ON", "QC"), fields.getSelectedCountryStates().first!!.map { it.code })
        // CountryCodeMatcher reads its code through a Ref.ObjectRef, the holder Kotlin uses for a
        // captured var, and matches a country by that code.
        assertEquals("Canada", countries.first(CountryCodeMatcher(Ref.ObjectRef<String>().apply { element = "CA" })).name)

        val billing = BillingViewModel(BillingRepository(api))
        // The billing update is authorised by a Bearer header built from the token.
        runBlocking { BillingDetailsUpdater(billing, "Anita", "anita@example.com", hashMapOf("Authorization" to "Bearer $token")).load() }
        assertEquals("anita@example.com", ok(billing.billingResult.value).billing!!.email)

        val shipping = ShippingViewModel(ShippingRepository(api))
        // Shipping methods for CA are expected as flat_rate, then intl.
        shipping.loadShippingMethods("CA", null)
        assertEquals(listOf("flat_rate", "intl"), ok(await(shipping.shippingMethods)).map { it.id })
        runBlocking { shipping.shippingUpdateTask(token, "1", hashMapOf("city" to "Dallas")) }
        assertEquals("Dallas", ok(shipping.userProfile.value).shipping!!.city)
    }
}
