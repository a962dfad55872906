/*
 * Checks start-up and content loading against the local store server. It covers the splash calls
 * for settings, default data, init data and the dashboard, and checks the dashboard against the
 * home call. Further tests cover the pages paging source and its listener, page and post details,
 * and blog categories with custom pages. Menus, the custom API and rewards are checked last. Calls
 * are invoked directly or run as view-model tasks in runBlocking, and Success values are unwrapped
 * with ok.
 */
package data

import app.cuentaspremiun.android.network.models.pageDetailResponse.PageDetailResponseItem
import app.cuentaspremiun.android.repository.HomeRepository
import app.cuentaspremiun.android.repository.SplashRepository
import app.repository.coroutines.*
import app.viewmodel.*
import kotlinx.coroutines.runBlocking
import listeners.PagesListener
import org.junit.Assert.assertEquals
import org.junit.Test
import tortavo.PagesPagingSource

class StartContentTest : StoreTest() {
    @Test fun splashAndHomeCallsLoadSettingsDefaultInitDataAndDashboard() = runBlocking {
        val splash = SplashRepository(api)
        assertEquals(2, SplashAppSettingsCall(splash, url("app-settings"))().number_of_decimals)
        val defaults = SplashDefaultDataCall(splash, url("default-data"))()
        // The default data points the categories endpoint at this server, so urls taken from it
        // stay local.
        assertEquals(url("categories"), defaults.api_version_info?.api_ams_wc_get_all_categories?.apiUrl)
        assertEquals("Demo Store", SplashInitDataCall(splash, url("init-data"))()["store_name"].asString)
        val dashboard = SplashAsyncDashboardCall(splash, url("dashboard"))()
        assertEquals(listOf("Sun Hat", "Linen Shirt", "Coffee Mug"), dashboard[0].value!!.map { it.name })
        // The dashboard fetched through HomeRepository must equal the one fetched at splash.
        assertEquals(dashboard, HomeAsyncDashboardCall(HomeRepository(api), url("dashboard"))())
    }

    @Test fun pagesPagingSourceMapsPagesAndShowsThem() {
        var shown: List<PageDetailResponseItem>? = null
        val listener = object : PagesListener {
            override fun showPages(pages: List<PageDetailResponseItem>) { shown = pages }
            override fun showNetworkError() {}
        }
        val pages = page(PagesPagingSource(PagesRepository(api), url("pages"), hashMapOf(), listener))
        // The first page maps to title About us with subtitle 1 and link 0; the second page's link
        // is 1.
        assertEquals(listOf("About us", "1", "0"), pages[0].let { listOf(it.title, it.subtitle, it.link) })
        assertEquals("1", pages[1].link)
        // showPages is given all the pages of the loaded page.
        assertEquals(pages.size, shown!!.size)
    }

    @Test fun detailsViewModelLoadsPageAndPost() {
        val vm = DetailsViewModel(DetailsRepository(api))
        // Both tasks ask for id 2; the page and post results are checked separately below.
        runBlocking { vm.pageDetailsTask("2", "", ""); vm.postDetailsTask("2", hashMapOf()) }
        assertEquals("<p>Three people.</p>", ok(vm.pageDetails.value)[0].content.rendered)
        assertEquals("Summer sale", ok(vm.postDetails.value)[0].title.rendered)
    }

    @Test fun blogCategoriesAndCustomPageList() {
        val vm = CategoryViewModel(CategoryRepository(api))
        runBlocking { BlogCategoriesJob(vm, url("blog-categories")) }
        // Blog categories come back as raw JSON, so names are read by field.
        assertEquals(listOf("News", "Offers", "Guides"), ok(vm.blogCategories.value).map { it.asJsonObject["name"].asString })
        val pages = runBlocking { CategoryGetCustomPageListCoroutine(vm.categoryRepository, url("custom-pages"))() }
        assertEquals("About us", pages[0].asJsonObject["title"].asJsonObject["rendered"].asString)
    }

    @Test fun menusAndCustomApi() {
        val vm = MenuViewModel(MenuRepository(api))
        runBlocking { MenuPrimaryDataLoader(vm, "en", "USD").load() }
        // take(1) checks only the first menu title.
        assertEquals(listOf("About us"), ok(vm.menuData.value).items!!.map { it.title.rendered }.take(1))
        runBlocking { MenuSecondaryDataJob(vm, token(), "footer") }
        // The secondary menu is fetched with the token and comes back with the requested menu id.
        assertEquals("footer", ok(vm.secondaryMenuData.value).menu_id)
        val web = WebViewModel(CustomApiRepository(api))
        runBlocking { WebViewCustomApiLoader(web, url("custom-api")).load() }
        // The custom API answer carries a url on this server.
        assertEquals(url("p/help"), ok(web.customApiResult.value).url)
    }

    @Test fun rewardsViewModelGetsPointsAndDiscounts() {
        val vm = RewardsViewModel(RewardsRepository(api))
        runBlocking { vm.rewardsTask(url("rewards")) }
        // One rewards task fills both rewards and discounts.
        assertEquals(120, ok(vm.rewards.value).points)
        assertEquals(listOf("1.00", "5.00"), ok(vm.discounts.value).map { it.discount })
    }
}
