/*
 * The cart screen lists the lines of the locally stored cart and keeps its own list of applied
 * coupons. The number of reward points used is held in HomeViewModel. Every change ends in
 * refreshTotals, which recomputes the total from the stored cart rather than from the adapter: a
 * coupon applied or removed, points used, a cart line edited through onCartUpdated, or reward data
 * arriving. Coupon lookups and the rewards fetch are suspend calls run in the view lifecycle
 * scope. Reward data is read fresh from the cart view model's LiveData on each access, so it stays
 * null until the rewards call has succeeded.
 */
package blog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicklisteners.CartAdapter
import app.clicklisteners.CouponAdapter
import app.clicklisteners.CartUpdateCallback
import app.clicklisteners.MultiActionClickListener
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.core.Injector
import app.cuentaspremiun.android.network.models.cart.CartProductItem
import app.cuentaspremiun.android.network.models.cart.CouponModelElement
import app.cuentaspremiun.android.network.models.cart.CouponsAppliedProduct.CouponProperties
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.repository.coroutines.CartRepository
import app.repository.coroutines.CouponRepository
import app.utils.AppUtils
import app.viewmodel.ApplyCouponViewModel
import app.viewmodel.CartRewardsJob
import app.viewmodel.CartViewModel
import app.viewmodel.CouponCheckLoader
import base.BaseFragment
import databinding.FragmentHomeBinding
import kotlinx.coroutines.launch
import resource.Resource

/** The cart: the local cart's lines, applied coupons and reward points, and the order total. */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel, Unit>(), CartUpdateCallback {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentHomeBinding.inflate(inflater, container, false)
    override fun createRepository() = Unit
    override fun getViewModelClass() = HomeViewModel::class.java

    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity other than
     * HomeActivity.
     */
    private val settings get() = (requireActivity() as HomeActivity).settings
    /**
     * The stored currency symbol may hold HTML entities, so it is decoded to plain text; a null
     * symbol becomes an empty string.
     */
    private val currencySymbol get() = Html.fromHtml(defaultData.currency_symbol ?: "", 63).toString()
    /**
     * Both view models are constructed directly rather than through a ViewModelProvider, so their
     * state lasts only as long as this fragment object.
     */
    private val coupons by lazy { ApplyCouponViewModel(CouponRepository(Injector.create(apiClient))) }
    private val cartModel by lazy { CartViewModel(CartRepository(Injector.create(apiClient))) }
    /**
     * This is null while the rewards result is loading or failed, and also before CartRewardsJob
     * has run.
     */
    private val rewards get() = (cartModel.rewardsData.value as? Resource.Success)?.value
    /**
     * Coupons are kept in the order they were applied; the coupon list's positions index straight
     * into this list.
     */
    private val applied = ArrayList<CouponModelElement>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cartList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the cart as stored at this moment, and this fragment as its
        // CartUpdateCallback, so quantity changes and removals come back through onCartUpdated.
        binding.cartList.adapter = CartAdapter(requireContext(), ApiData.getCartList(requireContext()), settings, currencySymbol, this)
        binding.ivRewardsCancel.setOnClickListener(MultiActionClickListener(1, this, settings))
        binding.couponList.layoutManager = LinearLayoutManager(requireContext())
        // applyCoupon suspends on the network lookup, so it is launched in the view's scope and is
        // cancelled if the view is destroyed.
        binding.btnApplyCoupon.setOnClickListener { viewLifecycleOwner.lifecycleScope.launch { applyCoupon() } }
        binding.btnUsePoints.setOnClickListener { useRewardPoints() }
        // The totals are recomputed after the rewards load so that the Use points button can
        // appear once a point balance is known.
        viewLifecycleOwner.lifecycleScope.launch { CartRewardsJob(cartModel, "rewards"); refreshTotals() }
        // This first pass runs before rewards arrive, so it shows the total without any points and
        // keeps the button hidden.
        refreshTotals()
    }

    /** An unknown code (no coupon found) applies nothing. */
    private suspend fun applyCoupon() {
        // load() returns only after the lookup finishes, so couponResult can be read on the next
        // line.
        CouponCheckLoader(coupons, binding.etCoupon.text.toString()).load()
        // Any result other than Success, such as an error or loading state, counts as no coupon
        // found.
        val found = (coupons.couponResult.value as? Resource.Success)?.value.orEmpty()
        if (found.isEmpty()) Toast.makeText(requireContext(), R.string.coupon_not_found, Toast.LENGTH_SHORT).show()
        // Adding an empty result leaves the list unchanged, but the list and totals are still
        // redrawn.
        applied += found
        showCoupons()
    }

    /** The applied coupons; a tap on one removes it. */
    private fun showCoupons() {
        // The adapter is rebuilt from the whole list on each change. A tap removes by position and
        // rebuilds, so positions always line up with the order in applied. A null code shows as an
        // empty string.
        binding.couponList.adapter = CouponAdapter(applied.map { CouponProperties(it.code ?: "") }) { _, i -> applied.removeAt(i); showCoupons() }
        refreshTotals()
    }

    private fun useRewardPoints() {
        listOf(binding.tvRewardsHeading, binding.tvRewardsAmount, binding.ivRewardsCancel).forEach { it.isVisible = true }
        // rewards!! throws if no reward data is loaded. The button that calls this is only visible
        // when refreshTotals has seen a positive point balance, which needs rewards to be
        // non-null.
        binding.tvRewardsAmount.text = "-" + AppUtils.formatAmount(rewards!!.points_value ?: "0", settings, currencySymbol)
        // The points are stored as text; refreshTotals treats any value other than "0" as points
        // being in use.
        viewModel.appliedRewardPoints.value = rewards!!.points.toString()
        refreshTotals()
    }

    /**
     * Each cart edit, whether a removal or a quantity change, just recomputes the totals from the
     * stored cart; the arguments are not used.
     */
    override fun onCartUpdated(item: CartProductItem, removed: Boolean, position: Int, quantity: Int) = refreshTotals()

    /** The lines' sum less the applied coupons (percent of that sum or a fixed amount) and the used points' value. */
    fun refreshTotals() {
        val lines = ApiData.getCartList(requireContext()).sumOf { (it.price ?: "0").toDouble() * it.quantity }
        val off = applied.sumOf { c -> (c.amount ?: "0").toDouble().let { if (c.discount_type == "percent") lines * it / 100 else it } }
        val pointsUsed = viewModel.appliedRewardPoints.value != "0"
        // The result is floored at zero, so discounts larger than the sum give 0. Example: 200 -
        // 35 - 50 points value = 115.
        val total = (lines - off - if (pointsUsed) rewards?.points_value?.toDouble() ?: 0.0 else 0.0).coerceAtLeast(0.0)
        // The button is offered only while no points are applied and the balance is above zero.
        binding.btnUsePoints.isVisible = !pointsUsed && (rewards?.points ?: 0) > 0
        binding.btnUsePoints.text = getString(R.string.use_points, rewards?.points ?: 0)
        binding.tvCartTotal.text = getString(R.string.total, AppUtils.formatAmount(total.toString(), settings, currencySymbol))
    }
}
