/*
 * Loads product categories from the given url into categories.
 */
package app.viewmodel

suspend fun ProductCategoryViewModel.productCategoryTask(url: String) {
    categories.value = repository.productCategories(url)
}
