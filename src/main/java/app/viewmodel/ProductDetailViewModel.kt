/*
 * Holds product detail screen state with no repository, so every value here is set by callers,
 * never fetched by this class.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cuentaspremiun.android.network.models.productDetail.ProductDetailsImageModel

class ProductDetailViewModel : ViewModel() {
    val imageResult = MutableLiveData<ProductDetailsImageModel>()
    /**
     * Created without an initial value, so it reads null until a caller sets a quantity.
     */
    val quantity = MutableLiveData<Int>()
    val inStock = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val variantOptions = MutableLiveData<Pair<List<String>, String>>()
    val selectedVariant = MutableLiveData<String>()

}
