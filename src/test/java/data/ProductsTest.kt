/*
 * Covers product reads through several routes. ProductDetailsRepository is called directly for
 * details, variations, reviews and new products. The paged flows of the details, product-list and
 * paged-products view models are collected with StoreTest.items, which takes only the first loaded
 * page. A raw custom-search paging source is read with page.
 */
package data

import app.cuentaspremiun.android.network.models.asyncDashboard.Value
import app.cuentaspremiun.android.repository.ProductDetailsRepository
import app.listener.FilterListener
import app.repository.coroutines.*
import app.viewmodel.*
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import tortavo.CustomSearchPagingSource

class ProductsTest : StoreTest() {
    @Test fun productDetailsVariationsReviewsAndNewProducts() = runBlocking {
        val repo = ProductDetailsRepository(api)
        assertEquals("Linen Shirt", ProductDetailsCall(repo, url("products/1"))().name)
        // Variations come back as raw JSON, so the second one's id is read by field name.
        assertEquals(102, ProductVariationsCall(repo, url("products/1/variations"))()[1].asJsonObject["id"].asInt)
        assertEquals(listOf("Ben", "Ana"), ProductReviewsCall(repo, url("products/reviews"), hashMapOf("product_id" to 1))().map { it.reviewer })
        // per_page 2 must give exactly the two names listed, in that order.
        assertEquals(listOf("Sun Hat", "Linen Shirt"), ProductNewProductsCall(repo, url("products/new"), hashMapOf("per_page" to 2))().map { it.name })
    }

    @Test fun reviewsFlowPagesProductReviews() {
        val vm = DetailsViewModel(DetailsRepository(api))
        // filters are set before reviewsFlow is collected; product 5 has a single review.
        vm.filters = hashMapOf("product" to 5)
        assertEquals(listOf("Cy"), items(vm.reviewsFlow).map { it.reviewer })
    }

    @Test fun productListSortsFiltersAndLoadsFilterOptions() {
        val vm = ProductListViewModel(ProductListRepository(api))
        // The test fills defaultData from the api and sets an empty FilterListener before
        // collecting filterFlow.
        vm.defaultData = runBlocking { api.getDefaultData(url("default-data"), emptyMap()) }
        vm.listener = object : FilterListener {}
        vm.sortKey = "price"
        vm.filterParams["category"] = 10
        vm.inStockOnly = true
        // Sorting by price within category 10, in stock only, puts Denim Shirt before Linen Shirt.
        assertEquals(listOf("Denim Shirt", "Linen Shirt"), items(vm.filterFlow).map { it.name })
        // Loading filters for 12 gives a single Color filter.
        runBlocking { FilterListLoader(vm, "12").load() }
        assertEquals(listOf("Color"), ok(vm.filterListResult.value).map { it.name })
    }

    @Test fun pagedProductsSearch() {
        val vm = PagedProductsViewModel(PagedProductsRepository(api))
        vm.searchQuery = "shirt"
        assertEquals(listOf("Linen Shirt", "Denim Shirt"), items(vm.pagedFlow).map { it.name })
        // The single-page flow must give the same search result as the paged one.
        assertEquals(listOf("Linen Shirt", "Denim Shirt"), items(vm.singlePagedFlow).map { it.name })
    }

    @Test fun customSearchPagesRawResults() {
        val source = CustomSearchPagingSource(CustomSearchRepository(api), url("products"), hashMapOf("search" to "mug"))
        // single() fails unless the search for mug returns exactly one item.
        assertEquals("Coffee Mug", (page(source).single() as JsonObject)["name"].asString)
    }
}
