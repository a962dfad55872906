package app.viewmodel

/**
 * Must run on the main thread because value is set directly.
 */
suspend fun ProductCategoryViewModel.productCategoryTask(token: String) {
    categories.value = repository.productCategories(token)
}
