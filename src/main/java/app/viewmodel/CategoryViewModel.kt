/*
 * Exposes the category repository and a mutable LiveData holding the blog-categories Resource for
 * observers.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.coroutines.CategoryRepository
import com.google.gson.JsonArray
import resource.Resource

class CategoryViewModel(val categoryRepository: CategoryRepository) : ViewModel() {
    val blogCategories = MutableLiveData<Resource<JsonArray>>()
}
