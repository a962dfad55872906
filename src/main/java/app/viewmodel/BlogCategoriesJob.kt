/*
 * Fetches blog categories for path and stores the safeApiCall result in blogCategories; run it on
 * the main thread.
 */
package app.viewmodel

import app.repository.coroutines.CategoryGetAllBlogCategoriesCoroutine
import network.safeApiCall

suspend fun BlogCategoriesJob(
    viewModel: CategoryViewModel,
    path: String,
) {
    viewModel.blogCategories.value = safeApiCall(
        CategoryGetAllBlogCategoriesCoroutine(viewModel.categoryRepository, path)
    )
}
