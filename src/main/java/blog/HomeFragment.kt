package blog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicklisteners.CartAdapter
import app.clicklisteners.CartUpdateCallback
import app.clicklisteners.MultiActionClickListener
import app.cuentaspremiun.android.R
import app.cuentaspremiun.android.network.ApiData
import app.cuentaspremiun.android.network.models.cart.CartProductItem
import app.cuentaspremiun.android.ui.activities.HomeActivity
import app.utils.AppUtils
import base.BaseFragment
import databinding.FragmentHomeBinding

/** The cart: the local cart's lines and the order total. */
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel, Unit>(), CartUpdateCallback {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentHomeBinding.inflate(inflater, container, false)
    override fun createRepository() = Unit
    override fun getViewModelClass() = HomeViewModel::class.java

    private val settings get() = (requireActivity() as HomeActivity).settings
    private val currencySymbol get() = Html.fromHtml(defaultData.currency_symbol ?: "", 63).toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cartList.layoutManager = LinearLayoutManager(requireContext())
        binding.cartList.adapter = CartAdapter(requireContext(), ApiData.getCartList(requireContext()), settings, currencySymbol, this)
        binding.ivRewardsCancel.setOnClickListener(MultiActionClickListener(1, this, settings))
        refreshTotals()
    }

    override fun onCartUpdated(item: CartProductItem, removed: Boolean, position: Int, quantity: Int) = refreshTotals()

    fun refreshTotals() {
        val total = ApiData.getCartList(requireContext()).sumOf { (it.price ?: "0").toDouble() * it.quantity }
        binding.tvCartTotal.text = getString(R.string.total, AppUtils.formatAmount(total.toString(), settings, currencySymbol))
    }
}
