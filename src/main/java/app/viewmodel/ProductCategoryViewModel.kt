package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cuentaspremiun.android.network.models.productCategory.ProductCategoryResponse
import app.repository.coroutines.ProductCategoryRepository
import resource.Resource

/**
 * Exposes product categories loaded through the repository.
 */
class ProductCategoryViewModel(
    val repository: ProductCategoryRepository
) : ViewModel() {
    val categories = MutableLiveData<Resource<List<ProductCategoryResponse>>>()
}
