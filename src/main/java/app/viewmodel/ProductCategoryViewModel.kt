/*
 * Keeps the product category list in LiveData. fetchCategories launches productCategoryTask, which
 * writes the result back to categories.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cuentaspremiun.android.network.models.productCategory.ProductCategoryResponse
import app.repository.coroutines.ProductCategoryRepository
import kotlinx.coroutines.launch
import resource.Resource

class ProductCategoryViewModel(
    val repository: ProductCategoryRepository
) : ViewModel() {
    val categories = MutableLiveData<Resource<List<ProductCategoryResponse>>>()

    fun fetchCategories(url: String) {
        // viewModelScope runs on the main dispatcher, so the task can assign LiveData.value
        // directly. The work is cancelled when the ViewModel is cleared.
        viewModelScope.launch { productCategoryTask(url) }
    }
}
